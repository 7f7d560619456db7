/*
 * Dialog button handler that only dismisses the main activity's dialog field. The dialog argument
 * and the which code are ignored.
 */
package com.garberia.bologicalradar;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	final BologicalRadarMain mainActivity;

	DismissDialogListener(BologicalRadarMain mainActivity) {
		this.mainActivity = mainActivity;
	}

	public void onClick(DialogInterface dialog, int which) {
		// 关闭
		mainActivity.dialog.dismiss();
	}
}
