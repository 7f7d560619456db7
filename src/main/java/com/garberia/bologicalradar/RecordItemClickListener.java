/*
 * Handles a tap on a saved record. The record's name is stored in sourcePath first, because both
 * branches use it. In editing mode the name goes to the file dialog. Otherwise pendingFileName is
 * cleared and HisListShowView is opened with the name under the "fileName" extra, using a
 * right-to-left slide that mirrors the close animation.
 */
package com.garberia.bologicalradar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.garberia.bologicalradar.util.BleServiceFlags;

class RecordItemClickListener implements AdapterView.OnItemClickListener {

	HistoricalRecords historicalRecords = null;

	RecordItemClickListener(HistoricalRecords historicalRecords) {
		this.historicalRecords = historicalRecords;
	}

	public void onItemClick(AdapterView<?> arg0, View v, int position, long l) {
		// The position indexes the shared records list, which must still match the rows the
		// adapter shows.
		this.historicalRecords.sourcePath = this.historicalRecords.records.get(position).getName();
		if (this.historicalRecords.editing) {
			this.historicalRecords.showFileDialog(this.historicalRecords.sourcePath);
		} else {
			// It is cleared before the replay screen starts, so that screen begins with no pending
			// name.
			BleServiceFlags.pendingFileName = "";
			Intent intent = new Intent(this.historicalRecords.context, HisListShowView.class);
			Bundle bundle = new Bundle();
			bundle.putString("fileName", this.historicalRecords.sourcePath);
			intent.putExtras(bundle);
			this.historicalRecords.startActivity(intent);
			this.historicalRecords.overridePendingTransition(
					AppResourceIds.AnimationIds.garberia_in_righttoleft,
					AppResourceIds.AnimationIds.garberia_out_righttoleft);
		}
	}
}
