/*
 * Models one thread in a forum circle and builds it from a server JSON object in fromJson. Scalar
 * fields are read with opt defaults. Each attached list (pictures, audios, mix audios, sleep
 * entries, likers) is then parsed element by element through the parser of its element type. Two
 * getters do not return the stored value as is: getUserName may convert the name and
 * getCreatedDate formats the date. Setters and toString work on the raw values.
 */
package com.garberia.hypnotherapist.community.entity;

import com.garberia.hypnotherapist.util.data.DataCheckUtil;
import com.garberia.hypnotherapist.util.data.DateUtil;
import com.garberia.hypnotherapist.util.data.TimeUtil;
import com.garberia.hypnotherapist.util.family.UserInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 交流圈的帖子列表的实体类
 */
public class ForumThread implements Serializable {

    private static final long serialVersionUID = -5754648391647311626L;
    /**
     * fromJson never sets role; it stays null unless setRole is called.
     */
    private String role;
    /**
     * The five list fields stay null when their key is missing. For an empty array only likes
     * becomes an empty list; the other four stay null.
     */
    private List<UserInfo> likes;
    private List<Audio> audios;
    private List<MixAudio> mixAudios;
    private List<SleepInfo> sleeps;
    private boolean isGreatMaster;//是否是大咖
    private boolean isAnonymity = false; // 是否匿名
    private int id;
    private int forumId;
    private String forumName;
    private int recommendType;
    private boolean isExtractive;//是否被加精
    private int memberId;
    private String userName;
    private String userAvatar;
    private int userLevel;
    private boolean isOfficial;//是否官方
    private String title;
    private String content;
    private boolean isLike;
    private int likeCount;
    private int shareCount;
    private int viewCount;
    private int reviewCount;
    private String createdDate;
    private List<Picture> pics;

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public List<UserInfo> getLikes() {
        return likes;
    }

    public void setLikes(List<UserInfo> likes) {
        this.likes = likes;
    }

    public List<Audio> getAudios() {
        return audios;
    }

    public void setAudios(List<Audio> audios) {
        this.audios = audios;
    }

    public List<MixAudio> getMixAudios() {
        return mixAudios;
    }

    public void setMixAudios(List<MixAudio> mixAudios) {
        this.mixAudios = mixAudios;
    }

    public List<SleepInfo> getSleeps() {
        return sleeps;
    }

    public void setSleeps(List<SleepInfo> sleeps) {
        this.sleeps = sleeps;
    }

    public boolean isGreatMaster() {
        return isGreatMaster;
    }

    public void setGreatMaster(boolean is_great_master) {
        this.isGreatMaster = is_great_master;
    }

    public boolean isAnonymity() {
        return isAnonymity;
    }

