/*
 * Holds one forum post as a mutable bean: two int ids, text fields for title, body, author and
 * categories, two timestamps kept as plain strings, and four int counters, each read and written
 * only through its own getter and setter.
 */
package com.garberia.hypnotherapist.util.entity;

public class Forum {
	private int forumId;//论坛id
	private int userId;//用户id
	private String forumTitle;//论坛标题
	private String forumContent;//论坛内容
	private String forumUser;//论坛用户
	/**
	 * Dates are kept as raw strings, so nothing here checks their format, and sorting them
	 * compares text, not time.
	 */
	private String forumDate;//发表时间
	private String modifiedTime;//修改时间
	private String forumClassify;//论坛分类
	private String forumType;//论坛类型
	private String crowd;//人群
	private String clinicalDepartment;//临床科室
	private String mainDiseases;//主要疾病
	private int statistical;//统计
	private int recommendation;//推荐
	/**
	 * Like the other int fields, count stays 0 until a setter runs, so 0 cannot be told apart from
	 * never set.
	 */
	private int count;
	private int share;
	public int getForumId() {
		return forumId;
	}
	public int getUserId() {
		return userId;
	}
	public String getForumTitle() {
		return forumTitle;
	}
	public String getForumContent() {
		return forumContent;
	}
	public String getForumUser() {
		return forumUser;
	}
	public String getForumDate() {
		return forumDate;
	}
	public String getModifiedTime() {
		return modifiedTime;
	}
	public String getForumClassify() {
		return forumClassify;
	}
	public String getForumType() {
		return forumType;
	}
	public String getCrowd() {
		return crowd;
	}
	public String getClinicalDepartment() {
		return clinicalDepartment;
	}
	public String getMainDiseases() {
		return mainDiseases;
	}
	public int getStatistical() {
		return statistical;
	}
	public int getRecommendation() {
		return recommendation;
	}
	/**
	 * Setters store whatever they receive with no checks: String setters accept null and int
	 * setters accept negatives.
	 */
	public void setForumId(int forumId) {
		this.forumId = forumId;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
	public void setForumTitle(String forumTitle) {
		this.forumTitle = forumTitle;
	}
	public void setForumContent(String forumContent) {
		this.forumContent = forumContent;
	}
	public void setForumUser(String forumUser) {
		this.forumUser = forumUser;
	}
	public void setForumDate(String forumDate) {
		this.forumDate = forumDate;
	}
	public void setModifiedTime(String modifiedTime) {
		this.modifiedTime = modifiedTime;
	}
	public void setForumClassify(String forumClassify) {
		this.forumClassify = forumClassify;
	}
	public void setForumType(String forumType) {
		this.forumType = forumType;
	}
	public void setCrowd(String crowd) {
		this.crowd = crowd;
	}
	public void setClinicalDepartment(String clinicalDepartment) {
		this.clinicalDepartment = clinicalDepartment;
	}
	public void setMainDiseases(String mainDiseases) {
		this.mainDiseases = mainDiseases;
	}
	public void setStatistical(int statistical) {
		this.statistical = statistical;
	}
	public void setRecommendation(int recommendation) {
		this.recommendation = recommendation;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	
	
	/**
	 * share has a getter and setter like the other fields but is not part of the text built by
	 * toString.
	 */
	public int getShare() {
		return share;
	}
	public void setShare(int share) {
		this.share = share;
	}
	/**
	 * Joins the fields in alphabetical order by name; a null String field appears as the text
	 * null, so an unset title gives forumTitle=null.
	 */
	@Override
	public String toString() {
		return "Forum [clinicalDepartment=" + clinicalDepartment + ", count="
				+ count + ", crowd=" + crowd + ", forumClassify="
				+ forumClassify + ", forumContent=" + forumContent
				+ ", forumDate=" + forumDate + ", forumId=" + forumId
				+ ", forumTitle=" + forumTitle + ", forumType=" + forumType
				+ ", forumUser=" + forumUser + ", mainDiseases=" + mainDiseases
				+ ", modifiedTime=" + modifiedTime + ", recommendation="
				+ recommendation + ", statistical=" + statistical + ", userId="
				+ userId + "]";
	}
}
