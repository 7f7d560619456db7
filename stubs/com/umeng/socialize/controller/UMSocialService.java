// Stand-in for Umeng social share (com.umeng.socialize.controller.UMSocialService): no platform
// (WeChat, QQ, Weibo) is reached. A post is kept in the list of shares the service received, with
// the platform, text and media set at that moment; it is reported complete only when a test's own
// call gives the platform's answer (Post.report: 200 done, any other code failed or cancelled).
package com.umeng.socialize.controller;

import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMediaObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UMSocialService {
	/** One share the service received. */
	public static class Post {
		public final SHARE_MEDIA platform;
		public final String text;
		public final UMediaObject media;
		private final SnsPostListener listener;

		Post(SHARE_MEDIA platform, String text, UMediaObject media, SnsPostListener listener) {
			this.platform = platform;
			this.text = text;
			this.media = media;
			this.listener = listener;
		}

		public void report(int code) {
			if (listener != null) {
				listener.onComplete(platform, code);
			}
		}
	}

	public interface SnsPostListener {
		void onComplete(SHARE_MEDIA platform, int code);
	}

	private final List<SHARE_MEDIA> platforms = new ArrayList<SHARE_MEDIA>();
	private final List<Post> received = new ArrayList<Post>();
	private String text;
	private UMediaObject media;

	public void setPlatforms(SHARE_MEDIA... platforms) {
		this.platforms.clear();
		this.platforms.addAll(Arrays.asList(platforms));
	}

	public List<SHARE_MEDIA> getPlatforms() {
		return platforms;
	}

	public void setShareContent(String text) {
		this.text = text;
	}

	public void setShareMedia(UMediaObject media) {
		this.media = media;
	}

	public void postShare(Context context, SHARE_MEDIA platform, SnsPostListener listener) {
		received.add(new Post(platform, text, media, listener));
	}

	/** Sign-in results of the platforms' own apps; none are started here. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public List<Post> getReceived() {
		return received;
	}
}
