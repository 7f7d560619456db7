package com.garberia.hypnotherapist.fourm.model;

import java.io.Serializable;
import java.util.List;

/**
 * Forum data of the earlier forum screens and the remote tasks that fill them.
 */
public class BbsHomeADInfoDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private String imgUrl;
	private String title;
	private String url;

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

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
