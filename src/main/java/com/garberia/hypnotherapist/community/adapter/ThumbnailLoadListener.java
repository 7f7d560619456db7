/*
 * After a thumbnail loads, crops it to an itemWidth square taken from the top-left corner when
 * both sides exceed itemWidth, and puts the crop into the image view. Bitmaps that do not exceed
 * itemWidth on both sides are left as the loader shows them. The other callbacks do nothing.
 */
package com.garberia.hypnotherapist.community.adapter;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ThumbnailLoadListener implements ImageLoadingListener{

		final PhotoThumbAdapter adapter;
		private final ImageView imageView;

		ThumbnailLoadListener(PhotoThumbAdapter adapter, ImageView imageView){
			this.adapter = adapter;
			this.imageView = imageView;
		}
		@Override
		public void onLoadingStarted(String imageUri, View view) {
			
		}

		@Override
		public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
			
		}

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			int width=loadedImage.getWidth();
			int height=loadedImage.getHeight();
			// Example: with itemWidth 320, an 800x600 bitmap is cropped to a 320x320 square. An
			// 800x300 bitmap is left whole because its height is not larger than 320.
			if(width>adapter.itemWidth&&height>adapter.itemWidth){
				// The null matrix means the crop is copied without scaling, so the filter flag has
				// no effect here.
				Bitmap bitmap=Bitmap.createBitmap(loadedImage, 0, 0, adapter.itemWidth, adapter.itemWidth,null, true);
				imageView.setImageBitmap(bitmap);
				Log.e("tkz", "图片超大，裁剪::"+bitmap.getWidth()+"::"+bitmap.getHeight());
			}
		}

		@Override
		public void onLoadingCancelled(String imageUri, View view) {
			
		}

	}
