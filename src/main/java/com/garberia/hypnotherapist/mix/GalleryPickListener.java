/*
 * Click handler that gives the activity a new .jpg file name, starts the camera through BitmapUtil
 * with that name and the current cover bitmap, and then closes the dialog.
 */
package com.garberia.hypnotherapist.mix;

import android.app.Dialog;
import android.view.View;

import com.garberia.hypnotherapist.util.photo.BitmapUtil;

class GalleryPickListener implements View.OnClickListener {
	final CustomMixActivity activity;
	private final Dialog dialog;
	GalleryPickListener(CustomMixActivity activity, Dialog dialog) {
		super();
		this.activity = activity;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		activity.imageFileName = activity.generateFileName() + ".jpg";
		BitmapUtil.startCamera(activity, activity.imageFileName, activity.coverBitmap);
		dialog.dismiss();
	}

}
