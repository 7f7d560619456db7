/*
 * Dialog button handler that has the main activity clear its pending record, then dismisses the
 * activity's dialog field rather than the dialog passed in.
 */
package com.garberia.bologicalradar;

import android.content.DialogInterface;

class ClearDialogListener implements DialogInterface.OnClickListener {

	final BologicalRadarMain mainActivity;

	ClearDialogListener(BologicalRadarMain mainActivity) {
		this.mainActivity = mainActivity;
		
	}

	public void onClick(DialogInterface dialog, int which) {
		mainActivity.clearPendingRecord();
		mainActivity.dialog.dismiss();
	}
}
