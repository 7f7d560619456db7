package com.garberia.hypnotherapist.util.photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Avatar pictures: asks the system to crop a picture (result request BitmapUtil.PIC_FROM_CUTPHOTO),
 * saves the cropped bitmap and decodes a picture file scaled down for display.
 */
public class ImageUtil {

	/** Starts cropping the picture at uri to a square; the result comes back as "data" in the extras. */
	public static void startPhotoZoom(Uri uri, Activity activity) {
		// The result comes back under BitmapUtil.PIC_FROM_CUTPHOTO.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// A 150 x 150 output with return-data keeps the bitmap small enough to travel inside the
		// result Intent.
		intent.putExtra("outputX", 150);
		intent.putExtra("outputY", 150);
		intent.putExtra("return-data", true);
		activity.startActivityForResult(intent, BitmapUtil.PIC_FROM_CUTPHOTO);
	}

	/** Writes the cropped bitmap of a crop result to path as JPEG of the given quality. */
	public static void saveCroppedBitmap(Intent data, int quality, String path) throws FileNotFoundException {
		// Expects a crop result that carries the bitmap under "data".
		Bitmap bitmap = data.getExtras().getParcelable("data");
		FileOutputStream out = new FileOutputStream(path);
		try {
			// quality runs from 0 to 100, as Bitmap.compress takes it.
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		} finally {
			try {
				// A failed close is only logged, so the caller never sees it.
				out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/** The power of two by which the picture at path can be scaled down and still cover width x height. */
	public static int calculateSampleSize(String path, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Only the size is read into outWidth and outHeight, and no pixels are allocated.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sampleSize = 1;
		// For a 1200 x 900 picture and a 300 x 200 target: 2 gives 600 x 450, 4 gives 300 x 225,
		// and 8 gives 150, which is below 300, so the result is 4. A picture smaller than the
		// target gives 1.
		while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
			sampleSize *= 2;
		}
		return sampleSize;
	}

	public static Bitmap decodeSampledBitmap(String path, int sampleSize) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeFile(path, options);
	}
}
