/*
 * Confirm handler for the overwrite question. It calls updateMixIfExists with the stored code and
 * message: 0 shows a success toast and finishes the screen, 1 shows a failure toast, and any other
 * value adds nothing.
 */
package com.garberia.hypnotherapist.mix;

import android.content.DialogInterface;

import com.garberia.hypnotherapist.R;

class RecoveryConfirmListener implements
android.content.DialogInterface.OnClickListener {
	final CustomMixActivity activity;
	private final int code;
	private final String message;
	RecoveryConfirmListener(CustomMixActivity activity, int code, String message) {
		super();
		this.activity = activity;
		this.code = code;
		this.message = message;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (activity.updateMixIfExists(code, message)) {
		case 0:
			activity.showToastResource(R.string.toast_msg_covery_succeed);
			activity.finish();
			break;
		case 1:
			activity.showToastResource(R.string.toast_msg_covery_failed);
			break;
		default:
			break;
		}
		// The dialog is dismissed in every case, after the toast and any finish().
		dialog.dismiss();
	}

}
