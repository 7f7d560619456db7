/*
 * Static helpers for picture input. They start the camera or gallery with request codes 0 and 1,
 * read the chosen image's Uri from the result and turn it into a file path. They also decode
 * avatar files kept under a folder on external storage. takePhoto has the camera write to
 * userDir/fileName, the same place loadAvatarBitmap reads from by name.
 */
package com.garberia.hypnotherapist.util.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * 头像、封面图片：拍照(0)、相册(1)、剪裁(2)，图片目录
 */
public class BitmapUtil {
	public static final int PIC_FROM_CAMERA = 0;
	public static final int PIC_FROM_ALBUM = 1;
	public static final int PIC_FROM_CUTPHOTO = 2;

	/**
	 * These folders are fixed when the class loads; only userDir is ever created here, in
	 * takePhoto.
	 */
	private static final File ROOT = new File(Environment.getExternalStorageDirectory(), "appvendor/hypnotherapist");
	/** 用户头像、封面 */
	public static final File userDir = new File(ROOT, "user");
	/** 下载的图片 */
	public static final File PHOTO_DIR = new File(ROOT, "photo");
	/** 商品图片 */
	public static final File DOC_PHOTO_GOODS = new File(ROOT, "goods");

	public static Bitmap decodeRawResource(Context context, int res) {
		return BitmapFactory.decodeResource(context.getResources(), res);
	}

	/** userDir 下的头像文件，没有时为 null */
	public static Bitmap loadAvatarBitmap(Context context, String fileName) {
		File file = new File(userDir, fileName);
		// Decodes at full size, and a missing file gives null.
		return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
	}

	public static Bitmap getAvatarBitmap(Context context, String fileName) {
		return loadAvatarBitmap(context, fileName);
	}

	/** 返回结果里的图片地址，取消或没有数据时为 null */
	public static Uri getDataFromResult(int requestCode, int resultCode, Intent data) {
		// A cancelled result, or one with no Intent, gives null; the request code is not checked.
		if (resultCode != Activity.RESULT_OK || data == null) {
			return null;
		}
		return data.getData();
	}

	public static String getPathFromUri(Uri uri, Activity activity) {
		// A file Uri already holds the path. Other Uris are looked up in the media store's DATA
		// column, falling back to the Uri's own path when there is no cursor or no row.
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		String[] columns = { MediaStore.Images.Media.DATA };
		Cursor cursor = activity.getContentResolver().query(uri, columns, null, null, null);
		if (cursor == null) {
			return uri.getPath();
		}
		try {
			return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(columns[0])) : uri.getPath();
		} finally {
			// The cursor is closed on every path, including when getColumnIndexOrThrow throws.
			cursor.close();
		}
	}

	/** 打开相册 */
	public static boolean pickPhoto(Activity activity) {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		activity.startActivityForResult(intent, PIC_FROM_ALBUM);
		// Always returns true; the picked image arrives in onActivityResult under PIC_FROM_ALBUM.
		return true;
	}

	/** 拍照，照片存到 userDir/fileName */
	public static boolean takePhoto(String fileName, Activity activity) {
		// Without mounted external storage the photo has nowhere to go, so the camera is not
		// started.
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return false;
		}
		userDir.mkdirs();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// EXTRA_OUTPUT makes the camera app write the full photo to this file rather than return a
		// thumbnail.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(userDir, fileName)));
		activity.startActivityForResult(intent, PIC_FROM_CAMERA);
		return true;
	}

	public static void startCamera(Activity activity, String fileName, Bitmap old) {
		if (old != null && !old.isRecycled()) {
			// The old bitmap is freed first, so the caller must not draw it afterwards.
			old.recycle();
		}
		takePhoto(fileName, activity);
	}
}
