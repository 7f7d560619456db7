/*
 * Handles the confirm button of a dialog shown by NewPSWActivity: it unwinds the ActivityStack,
 * dismisses the dialog, opens LoginActivity and finishes the calling activity.
 */
package com.garberia.hypnotherapist.login;

import android.content.DialogInterface;
import android.content.Intent;

import com.garberia.hypnotherapist.MainActivity;
import com.garberia.hypnotherapist.util.myactivity.ActivityStack;

class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
	final NewPSWActivity activity;
	
	ConfirmDialogClickListener(NewPSWActivity activity) {
		this.activity = activity;
	}
	
	@Override public void onClick(DialogInterface dialog, int which) {
		ActivityStack.getInstance().popUntil(MainActivity.class);
		dialog.dismiss();
		ActivityStack.getInstance().popUntil((Class) null);
		Intent intent = new Intent(activity.context, LoginActivity.class);
		activity.startActivity(intent);
		// transitionType is written after startActivity and before finish(), so it already holds 2
		// when this activity finishes.
		activity.transitionType = 2;
		activity.finish();
	}
}
