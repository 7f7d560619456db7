package com.garberia.hypnotherapist.community.adapter;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.a.b_2;
import com.nostra13.universalimageloader.core.e.a_2;

class ThumbnailLoadListener implements a_2{

		final PhotoThumbAdapter adapter;
		private final ImageView imageView;

		ThumbnailLoadListener(PhotoThumbAdapter adapter, ImageView imageView){
			this.adapter = adapter;
			this.imageView = imageView;
		}
		@Override
		public void a(String imageUri, View view) {
			
		}

		@Override
		public void a(String imageUri, View view, b_2 failReason) {
			
		}

		@Override
		public void a(String imageUri, View view, Bitmap loadedImage) {
			int width=loadedImage.getWidth();
			int height=loadedImage.getHeight();
			// The top-left itemWidth square is cropped only when both sides exceed itemWidth, and
			// smaller images stay as loaded. Example: 800x600 with itemWidth 320 yields a 320x320
			// corner crop.
			if(width>adapter.itemWidth&&height>adapter.itemWidth){
				Bitmap bitmap=Bitmap.createBitmap(loadedImage, 0, 0, adapter.itemWidth, adapter.itemWidth,null, true);
				imageView.setImageBitmap(bitmap);
				Log.e("tkz", "图片超大，裁剪::"+bitmap.getWidth()+"::"+bitmap.getHeight());
			}
		}

		@Override
		public void b(String imageUri, View view) {
			
		}

	}
