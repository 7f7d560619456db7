/*
 * Serves as a base Activity that keeps an in-memory map from an image path or URL to a softly
 * referenced bitmap. loadBitmap serves a hit straight from the map. On a miss it clears the view
 * and starts a BitmapLoadThread that receives this activity, the chosen key and the callback.
 * cacheBitmap stores decoded bitmaps under that key, and decodeSampledBitmap shrinks a local file
 * so neither side exceeds 256 pixels.
 */
package com.garberia.hypnotherapist.community.pictures;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Bitmap缓存处理基类
 * 
 */
public class BitmapCacheActivity extends Activity {
	
	/**
	 * 通过Hash存储的位图缓存池
	 */
	private ConcurrentHashMap<String, SoftReference<Bitmap>> cache = new ConcurrentHashMap<String, SoftReference<Bitmap>>();
	
	/**
	 * 新建一个Handler，主线程的任务执行器
	 */
	public Handler handler = new Handler();
	
	/**
	 * 本类tag值
	 */
	public final String tag = getClass().getSimpleName();
	
	/**
	 * 缓存Bitmap
	 * @param key 为缓存Bitmap的key
	 * @param bitmap Bitmap对象
	 */
	public void cacheBitmap(String key, Bitmap bitmap) 
	{
		// A null or empty key or a null bitmap is ignored. Storing under an existing key replaces
		// the earlier reference.
		if (!TextUtils.isEmpty(key) && bitmap != null) 
		{
			cache.put(key, new SoftReference<Bitmap>(bitmap));
		}
	}
	
	/**
	 * 异步加载bitmap
	 * @param imageView 目标ImageView
	 * @param path 图路径
	 * @param url 图链接
	 * @param callback 加载完成后的回调函数
	 */
	public void loadBitmap(ImageView imageView, String path, String url, BitmapLoadCallback callback) 
	{
		if (TextUtils.isEmpty(path) && TextUtils.isEmpty(url)) 
		{
			Log.e(tag, "no paths pass in");
			return;
		}
		boolean isLocal = false;
		String realPath = null;
		// When both are given, path wins and the load counts as local. realPath is the cache key
		// either way.
		if (!TextUtils.isEmpty(path)) {
			isLocal = true;
			realPath = path;
		} else {
			isLocal = false;
			if (!TextUtils.isEmpty(url)) {
				realPath = url;
			} else {
				return;
			}
		}
		// A soft reference can be cleared by the garbage collector under memory pressure. The
		// entry then stays in the map but its bitmap is null, so the code falls through to a fresh
		// load.
		if (cache.containsKey(realPath)) 
		{
			SoftReference<Bitmap> reference = cache.get(realPath);
			Bitmap bitmap = reference.get();
			if (bitmap != null) {
				if (callback != null) {
					// The callback's extra parameter is the url argument, even when the image came
					// from path.
					callback.onBitmapLoaded(imageView, bitmap, url);
				}
				imageView.setImageBitmap(bitmap);
				Log.d(tag, "hit cache");
				return;
			}
		}
		// Clearing first stops a reused view from showing an earlier image while the thread loads.
		imageView.setImageBitmap(null);
		new BitmapLoadThread(this, isLocal, path, url, realPath, callback, imageView).start();
	}
	
	/**
	 * 将图片压到宽高都不大于256的Bitmap
	 * @param path 图路径
	 * @return Bitmap对象
	 * @throws IOException
	 */
	public Bitmap decodeSampledBitmap(String path) throws IOException 
	{	
		BufferedInputStream stream = new BufferedInputStream(new FileInputStream(new File(path)));
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the dimensions and allocates no pixels. The stream is consumed
		// by this pass, so a second stream is opened for the real decode.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(stream, null, options);
		stream.close();
		int scaleFactor = 0;
		// Finds the smallest shift that brings both sides to 256 or less. A 1000x600 image needs
		// shift 2, giving 250x150 and an inSampleSize of 4.
		while (options.outWidth >> scaleFactor > 256 || options.outHeight >> scaleFactor > 256)
		{
			scaleFactor++;
		}
		stream = new BufferedInputStream(new FileInputStream(new File(path)));
		options.inSampleSize = (int)Math.pow(2, scaleFactor);
		options.inJustDecodeBounds = false;
		try
		{
			// The finally block closes the second stream even when decoding throws.
			return BitmapFactory.decodeStream(stream, null, options);
		} finally
		{
			stream.close();
		}
	}
	
	
	/**
	 * 异步加载Bitmap的回调接口
	 */
	public interface BitmapLoadCallback 
	{
		/**
		 * The varargs parameter lets each caller pass extra values. loadBitmap passes the url.
		 */
		public void onBitmapLoaded(ImageView imageView, Bitmap bitmap, Object... parameter);
	}
}
