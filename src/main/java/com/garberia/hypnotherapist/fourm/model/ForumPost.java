/*
 * Serializable bean for one forum post and its attachments. It carries parallel fields for
 * overlapping data, such as audioInfos beside audios, imageInfos beside pics, createdDate beside
 * mcreatedDate and reviewCreatedDate, and memberId beside userId. Each setter writes only its own
 * field, so nothing keeps a pair in step. getPhotos and getSleepReports are second getters over
 * imageInfos and sleepInfos. Lists are stored as passed and are null until set.
 */
package com.garberia.hypnotherapist.fourm.model;

import java.io.Serializable;
import java.util.List;
import com.garberia.hypnotherapist.community.entity.Audio;
import com.garberia.hypnotherapist.community.entity.MixAudio;

/**
 * Forum data of the earlier forum screens and the remote tasks that fill them.
 */
public class ForumPost implements Serializable {

	/**
	 * Serializing a post also writes every element of its lists, so each element must be
	 * Serializable at that time, or writeObject throws NotSerializableException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * List fields hold the caller's own list, so a change made to it after setAudioInfos shows
	 * through getAudioInfos.
	 */
	private List<PostAudioInfo> audioInfos;
	/**
	 * audios is kept apart from audioInfos; filling one leaves the other null.
	 */
	private List<Audio> audios;
	private String avatarUrl;
	/**
	 * Counts are plain ints starting at 0. Setters accept any value, and nothing checks
	 * commentCount, reviewCount, likeCount, shareCount or viewCount against the lists.
	 */
	private int commentCount;
	private String content;
	/**
	 * Dates and postTime are strings as received and none is parsed here, so their format is
	 * whatever the filler supplied.
	 */
	private String createdDate;
	private int forumId;
	/**
	 * forumType, recommendType and status are stored as given; this type defines no values for
	 * them.
	 */
	private int forumType;
	private boolean greatMaster;
	private int id;
	private List<PostImageInfo> imageInfos;
	/**
	 * level and userLevel are two separate ints, each with its own accessors.
	 */
	private int level;
	/**
	 * like and liked are independent flags read through isLike and isLiked; setting one does not
	 * change the other.
	 */
	private boolean like;
	private int likeCount;
	private boolean liked;
	/**
	 * master, greatMaster and userIsMaster are independent booleans, as are official and
	 * userIsOfficial.
	 */
	private boolean master;
	/**
	 * mcontent is separate from content and reviewContent, and each has its own setter.
	 */
	private String mcontent;
	private String mcreatedDate;
	private int memberId;
	/**
	 * mixAudioInfos holds ForumMixAudioInfo, a subclass of MixAudio, while mixAudios is typed to
	 * MixAudio itself; the two lists are not linked.
	 */
	private List<ForumMixAudioInfo> mixAudioInfos;
	private List<MixAudio> mixAudios;
	/**
	 * nickname and userName, like avatarUrl and userAvatar, are separate fields that may hold
	 * different values, or one may stay null.
	 */
	private String nickname;
	private boolean official;
	/**
	 * pics and imageInfos are separate lists, and getPhotos reads imageInfos, not pics.
	 */
	private List<Pic> pics;
	private String postTime;
	private int recommendType;
	private String reviewContent;
	private int reviewCount;
	private String reviewCreatedDate;
	private int shareCount;
	private List<PostSleepInfo> sleepInfos;
	private List<Sleep> sleeps;
	private int status;
	/**
	 * id and threadId are stored separately, as are memberId and userId; nothing here makes them
	 * equal.
	 */
	private int threadId;
	private String title;
	private String userAvatar;
	private int userId;
	private boolean userIsMaster;
	private boolean userIsOfficial;
	private int userLevel;
	private String userName;
	private int viewCount;

	public List<PostAudioInfo> getAudioInfos() {
		return audioInfos;
	}

	public void setAudioInfos(List<PostAudioInfo> audioInfos) {
		this.audioInfos = audioInfos;
	}

	public List<Audio> getAudios() {
		return audios;
	}

