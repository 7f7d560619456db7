/*
 * Background download step for UrlImageView: it stores the fetched bitmap on the view and, only
 * when that bitmap is non-null, marks the view loaded and messages its handler to redraw.
 */
package com.garberia.hypnotherapist.util.omeview;

import android.util.Log;

import com.garberia.hypnotherapist.util.photo.DownPhotoUtil;

class ImageDownloadRunnable implements Runnable {
	final UrlImageView view;

	ImageDownloadRunnable(UrlImageView view) {
		this.view = view;
	}

	public void run() {
		this.view.bitmap = new DownPhotoUtil().downloadGoodsPhoto(this.view.url);
		if (this.view.bitmap != null) {
			Log.d("UrlImageView", "loadGoodsPhoto::下载成功::");
			this.view.loaded = true;
			this.view.handler.sendMessage(this.view.handler.obtainMessage());
		}
	}
}
