package com.garberia.bologicalradar;

import android.view.View;
import android.widget.AdapterView;

/**
 * Long-press handler that asks whether to delete the record at the pressed position.
 */
class RecordItemLongClickListener implements AdapterView.OnItemLongClickListener {

	HistoricalRecords historicalRecords = null;

	RecordItemLongClickListener(HistoricalRecords historicalRecords) {
		this.historicalRecords = historicalRecords;
	}

	public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		this.historicalRecords.showDeleteDialog(position);
		// Returning true consumes the event, so the list does not also deliver an ordinary
		// item click.
		return true;
	}
}
