/*
 * Negative-button handler for the delete confirmation built in showDeleteDialog; it ignores the
 * dialog passed to onClick and closes the activity's shared dialog field instead.
 */
package com.garberia.bologicalradar;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener{

    final HistoricalRecords historicalRecords;

    DialogDismissListener(HistoricalRecords historicalRecords){
        this.historicalRecords = historicalRecords;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismisses whichever dialog historicalRecords created most recently.
        historicalRecords.dialog.dismiss();
    }
}
