/*
 * Click handler in the cover-choice dialog that gives the activity a new .jpg file name, calls
 * BitmapUtil.pickPhoto and then closes the dialog.
 */
package com.garberia.hypnotherapist.mix;

import android.app.Dialog;
import android.view.View;

import com.garberia.hypnotherapist.util.photo.BitmapUtil;

class CameraPickListener implements View.OnClickListener {
	final CustomMixActivity activity;
	private final Dialog dialog;
	CameraPickListener(CustomMixActivity activity, Dialog dialog) {
		super();
		this.activity = activity;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		// The name is set before picking because later upload and rename steps read imageFileName
		// from the activity.
		activity.imageFileName = activity.generateFileName() + ".jpg";
		BitmapUtil.pickPhoto(activity);
		dialog.dismiss();
	}

}
