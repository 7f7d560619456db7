/*
 * Button listener that cancels its dialog and then finishes the activity passed to the
 * constructor, closing that screen.
 */
package com.garberia.hypnotherapist.util.asynctask;

import android.app.Activity;
import android.content.DialogInterface;

class ExitActivityListener implements DialogInterface.OnClickListener {
	private final Activity activity;

	ExitActivityListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		activity.finish();
	}
}
