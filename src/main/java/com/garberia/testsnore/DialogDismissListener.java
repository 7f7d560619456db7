/*
 * Dialog button handler for HistoricalRecords that closes the activity's stored dialog and ignores
 * which button fired.
 */
package com.garberia.testsnore;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener
{
	final HistoricalRecords activity;

	DialogDismissListener(HistoricalRecords historicalRecords)
	{
		this.activity = historicalRecords;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		this.activity.dialog.dismiss();
	}
}
