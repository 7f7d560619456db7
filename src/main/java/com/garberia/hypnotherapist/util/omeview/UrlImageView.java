/*
 * An ImageView that loads its picture from a URL: setUrl stores the address and starts an
 * ImageDownloadRunnable for this view through TaskExecutor. An ImageLoadHandler bound to this view
 * is created in the constructor, and url, loaded and bitmap are left package-visible.
 */
package com.garberia.hypnotherapist.util.omeview;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.garberia.hypnotherapist.util.task.TaskExecutor;

public class UrlImageView extends ImageView{
	
	private static final String TAG = "UrlImageView";

	Handler handler;
	
	String url;
	
	boolean loaded = false;
	
	Bitmap bitmap;
	
	public UrlImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		handler = new ImageLoadHandler(UrlImageView.this);
	}
	/**
	 * 传如网络url给imageview直接实现加载
	 * @param url
	 */
	public void setUrl(String url){
		this.url = url;
		loadImage();
	}
	/**
	 * 下载图片任务
	 */
	public void loadImage(){
		// Every call starts a new download; an earlier one still running is not cancelled.
		TaskExecutor.startThread(new ImageDownloadRunnable(UrlImageView.this));
	}

}
