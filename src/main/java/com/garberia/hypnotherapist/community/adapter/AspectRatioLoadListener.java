/*
 * Sizes a detail-page image view to the adapter's cell width while keeping the picture's aspect
 * ratio. Before loading, the height comes from the width and height stored on the Picture. Once
 * the bitmap arrives, the height is recomputed from the bitmap's own pixels, so the slot matches
 * what is actually shown. Failures are only logged.
 */
package com.garberia.hypnotherapist.community.adapter;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.garberia.hypnotherapist.community.entity.Picture;

class AspectRatioLoadListener implements ImageLoadingListener{
	final DetailPicAdapter adapter;
	private final Picture photo;

	AspectRatioLoadListener(DetailPicAdapter adapter, Picture photo){
		this.adapter = adapter;
		this.photo = photo;
	}
	
	@Override
	public void onLoadingStarted(String imageUri, View view) {
		// 加载前按图片记录的宽高比预设尺寸
		LinearLayout.LayoutParams params=(LinearLayout.LayoutParams) view.getLayoutParams();
		// Example: itemSize 300 and a 600x400 photo give 300/600*400 = 200 px tall. The float
		// division keeps the fraction until the int cast truncates it.
		params.height=(int)((float)adapter.itemSize/photo.getWidth()*photo.getHeight());
		params.width=adapter.itemSize;
		view.setLayoutParams(params);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		Log.e("photo", "下载图片失败");
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// A zero side would make the ratio meaningless, so the size set in onLoadingStarted is
		// kept.
		if(loadedImage.getWidth()==0||loadedImage.getHeight()==0)
			return ;
		LinearLayout.LayoutParams params=(android.widget.LinearLayout.LayoutParams) view.getLayoutParams();
		params.height=(int)((float)adapter.itemSize/loadedImage.getWidth()*loadedImage.getHeight());
		params.width=adapter.itemSize;
		view.setLayoutParams(params);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}

}
