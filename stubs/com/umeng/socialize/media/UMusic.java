// Stand-in for Umeng social share (com.umeng.socialize.media.UMusic): a piece of music to share,
// given by its address.
package com.umeng.socialize.media;

public class UMusic extends UMediaObject {
	private final String musicUrl;

	public UMusic(String musicUrl) {
		this.musicUrl = musicUrl;
	}

	public String getMusicUrl() {
		return musicUrl;
	}
}
