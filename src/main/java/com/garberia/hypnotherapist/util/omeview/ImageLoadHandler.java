/*
 * Handler for UrlImageView that, on any message, invalidates the view and sets the bitmap left by
 * the download step as its background.
 */
package com.garberia.hypnotherapist.util.omeview;

import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

class ImageLoadHandler extends Handler {
	final UrlImageView view;

	ImageLoadHandler(UrlImageView view) {
		this.view = view;
	}

	public void handleMessage(Message message) {
		Log.v("UrlImageView", "handleMessage()");
		this.view.invalidate();
		BitmapDrawable drawable = new BitmapDrawable(this.view.bitmap);
		this.view.setBackgroundDrawable(drawable);
	}
}
