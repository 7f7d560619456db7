package com.garberia.hypnotherapist.login;

import android.content.DialogInterface;

/** OK on the sent dialog: closes it and the reset by e-mail. */
class FindPswDialogClickListener implements DialogInterface.OnClickListener {
	final FindPSW4ENActivity activity;

	FindPswDialogClickListener(FindPSW4ENActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// Set before finish(), as the other closing listeners do.
		activity.transitionType = 2;
		activity.finish();
	}
}
