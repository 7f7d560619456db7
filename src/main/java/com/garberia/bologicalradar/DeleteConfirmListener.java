package com.garberia.bologicalradar;

import android.content.DialogInterface;

import com.garberia.bologicalradar.util.dialog.MyDialog;

/**
 * Confirms the name typed in the file dialog and starts RecordCopyTask, which renames the record
 * in the background.
 */
class DeleteConfirmListener implements DialogInterface.OnClickListener {

	HistoricalRecords historicalRecords = null;

	DeleteConfirmListener(HistoricalRecords historicalRecords) {
		this.historicalRecords = historicalRecords;
	}

	public void onClick(DialogInterface arg0, int arg1) {
		// The target path is read from the dialog's message, so it must be set before the task
		// starts.
		this.historicalRecords.targetPath = MyDialog.Builder.getMessage();
		this.historicalRecords.new RecordCopyTask(this.historicalRecords.context).execute(new Void[] {});
		this.historicalRecords.dialog.dismiss();
	}
}
