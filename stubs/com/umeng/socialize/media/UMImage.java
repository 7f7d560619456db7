// Stand-in for Umeng social share (com.umeng.socialize.media.UMImage): a picture to share.
package com.umeng.socialize.media;

public class UMImage extends UMediaObject {
	public UMImage(int imageRes) {
		setThumb(imageRes);
	}
}
