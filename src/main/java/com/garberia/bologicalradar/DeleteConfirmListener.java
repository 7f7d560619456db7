package com.garberia.bologicalradar;

import android.content.DialogInterface;

import com.garberia.bologicalradar.util.dialog.MyDialog;

/**
 * Confirms deletion and starts DeleteTask in the background.
 */
class DeleteConfirmListener implements DialogInterface.OnClickListener {

	HistoricalRecords A = null;

	DeleteConfirmListener(HistoricalRecords a) {
		this.A = a;
	}

	public void onClick(DialogInterface arg0, int arg1) {
		// The target path is read from the dialog's message, so it must be set before the task
		// starts.
		this.A.targetPath = MyDialog.Builder.getMessage();
		this.A.new RecordCopyTask(this.A.context).execute(new Void[] {});
		this.A.dialog.dismiss();
	}
}
