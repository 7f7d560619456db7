/*
 * Delivers a bitmap decoded by BitmapLoadThread to its callback, on the thread of the handler it
 * was posted to.
 */
package com.garberia.hypnotherapist.community.pictures;

import android.widget.ImageView;

class BitmapDisplayRunnable implements Runnable{
		private final ImageView imageView;
		private final BitmapCacheActivity.BitmapLoadCallback callback;
		private final String imageName;
		 final BitmapLoadThread loader;
		BitmapDisplayRunnable(BitmapLoadThread loader, BitmapCacheActivity.BitmapLoadCallback callback, ImageView imageView, String imageName) {
			 this.loader=loader;
			this.callback = callback;
			this.imageView = imageView;
			this.imageName = imageName;
		}

		@Override
		public void run() {
			// Reads loader.bitmap when run; the thread sets it before posting.
			callback.onBitmapLoaded(imageView, loader.bitmap, imageName);
		}
	}
