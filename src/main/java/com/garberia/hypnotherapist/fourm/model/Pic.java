/*
 * Serializable picture record with a name, a preview icon and two URLs, a thumbnail and a full
 * one; every field is a plain String with a getter and setter, no checks, and null until set.
 */
package com.garberia.hypnotherapist.fourm.model;

import java.io.Serializable;
import java.util.List;

/**
 * Forum data of the earlier forum screens and the remote tasks that fill them.
 */
public class Pic implements Serializable {

	private static final long serialVersionUID = 1L;

	private String iconPreview;
	private String name;
	private String thumbUrl;
	private String url;

	public String getIconPreview() {
		return iconPreview;
	}

	public void setIconPreview(String iconPreview) {
		this.iconPreview = iconPreview;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getThumbUrl() {
		return thumbUrl;
	}

	public void setThumbUrl(String thumbUrl) {
		this.thumbUrl = thumbUrl;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
