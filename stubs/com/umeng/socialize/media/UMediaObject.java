// Stand-in for Umeng social share (com.umeng.socialize.media.UMediaObject): the media of a share,
// with its title, the link it opens and its thumbnail picture.
package com.umeng.socialize.media;

public class UMediaObject {
	private String title;
	private String targetUrl;
	private int thumb;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTargetUrl() {
		return targetUrl;
	}

	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}

	public int getThumb() {
		return thumb;
	}

	public void setThumb(int thumb) {
		this.thumb = thumb;
	}
}
