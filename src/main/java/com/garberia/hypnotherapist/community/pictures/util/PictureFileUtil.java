package com.garberia.hypnotherapist.community.pictures.util;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps a photo taken with the camera as a JPEG file in the app's picture folder.
 */
public class PictureFileUtil {

	public static final String SDPATH = Environment.getExternalStorageDirectory() + "/hypnotherapist/photo/";

	public static void saveBitmap(Bitmap bm, String picName) {
		try {
			File dir = new File(SDPATH);
			// mkdirs does nothing if the folder already exists.
			dir.mkdirs();
			// ".JPEG" is added to the name, so "abc" is saved as "abc.JPEG".
			File f = new File(dir, picName + ".JPEG");
			FileOutputStream out = new FileOutputStream(f);
			// Quality 90 on the JPEG scale of 0 to 100.
			bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.flush();
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
