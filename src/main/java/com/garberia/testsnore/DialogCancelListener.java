/*
 * Dialog button handler that only dismisses the dialog currently stored on HistoricalRecords,
 * whichever button was pressed.
 */
package com.garberia.testsnore;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener
{
	final HistoricalRecords activity;

	DialogCancelListener(HistoricalRecords historicalRecords)
	{
		this.activity = historicalRecords;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		this.activity.dialog.dismiss();
	}
}
