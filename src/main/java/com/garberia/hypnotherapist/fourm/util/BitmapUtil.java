/*
 * Turns a gallery pick or a file path into a downscaled Bitmap, and can re-encode a Bitmap as JPEG
 * to fit about 100 KB. decodeFromIntent resolves the Intent's content Uri to a file path through
 * the MediaStore DATA column. Both decode methods then pass the path to decodeSampled, which reads
 * the image bounds first and picks a sample size so that the longer side ends near 150 pixels.
 * compressToLimit stands apart and works on a Bitmap that is already decoded.
 */
package com.garberia.hypnotherapist.fourm.util;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class BitmapUtil
{

    /**
     * 根据Intent 返回图片路径，并且转换为压缩后的bitmap
     * 
     * @param data
     *            Intent，用于获取路径
     * @param context
     *            上下文（主要用于各种初始化）
     */
    public static Bitmap decodeFromIntent(Intent data, Context context)
    {
	String imagePath = getImagePathFromIntent(data, context);
	Bitmap bitmap = null;
	// A null or empty path skips decoding and returns null.
	if (imagePath != null && !imagePath.equals(""))
	{
	    @SuppressWarnings("unused")
	    Bitmap  bm = BitmapFactory.decodeFile(imagePath);
	    bitmap = decodeSampled(imagePath);
	} else
	{
	    Log.e("aTest", "图片路径为空");
	}
	return bitmap;
    }
    
    public static Bitmap decodeFromPath(String  path, Context context)
    {
	String imagePath = path;
	Bitmap bitmap = null;
	if (imagePath != null && !imagePath.equals(""))
	{
	    @SuppressWarnings("unused")
	    Bitmap  bm = BitmapFactory.decodeFile(imagePath);
	    bitmap = decodeSampled(imagePath);
	} else
	{
	    Log.e("aTest", "图片路径为空");
	}
	return bitmap;
    }

    /**
     * 根据Intent 返回图片路径
     * 
     * @return 图片路径
     */
    public static String getImagePathFromIntent(Intent data, Context context)
    {
	Uri imageUri = data.getData();

	String[] projection =
	{ MediaStore.Images.Media.DATA };

	Cursor cursor = context.getContentResolver().query(imageUri,
		projection, null, null, null);
	// Only the first row of the query result is read.
	cursor.moveToFirst();
	String path = cursor
		.getString(cursor.getColumnIndex(projection[0]));
	return path;
    }

    /**
     * 压缩到指定大小
     * 
     * @param bitmap
     *            待压缩的bitmap
     * @return 压缩后的bitmap
     */
    public static Bitmap compressToLimit(Bitmap bitmap)
    {

	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	int limit = 100;
	int quality = 100;
	// The first encode uses quality 100; the loop below runs only if that result is over the
	// limit.
	bitmap.compress(CompressFormat.JPEG, quality, baos); // 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中

	// Repeats JPEG encoding until the output is at most 100 KB, measured as whole kilobytes. For
	// example, 102,399 bytes counts as 99 KB and passes. Quality starts at 100 and drops by 10
	// each pass, stopping after quality 0 if the limit is never met.
	while (baos.toByteArray().length / 1024 > limit && quality >= 0)
	{ // 循环判断如果压缩后图片是否大于100kb,大于继续压缩
	    baos.reset();// 重置baos即清空baos
	    bitmap.compress(CompressFormat.JPEG, quality, baos);// 这里压缩quality%，把压缩后的数据存放到baos中
	    quality -= 10;// 每次都减少10

	    Log.e("aTest::", "baos.toByteArray().length = "
		    + baos.toByteArray().length);
	}

	// The limit applies to the JPEG bytes; the Bitmap decoded from them keeps the input's width
	// and height.
	ByteArrayInputStream isBm = new ByteArrayInputStream(
		baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
	Bitmap newBitmap = BitmapFactory
		.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片
	try
	{
	    Log.e("aTest::", "final = " + baos.toByteArray().length);
	    baos.close();
	} catch (IOException e)
	{
	    e.printStackTrace();
	}

	return newBitmap;
    }

    /**
     * 根据路径解码一个缩放位图
     * 
     * @param imagePath
     *            图片路径
     */
    public static Bitmap decodeSampled(String imagePath)
    {
	File file = new File(imagePath);
	BitmapFactory.Options options = new BitmapFactory.Options();
	// With bounds-only decoding, the first decodeFile fills outWidth and outHeight without
	// allocating pixels.
	options.inJustDecodeBounds = true;
	options.inSampleSize = 2;

	int with = options.outWidth;
	int hight = options.outHeight;

	Log.e("muk", "mBitmap:1:::" + file.getAbsolutePath());
	BitmapFactory.decodeFile(file.getAbsolutePath(), options);
	int length = 150;
	// Each ratio is one side divided by 150, rounded up, and the larger wins; for a 1200x900 image
	// they are 6 and 8, so the sample size is 8 and the result is about 150x112.
	int widthRatio = (int) Math.ceil(options.outHeight / (float) length);
	int heightRatio = (int) Math.ceil(options.outWidth / (float) length);
	// When both sides are at most 150 pixels, the sample size keeps the 2 set above, so small
	// images are still halved.
	if (widthRatio > 1 || heightRatio > 1)
	{
	    if (widthRatio > heightRatio)
	    {
		options.inSampleSize = widthRatio;
	    } else
	    {
		options.inSampleSize = heightRatio;
	    }
	}
	Log.e("muk", "mBitmap::2::" + file.getAbsolutePath());
	// Switches back to a full decode so the second call returns pixels at the chosen sample size.
	options.inJustDecodeBounds = false;
	Bitmap mBitmap = BitmapFactory.decodeFile(file.getAbsolutePath(),
		options);
	if (mBitmap == null)
	{
	    return null;
	}
	return mBitmap;
    }

}