    public void setAnonymity(boolean is_anonymity) {
        this.isAnonymity = is_anonymity;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getForumId() {
        return forumId;
    }

    public void setForumId(int forum_id) {
        this.forumId = forum_id;
    }

    public String getForumName() {
        return forumName;
    }

    public void setForumName(String forum_name) {
        this.forumName = forum_name;
    }

    public int getRecommendType() {
        return recommendType;
    }

    public void setRecommendType(int recommend_type) {
        this.recommendType = recommend_type;
    }

    public boolean isExtractive() {
        return isExtractive;
    }

    public void setExtractive(boolean is_extractive) {
        this.isExtractive = is_extractive;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    /**
     * The stored name is never changed. On each call, when DataCheckUtil.needsConversion reports
     * true, the value is passed through TimeUtil.convertUserName, so this getter can differ from
     * what toString prints.
     */
    public String getUserName() {
        if (DataCheckUtil.needsConversion(userName)) {
            return TimeUtil.convertUserName(userName);
        }
        return userName;
    }

    public void setUserName(String user_name) {
        this.userName = user_name;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String user_avatar) {
        this.userAvatar = user_avatar;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int user_level) {
        this.userLevel = user_level;
    }

    public boolean isOfficial() {
        return isOfficial;
    }

    public void setOfficial(boolean is_official) {
        this.isOfficial = is_official;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean is_like) {
        this.isLike = is_like;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int like_count) {
        this.likeCount = like_count;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int share_count) {
        this.shareCount = share_count;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int view_count) {
        this.viewCount = view_count;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public void setReviewCount(int review_count) {
        this.reviewCount = review_count;
    }

    /**
     * Null returns an empty string without calling DateUtil. An object from fromJson holds an
     * empty string rather than null when created_date is missing, and that empty string is passed
     * to DateUtil.formatDate.
     */
    public String getCreatedDate() {
        if (createdDate == null) {
            return "";
        }
        return DateUtil.formatDate(createdDate);
    }

    public void setCreatedDate(String created_date) {
        this.createdDate = created_date;
    }

    public List<Picture> getPics() {
        return pics;
    }

    public void setPics(List<Picture> pics) {
        this.pics = pics;
    }

    /**
     * Returns null for a null object. The declared JSONException comes from getJSONArray and
     * getJSONObject: if the value under a pics, audios, mixAudios, sleeps or likes key is not an
     * array, or one of its elements is not an object, the whole parse stops instead of skipping
     * that part.
     */
    public static ForumThread fromJson(JSONObject json) throws JSONException {
        ForumThread thread = null;
        if (json == null) {
            return thread;
        }

        thread = new ForumThread();

        // Numeric fields fall back to -1 when missing, so a count of -1 means "not supplied",
        // which is different from a real zero.
        thread.setId(json.optInt("id", -1));
        thread.setForumId(json.optInt("forum_id", -1));
        thread.setForumName(json.optString("forum_name", ""));
        //推荐
        thread.setRecommendType(json.optInt("recommend_type", -1));
        // With no fallback given, optBoolean returns false for a missing or non-boolean
        // is_extractive, the same result as the explicit false defaults nearby.
        thread.setExtractive(json.optBoolean("is_extractive"));
        //用户信息
        thread.setMemberId(json.optInt("member_id", -1));
        thread.setUserName(json.optString("user_name", ""));
        thread.setUserAvatar(json.optString("user_avatar", ""));
        thread.setUserLevel(json.optInt("user_level", -1));
        thread.setOfficial(json.optBoolean("is_official", false));
        //帖子信息
        thread.setTitle(json.optString("title", ""));
        thread.setContent(json.optString("content", ""));

        thread.setLike(json.optBoolean("is_like", false));
        thread.setLikeCount(json.optInt("like_count", -1));
        thread.setShareCount(json.optInt("share_count", -1));
        thread.setViewCount(json.optInt("view_count", -1));
        thread.setReviewCount(json.optInt("review_count", -1));
        // A missing created_date is stored as an empty string, not null.
        thread.setCreatedDate(json.optString("created_date", ""));
        thread.setGreatMaster(json.optBoolean("is_great_master", false));
        thread.setAnonymity(json.optBoolean("is_anonymity", false));

        //图片
        if (json.has("pics")) {
            JSONArray arr_pic = json.getJSONArray("pics");
            // An empty array leaves pics null, so callers must read null as "no pictures".
            if (null != arr_pic && arr_pic.length() > 0) {
                List<Picture> pics = new ArrayList<Picture>();
                // Elements keep the server's order, so each list index matches its position in the
                // array.
                for (int i = 0; i < arr_pic.length(); i++) {
                    JSONObject obj_pic = arr_pic.getJSONObject(i);
                    Picture p = Picture.fromJson(obj_pic);
                    pics.add(p);
                }
                thread.setPics(pics);
            }
        }

        //音频
        if (json.has("audios")) {
            JSONArray arr_audio = json.getJSONArray("audios");
            // Same rule as for pics: an empty array leaves audios null.
            if (null != arr_audio && arr_audio.length() > 0) {
                List<Audio> audios = new ArrayList<Audio>();
                for (int i = 0; i < arr_audio.length(); i++) {
                    JSONObject obj_audio = arr_audio.getJSONObject(i);
                    Audio a = Audio.fromJson(obj_audio);
                    audios.add(a);
                }
                thread.setAudios(audios);
            }
        }


        //mix音频
        if (json.has("mixAudios")) {
            // This is read under the camelCase key mixAudios, unlike the snake_case keys above; a
            // snake_case key would not be found.
            JSONArray arr_mixAudio = json.getJSONArray("mixAudios");
            if (null != arr_mixAudio && arr_mixAudio.length() > 0) {
                List<MixAudio> mixAudios = new ArrayList<MixAudio>();
                for (int i = 0; i < arr_mixAudio.length(); i++) {
                    JSONObject obj_mixAudio = arr_mixAudio.getJSONObject(i);
                    MixAudio m = MixAudio.fromJson(obj_mixAudio);
                    mixAudios.add(m);
                }
                thread.setMixAudios(mixAudios);
            }
        }


        //入睡
        if (json.has("sleeps")) {
            JSONArray arr_sleep = json.getJSONArray("sleeps");
            // Each entry goes through SleepInfo.fromJson, and an empty array leaves sleeps null.
            if (null != arr_sleep && arr_sleep.length() > 0) {
                List<SleepInfo> sleeps = new ArrayList<SleepInfo>();
                for (int i = 0; i < arr_sleep.length(); i++) {
                    JSONObject obj_sleep = arr_sleep.getJSONObject(i);
                    SleepInfo s = SleepInfo.fromJson(obj_sleep);
                    sleeps.add(s);
                }
                thread.setSleeps(sleeps);
            }
        }

        //like
        if (json.has("likes")) {
            JSONArray arr_like = json.getJSONArray("likes");
            // An empty array gives an empty list, so the screen can add the member's own like.
            if (null != arr_like) {
                List<UserInfo> likes = new ArrayList<UserInfo>();
                for (int i = 0; i < arr_like.length(); i++) {
                    JSONObject obj_like = arr_like.getJSONObject(i);
                    // Each liker is parsed by UserInfo.parseMember rather than by a fromJson
                    // method.
                    UserInfo l = UserInfo.parseMember(obj_like);
                    likes.add(l);
                }
                thread.setLikes(likes);
            }
        }

        return thread;
    }

    @Override
    public String toString() {
        // Prints the raw userName and createdDate, not the values the getters return. Each list
        // prints through the toString of its elements.
        return "BBSThread [role=" + role + ", id=" + id + ", forum_id="
                + forumId + ", forum_name=" + forumName + ", recommend_type="
                + recommendType + ", is_extractive=" + isExtractive
                + ", member_id=" + memberId + ", user_name=" + userName
                + ", user_avatar=" + userAvatar + ", user_level=" + userLevel
                + ", is_official=" + isOfficial + ", title=" + title
                + ", content=" + content + ", is_like=" + isLike
                + ", like_count=" + likeCount + ", share_count=" + shareCount
                + ", view_count=" + viewCount + ", review_count=" + reviewCount
                + ", created_date=" + createdDate + ", is_great_master="
                + isGreatMaster + ", is_anonymity=" + isAnonymity + ", pics="
                + pics + ", audios=" + audios + ", mixAudios=" + mixAudios
                + ", sleeps=" + sleeps + ", likes=" + likes + "]";
    }

}
