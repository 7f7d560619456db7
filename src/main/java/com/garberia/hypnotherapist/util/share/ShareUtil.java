/*
 * One instance wraps the social service obtained under the "com.umeng.share" descriptor:
 * setPlatforms and one of the setShare methods fill it, then share or shareTo posts to a single
 * platform. Every content setter goes through setContent, which puts the title and link on the
 * media object and then hands both text and media to the controller. The static flags belong to
 * the whole process. share raises isSharing and its listener lowers it, and a 200 result records
 * the audio share in AppPreferences.
 */
package com.garberia.hypnotherapist.util.share;

import android.content.Context;
import android.content.Intent;

import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.media.UMusic;

/**
 * Share state of the app: whether a share is under way. An instance shares through Umeng's social
 * service: the content set last goes to the platform chosen.
 */
public class ShareUtil {
	/**
	 * Static, so it is shared by all instances. It is set true when a post starts and false when
	 * any result arrives, whether the post succeeded or not.
	 */
	public static boolean isSharing = false;
	public static boolean interfaceShare = false;
	public static boolean isShareAudio = false;
	public static boolean shareFlag = false;

	private final Context context;
	private final UMSocialService controller = UMServiceFactory.getUMSocialService("com.umeng.share");

	public ShareUtil(Context context) {
		this.context = context;
	}

	public void setPlatforms(SHARE_MEDIA... platforms) {
		controller.setPlatforms(platforms);
	}

	/** 网页分享：标题、文字、缩略图和点开的链接 */
	public void setShareContent(String title, String text, int thumb, String url) {
		setContent(text, new UMImage(thumb), title, url);
	}

	/** 图片分享 */
	public void setShareImage(String title, String text, int image, String url) {
		setContent(text, new UMImage(image), title, url);
	}

	/** 音乐分享：url 为音乐地址 */
	public void setShareMusic(String title, String text, int thumb, String url) {
		UMusic music = new UMusic(url);
		music.setThumb(thumb);
		setContent(text, music, title, url);
	}

	/** 文字分享：text 之后接上要分享的内容 */
	public void setTextShareContent(String title, String text, int thumb, String content) {
		// The extra content is appended straight after text, so "Try " + "this" gives "Try this".
		// The link passed to the media is null.
		setContent(text + content, new UMImage(thumb), title, null);
	}

	private void setContent(String text, UMediaObject media, String title, String url) {
		media.setTitle(title);
		media.setTargetUrl(url);
		controller.setShareContent(text);
		controller.setShareMedia(media);
	}

	public void share(SHARE_MEDIA platform) {
		isSharing = true;
		controller.postShare(context, platform, new UMSocialService.SnsPostListener() {
			@Override
			public void onComplete(SHARE_MEDIA platform, int code) {
				isSharing = false;
				// 200: the platform reports the share done; that unlocks "my audio" of the mixing screen.
				if (code == 200) {
					AppPreferences.setIsShareAudio(context, true);
				}
			}
		});
	}

	public void shareTo(SHARE_MEDIA platform) {
		share(platform);
	}

	/**
	 * The activity that hosts the share must forward its results here, so the social service sees
	 * the results of screens it starts.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		controller.onActivityResult(requestCode, resultCode, data);
	}
}
