/*
 * Holds one member review of a thread: author, text, like state, floor, level and three nested
 * lists of pictures, likers and sub-replies. fromJson fills every field from a JSON object and
 * delegates each nested element to Picture.fromJson, UserInfo.parseUser or Subreview.fromJson. The
 * name and date getters format on read, while the fields keep the raw strings. The nested lists
 * stay null unless the JSON carries a non-empty array for them.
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
 * 成员评论
 * 
 */
public class Review implements Serializable {

	private static final long serialVersionUID = -3267405808743985517L;
	private int id; // 主键
	private int thread_id; // 主题ID
	private int member_id; // 用户ID
	private String user_name; // 用户名
	private String user_avatar; // 用户头像
	private String content; // 内容
	private boolean is_like; // 是否已经点赞
	private int like_count; // 点赞次数
	private int review_count; // 回复成员的回复数
	private String created_date; // 创建时间
	private String role; // 角色
	private boolean is_anonymity;// 是否匿名
	private List<Picture> pics; // 图片列表
	private List<UserInfo> likes; // 点赞列表
	private List<Subreview> subreviews; // 子回复成员
	/**
	 * Filled from the "floor" key and defaults to 0 when it is absent.
	 */
	private int floor;
	/**
	 * Defaults to 1, not 0, when fromJson finds no "user_level" key.
	 */
	private int user_level;

	private boolean is_official;

	/**
	 * is_anonymity is not part of this text, and user_name and created_date appear raw, without
	 * the getter formatting.
	 */
	@Override
	public String toString() {
		return "Review [id=" + id + ", thread_id=" + thread_id
				+ ", member_id=" + member_id + ", user_name=" + user_name
				+ ", user_avatar=" + user_avatar + ", content=" + content
				+ ", is_like=" + is_like + ", like_count=" + like_count
				+ ", review_count=" + review_count + ", created_date="
				+ created_date + ", role=" + role + ", pics=" + pics
				+ ", likes=" + likes + ", subreviews=" + subreviews + ", floor="
				+ floor + ", user_level=" + user_level + ", is_official=" + is_official + "]";
	}

	public List<Subreview> getSubreviews() {
		return subreviews;
	}

	public void setSubreviews(List<Subreview> subreviews) {
		this.subreviews = subreviews;
	}

	public int getFloor() {
		return floor;
	}

	public void setFloor(int floor) {
		this.floor = floor;
	}

	public int getUserLevel() {
		return user_level;
	}

	public void setUserLevel(int userLevel) {
		this.user_level = userLevel;
	}

	public boolean isOfficial() {
		return is_official;
	}

