package com.garberia.bologicalradar;

import android.content.DialogInterface;

/**
 * Sets exitConfirmed before calling finish, so that code running during teardown can tell this
 * was a deliberate exit.
 */
class ExitDialogListener implements DialogInterface.OnClickListener {
	final BologicalRadarMain mainActivity;

	ExitDialogListener(BologicalRadarMain mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 标识finish了
		mainActivity.exitConfirmed = true;
		// 退出当前
		mainActivity.finish();
		// 关闭
		mainActivity.dialog.dismiss();
	}
}
