/*
 * Loads one image for an ImageView on a worker thread. It decodes the path at the view's size,
 * passes the bitmap to the loader's disk cache, reads the cached bitmap back by path, and posts it
 * with the view and path to the loader's handler. It releases the loader's semaphore last.
 */
package com.garberia.hypnotherapist.fourm.util;

import android.graphics.Bitmap;
import android.os.Message;
import android.widget.ImageView;

/**
 * ImageLoader ,负责辅助ImageLoader 加载图片
 * 
 */
class ImageLoadTask implements Runnable
{

    final ImageLoader loader;
    private final ImageView target;
    private final String path;

    /**
     * 构造方法
     */
    ImageLoadTask(ImageLoader imageLoader, ImageView target, String path)
    {
	this.loader = imageLoader;
	this.target = target;
	this.path = path;
    }

    @Override
    public void run()
    {
	// 加载图片

	ImageLoader.ImageSize targetSize = loader.getImageViewWidth(target);
	int width = targetSize.width;
	int height = targetSize.height;
	Bitmap bitmap = loader.decodeSampledBitmapFromPath(path, width,
		height);

	// 缓存图片到硬盘和内存
	loader.addBitmap2Disk(path, bitmap);

	ImageResult result = loader.new ImageResult();

	// 把图片显示到target
	bitmap = loader.getBitMapByPath(path);

	result.bitmap = bitmap;
	result.target = target;
	result.path = path;

	Message msg = Message.obtain();
	msg.obj = result;
	loader.handler.sendMessage(msg);

	loader.semaphore.release();
    }

}
