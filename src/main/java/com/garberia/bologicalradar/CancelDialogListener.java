package com.garberia.bologicalradar;

import android.content.DialogInterface;

/**
 * Closes the shared dialog and changes nothing else.
 */
class CancelDialogListener implements DialogInterface.OnClickListener {
	HistoricalRecords A;

	CancelDialogListener(HistoricalRecords historicalrecords) {
		this.A = historicalrecords;
	}

	public void onClick(DialogInterface dialog, int which) {
		this.A.dialog.dismiss();
	}
}
