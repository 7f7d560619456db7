package com.garberia.hypnotherapist.fourm.model;

import java.io.Serializable;
import java.util.List;

/**
 * Forum data of the earlier forum screens and the remote tasks that fill them.
 */
public class PostImageInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * All three fields start null and are stored as given. No address is checked here.
	 */
	private String iconPreview;
	private String title;
	private String url;

	public String getIconPreview() {
		return iconPreview;
	}

	public void setIconPreview(String iconPreview) {
		this.iconPreview = iconPreview;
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
