/*
 * Serializable bean for one recommended forum entry on the BBS home page: id, title, subtitle,
 * image and header background addresses, and a recommend flag. Every accessor just reads or writes
 * its own field.
 */
package com.garberia.hypnotherapist.fourm.model;

import java.io.Serializable;
import java.util.List;

/**
 * Forum data of the earlier forum screens and the remote tasks that fill them.
 */
public class BbsHomeRecommendInfoDTO implements Serializable {

	/**
	 * A fixed serialVersionUID keeps stored instances readable for as long as the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String headBgUrl;
	private int id;
	private String imgUrl;
	/**
	 * The getter is isRecommend, the bean-style name for a boolean property.
	 */
	private boolean recommend;
	private String subtitle;
	private String title;

	public String getHeadBgUrl() {
		return headBgUrl;
	}

	public void setHeadBgUrl(String headBgUrl) {
		this.headBgUrl = headBgUrl;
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

	public boolean isRecommend() {
		return recommend;
	}

	public void setRecommend(boolean recommend) {
		this.recommend = recommend;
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
