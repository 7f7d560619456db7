/*
 * Dialog button handler for HistoricalRecords that reads a path from the dialog, starts a copy
 * task toward it and closes the dialog.
 */
package com.garberia.testsnore;

import android.content.DialogInterface;

import com.garberia.testsnore.util.dialog.MyDialog;

class DeleteConfirmListener implements DialogInterface.OnClickListener
{
	final HistoricalRecords activity;

	DeleteConfirmListener(HistoricalRecords historicalRecords)
	{
		this.activity = historicalRecords;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// destPath is set first, so it already holds the dialog's text when the CopyFileTask is
		// created on the next line.
		this.activity.destPath = MyDialog.Builder.getMessage();
		this.activity.new CopyFileTask(this.activity.context).execute();
		this.activity.dialog.dismiss();
	}
}
