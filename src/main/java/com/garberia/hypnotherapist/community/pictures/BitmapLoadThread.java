/*
 * Background thread that decodes one image, caches the result under cacheKey and, when a callback
 * exists, posts a BitmapDisplayRunnable to the activity's handler to deliver it. The file path is
 * tried first only when fromFile is set. decodeSampledBitmap on imageName is the fallback, and the
 * only source otherwise.
 */
package com.garberia.hypnotherapist.community.pictures;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

class BitmapLoadThread extends Thread{
		private final String cacheKey;
		private final String imageName;
		private final ImageView imageView;
		private final BitmapCacheActivity.BitmapLoadCallback callback;
		private final String filePath;
		private final boolean fromFile;
		Bitmap bitmap;
		final BitmapCacheActivity activity;
		BitmapLoadThread(BitmapCacheActivity activity,boolean fromFile, String filePath, String imageName,
				String cacheKey, BitmapCacheActivity.BitmapLoadCallback callback,
				ImageView imageView) {	
			this.activity=activity;
			this.fromFile = fromFile;
			this.filePath = filePath;
			this.imageName = imageName;
			this.cacheKey = cacheKey;
			this.callback = callback;
			this.imageView = imageView;
		}

		@Override
		public void run() {
			// Any decode exception is ignored and treated like a null result.
			try {
				if (fromFile) {
					bitmap = BitmapFactory.decodeFile(filePath);
					if (bitmap == null) {
						bitmap = this.activity.decodeSampledBitmap(imageName);
					}
				} else {
					bitmap = this.activity.decodeSampledBitmap(imageName);
				}

			} catch (Exception e) {
			}
			// A failed decode falls back to AlbumActivity.addPicturesBitmap, so the cache always
			// receives a non-null bitmap.
			if (bitmap == null) {
				bitmap = AlbumActivity.addPicturesBitmap;
			}
			this.activity.cacheBitmap(cacheKey, bitmap);
			if (callback != null) {
				this.activity.handler.post(new BitmapDisplayRunnable(this,callback, imageView, imageName));
			}
		}
	}
