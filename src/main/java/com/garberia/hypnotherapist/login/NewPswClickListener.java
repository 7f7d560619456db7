/*
 * Clicking the attached view asks NewPSWActivity to show its exit confirmation dialog.
 */
package com.garberia.hypnotherapist.login;

import android.view.View;

class NewPswClickListener implements View.OnClickListener {
	final NewPSWActivity activity;
	
	NewPswClickListener(NewPSWActivity activity) {
		this.activity = activity;
	}
	
	@Override public void onClick(View v) {
		activity.showExitConfirmDialog();
	}
}
