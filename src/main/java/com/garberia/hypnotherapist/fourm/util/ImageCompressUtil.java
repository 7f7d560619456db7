package com.garberia.hypnotherapist.fourm.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Shrinks a picture before upload: decodes it at 1/sampleSize of its size and encodes it again
 * as JPEG.
 */
public class ImageCompressUtil {

	public static InputStream compress(InputStream in, int sampleSize) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// A sampleSize of 4 decodes a 4000x3000 picture as 1000x750. Values of 1 or below mean
		// full size.
		options.inSampleSize = sampleSize;
		Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
		// Input that cannot be decoded gives null, so callers must check.
		if (bitmap == null) {
			return null;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Quality 80 of 100. Output is always JPEG, so transparency is dropped.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
		return new ByteArrayInputStream(out.toByteArray());
	}
}