	public void setAudios(List<Audio> audios) {
		this.audios = audios;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	public int getForumId() {
		return forumId;
	}

	public void setForumId(int forumId) {
		this.forumId = forumId;
	}

	public int getForumType() {
		return forumType;
	}

	public void setForumType(int forumType) {
		this.forumType = forumType;
	}

	public boolean isGreatMaster() {
		return greatMaster;
	}

	public void setGreatMaster(boolean greatMaster) {
		this.greatMaster = greatMaster;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public List<PostImageInfo> getImageInfos() {
		return imageInfos;
	}

	public void setImageInfos(List<PostImageInfo> imageInfos) {
		this.imageInfos = imageInfos;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public boolean isLike() {
		return like;
	}

	public void setLike(boolean like) {
		this.like = like;
	}

	public int getLikeCount() {
		return likeCount;
	}

	public void setLikeCount(int likeCount) {
		this.likeCount = likeCount;
	}

	public boolean isLiked() {
		return liked;
	}

	public void setLiked(boolean liked) {
		this.liked = liked;
	}

	public boolean isMaster() {
		return master;
	}

	public void setMaster(boolean master) {
		this.master = master;
	}

	public String getMcontent() {
		return mcontent;
	}

	public void setMcontent(String mcontent) {
		this.mcontent = mcontent;
	}

	public String getMcreatedDate() {
		return mcreatedDate;
	}

	public void setMcreatedDate(String mcreatedDate) {
		this.mcreatedDate = mcreatedDate;
	}

	public int getMemberId() {
		return memberId;
	}

	public void setMemberId(int memberId) {
		this.memberId = memberId;
	}

	public List<ForumMixAudioInfo> getMixAudioInfos() {
		return mixAudioInfos;
	}

	public void setMixAudioInfos(List<ForumMixAudioInfo> mixAudioInfos) {
		this.mixAudioInfos = mixAudioInfos;
	}

	public List<MixAudio> getMixAudios() {
		return mixAudios;
	}

	public void setMixAudios(List<MixAudio> mixAudios) {
		this.mixAudios = mixAudios;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public boolean isOfficial() {
		return official;
	}

	public void setOfficial(boolean official) {
		this.official = official;
	}

	public List<Pic> getPics() {
		return pics;
	}

	public void setPics(List<Pic> pics) {
		this.pics = pics;
	}

	public String getPostTime() {
		return postTime;
	}

	public void setPostTime(String postTime) {
		this.postTime = postTime;
	}

	public int getRecommendType() {
		return recommendType;
	}

	public void setRecommendType(int recommendType) {
		this.recommendType = recommendType;
	}

	public String getReviewContent() {
		return reviewContent;
	}

	public void setReviewContent(String reviewContent) {
		this.reviewContent = reviewContent;
	}

	public int getReviewCount() {
		return reviewCount;
	}

	public void setReviewCount(int reviewCount) {
		this.reviewCount = reviewCount;
	}

	public String getReviewCreatedDate() {
		return reviewCreatedDate;
	}

	public void setReviewCreatedDate(String reviewCreatedDate) {
		this.reviewCreatedDate = reviewCreatedDate;
	}

	public int getShareCount() {
		return shareCount;
	}

	public void setShareCount(int shareCount) {
		this.shareCount = shareCount;
	}

	public List<PostSleepInfo> getSleepInfos() {
		return sleepInfos;
	}

	public void setSleepInfos(List<PostSleepInfo> sleepInfos) {
		this.sleepInfos = sleepInfos;
	}

	public List<Sleep> getSleeps() {
		return sleeps;
	}

	public void setSleeps(List<Sleep> sleeps) {
		this.sleeps = sleeps;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getThreadId() {
		return threadId;
	}

	public void setThreadId(int threadId) {
		this.threadId = threadId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUserAvatar() {
		return userAvatar;
	}

	public void setUserAvatar(String userAvatar) {
		this.userAvatar = userAvatar;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public boolean isUserIsMaster() {
		return userIsMaster;
	}

	public void setUserIsMaster(boolean userIsMaster) {
		this.userIsMaster = userIsMaster;
	}

	public boolean isUserIsOfficial() {
		return userIsOfficial;
	}

	public void setUserIsOfficial(boolean userIsOfficial) {
		this.userIsOfficial = userIsOfficial;
	}

	public int getUserLevel() {
		return userLevel;
	}

	public void setUserLevel(int userLevel) {
		this.userLevel = userLevel;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public int getViewCount() {
		return viewCount;
	}

	public void setViewCount(int viewCount) {
		this.viewCount = viewCount;
	}

	/**
	 * Returns the same list as getImageInfos, by reference. With no matching setter, setImageInfos
	 * also sets what this returns.
	 */
	public List<PostImageInfo> getPhotos() {
		return imageInfos;
	}

	/**
	 * Returns the same list as getSleepInfos, so setSleepInfos changes what this returns, while
	 * sleeps stays apart.
	 */
	public List<PostSleepInfo> getSleepReports() {
		return sleepInfos;
	}

}
