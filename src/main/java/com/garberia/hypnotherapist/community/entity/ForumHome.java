/*
 * Groups the data for the forum home page: the carousel entries in sections, plus the recommended
 * and joined ForumInfo lists. There is no parser here, and each list stays null until its setter
 * is called, so readers must check for null before iterating.
 */
package com.garberia.hypnotherapist.community.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 交流圈列表首页
 */
public class ForumHome implements Serializable {

	private static final long serialVersionUID = 1469980773826717159L;
	private List<Ad> sections;//轮播
	private List<ForumInfo> recommendForums;
	private List<ForumInfo> joinedForums;
	
	public List<Ad> getSections() {
		return sections;
	}
	public void setSections(List<Ad> sections) {
		this.sections = sections;
	}
	public List<ForumInfo> getRecommendForums() {
		return recommendForums;
	}
	public void setRecommendForums(List<ForumInfo> recommendForums) {
		this.recommendForums = recommendForums;
	}
	public List<ForumInfo> getJoinedForums() {
		return joinedForums;
	}
	public void setJoinedForums(List<ForumInfo> joinedForums) {
		this.joinedForums = joinedForums;
	}

	
}
