/*
 * Shows network pictures in ImageViews through the shared Universal Image Loader instance, which
 * caches in memory and on disk under these options.
 */
package com.garberia.hypnotherapist.util.photo;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 论坛列表、详情里的网络图片：先查缓存再下载，显示到 ImageView（缓存见 Config.initImageLoader）
 */
public class DiskLruCachePhotoDownloadUtil {
	private final DisplayImageOptions options = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisk(true).build();

	public DiskLruCachePhotoDownloadUtil(Context context) {
		// Sets up the global loader on first use, passing the application context rather than the
		// given one.
		if (!ImageLoader.getInstance().isInited()) {
			com.garberia.hypnotherapist.util.config.Config.initImageLoader(context.getApplicationContext());
		}
	}

	/** isCover：封面图；isAvatar：头像（两者都按地址显示） */
	public void displayPhoto(ImageView imageView, String url, boolean isCover, boolean isAvatar) {
		// A null or empty address leaves the ImageView as it is.
		if (url == null || url.length() == 0) {
			return;
		}
		ImageLoader.getInstance().displayImage(url, imageView, options);
	}

	public void loadBitmaps(ImageView imageView, String url, boolean isCover, boolean isAvatar) {
		displayPhoto(imageView, url, isCover, isAvatar);
	}

	/** 离开页面时取消未完成的下载 */
	public void cancelAllTasks() {
		// This stops the shared singleton, so it affects loads started by other callers as well.
		ImageLoader.getInstance().stop();
	}

	/** 缓存由 ImageLoader 写入磁盘，这里无需另外写出 */
	public void fluchCache() {
	}

	public void closeDiskCache() {
	}
}