	public void setOfficial(boolean isOfficial) {
		this.is_official = isOfficial;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getThreadId() {
		return thread_id;
	}

	public void setThreadId(int threadId) {
		this.thread_id = threadId;
	}

	public int getMemberId() {
		return member_id;
	}

	public void setMemberId(int memberId) {
		this.member_id = memberId;
	}

	/**
	 * Passes the stored name through TimeUtil.formatName only when DataCheckUtil.needsFormat says
	 * so, and does this on every call. The raw value stays in the field.
	 */
	public String getUserName() {
		return DataCheckUtil.needsFormat(user_name) ? TimeUtil.formatName(user_name)
				: user_name;
	}

	public void setUserName(String userName) {
		this.user_name = userName;
	}

	public String getUserAvatar() {
		return user_avatar;
	}

	public void setUserAvatar(String userAvatar) {
		this.user_avatar = userAvatar;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public boolean isLike() {
		return is_like;
	}

	public void setLike(boolean isLike) {
		this.is_like = isLike;
	}

	public int getLikeCount() {
		return like_count;
	}

	public void setLikeCount(int likeCount) {
		this.like_count = likeCount;
	}

	public int getReviewCount() {
		return review_count;
	}

	public void setReviewCount(int reviewCount) {
		this.review_count = reviewCount;
	}

	/**
	 * A null date yields an empty string. Any other value, including the empty string fromJson
	 * stores for a missing key, is run through DateUtil.formatDate each time it is read.
	 */
	public String getCreatedDate() {
		return created_date != null ? DateUtil
				.formatDate(created_date) : "";
	}

	public void setCreatedDate(String createdDate) {
		this.created_date = createdDate;
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public List<Picture> getPics() {
		return pics;
	}

	public void setPics(List<Picture> pics) {
		this.pics = pics;
	}

	public List<UserInfo> getLikes() {
		return likes;
	}

	public void setLikes(List<UserInfo> likes) {
		this.likes = likes;
	}

	/**
	 * Null input returns null. Otherwise scalar keys fall back to defaults: -1 for ids and both
	 * counts, empty strings, false for the flags, floor 0 and user level 1.
	 */
	public static Review fromJson(JSONObject json) throws JSONException {
		Review entity = null;
		if (json == null) {
		} else {
			entity = new Review();
			entity.setId(json.optInt("id", -1));
			entity.setThreadId(json
					.optInt("thread_id", -1));
			entity.setMemberId(json
					.optInt("member_id", -1));
			entity.setUserName(json.optString(
					"user_name", ""));
			entity.setUserAvatar(json.optString(
					"user_avatar", ""));
			entity.setContent(json.optString("content",
					""));
			entity.setLike(json.optBoolean("is_like",
					false));
			entity.setLikeCount(json.optInt(
					"like_count", -1));
			entity.setReviewCount(json.optInt(
					"review_count", -1));
			entity.setCreatedDate(json.optString(
					"created_date", ""));
			entity.setRole(json.optString("role", ""));
			entity.setAnonymity(json.optBoolean("is_anonymity", false));
			//楼层
			entity.setFloor(json.optInt("floor", 0));
			entity.setUserLevel(json.optInt("user_level", 1));
			entity.setOfficial(json.optBoolean("is_official", false));

			// Each nested list is set only when its key exists and the array has at least one
			// element. A missing or empty array therefore leaves the matching getter returning
			// null, not an empty list.
			if (json.has("subreviews")) {
				// getJSONArray throws JSONException when the key holds something other than an
				// array, and getJSONObject does the same for a non-object element. Either
				// exception leaves fromJson without returning a partial review.
				JSONArray subreviewsJson = json.getJSONArray("subreviews");
				if (subreviewsJson != null && subreviewsJson.length() > 0) {
					List<Subreview> subreviews = new ArrayList<Subreview>();
					for (int i = 0; i < subreviewsJson.length(); i++) {
						subreviews.add(Subreview.fromJson(subreviewsJson.getJSONObject(i)));
					}
					entity.setSubreviews(subreviews);
				}
			}

			if (json.has("pics")) {
				JSONArray picsJson = json.getJSONArray("pics");
				if (picsJson != null && picsJson.length() > 0) {
					List<Picture> pics = new ArrayList<Picture>();
					for (int i = 0; i < picsJson.length(); i++) {
						pics.add(Picture.fromJson(picsJson.getJSONObject(i)));
					}
					entity.setPics(pics);
				}
			}
			if (json.has("likes")) {
				JSONArray likesJson = json.getJSONArray("likes");
				if (likesJson != null && likesJson.length() > 0) {
					List<UserInfo> likes = new ArrayList<UserInfo>();
					for (int i = 0; i < likesJson.length(); i++) {
						// Likers are built by UserInfo.parseUser, so their defaults follow that
						// class rather than this package's fromJson methods.
						likes.add(UserInfo.parseUser(likesJson.getJSONObject(i)));
					}
					entity.setLikes(likes);
				}
			}
		}
		return entity;
	}

	public boolean isAnonymity() {
		return is_anonymity;
	}

	public void setAnonymity(boolean isAnonymity) {
		this.is_anonymity = isAnonymity;
	}

}
