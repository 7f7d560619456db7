package com.garberia.hypnotherapist.login;

import android.content.DialogInterface;

/** OK on the registered dialog: closes it and the e-mail registration. */
class RegistDialogClickListener implements DialogInterface.OnClickListener {
	final Regist4ENActivity activity;

	RegistDialogClickListener(Regist4ENActivity activity) {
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
