/*
 * Serializable record of one recommended item: a numeric id, a recommend flag and nine strings for
 * its texts (content, subtitle, title) and image URLs (background, front image, head background,
 * icon, image, section image). Accessors store and return values unchanged, with no validation, so
 * the strings stay null and the id and flag stay 0 and false until set.
 */
package com.garberia.hypnotherapist.fourm.model;

import java.io.Serializable;
import java.util.List;

/**
 * Forum data of the earlier forum screens and the remote tasks that fill them.
 */
public class RecommendInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String backgroundUrl;
	private String content;
	private String frontImage;
	private String headBgUrl;
	private String iconUrl;
	/**
	 * Plain int, so a record whose id was never set reads as 0 rather than null, and callers
	 * cannot tell it from a real id 0.
	 */
	private int id;
	private String imgUrl;
	private boolean recommend;
	private String sectionImage;
	private String subtitle;
	private String title;

	public String getBackgroundUrl() {
		return backgroundUrl;
	}

	public void setBackgroundUrl(String backgroundUrl) {
		this.backgroundUrl = backgroundUrl;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getFrontImage() {
		return frontImage;
	}

	public void setFrontImage(String frontImage) {
		this.frontImage = frontImage;
	}

	public String getHeadBgUrl() {
		return headBgUrl;
	}

	public void setHeadBgUrl(String headBgUrl) {
		this.headBgUrl = headBgUrl;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	/**
	 * Boolean getter named isRecommend rather than getRecommend, in JavaBean style; the bean
	 * property is still recommend.
	 */
	public boolean isRecommend() {
		return recommend;
	}

	public void setRecommend(boolean recommend) {
		this.recommend = recommend;
	}

	public String getSectionImage() {
		return sectionImage;
	}

	public void setSectionImage(String sectionImage) {
		this.sectionImage = sectionImage;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
