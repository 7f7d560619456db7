package com.garberia.bologicalradar;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener{

    final HistoricalRecords owner;

    DialogDismissListener(HistoricalRecords owner){
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismisses whichever dialog the owner created most recently.
        owner.dialog.dismiss();
    }
}
