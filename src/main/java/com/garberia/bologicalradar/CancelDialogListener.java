/*
 * Closes the dialog held by HistoricalRecords whenever a dialog button is pressed, whichever
 * dialog or button the callback reports.
 */
package com.garberia.bologicalradar;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	HistoricalRecords historicalRecords;

	CancelDialogListener(HistoricalRecords historicalRecords) {
		this.historicalRecords = historicalRecords;
	}

	public void onClick(DialogInterface dialog, int which) {
		this.historicalRecords.dialog.dismiss();
	}
}
