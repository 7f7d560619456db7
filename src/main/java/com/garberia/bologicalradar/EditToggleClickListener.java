/*
 * Toggles HistoricalRecords between browsing and editing. It flips the editing flag and sets the
 * button label to the finish text while editing and to the edit text otherwise.
 * RecordItemClickListener reads the same flag to decide whether a tap opens the rename dialog or
 * opens the record.
 */
package com.garberia.bologicalradar;

import android.view.View;

class EditToggleClickListener implements View.OnClickListener {
	HistoricalRecords historicalRecords;

	EditToggleClickListener(HistoricalRecords historicalRecords) {
		this.historicalRecords = historicalRecords;
	}

	public void onClick(View view) {
		if (this.historicalRecords.editing) {
			this.historicalRecords.editButton.setText(this.historicalRecords.getResources().getString(
					AppResourceIds.StringIds.bologicalradar_main_btn_edit));
			this.historicalRecords.editing = false;
		} else {
			this.historicalRecords.editButton.setText(this.historicalRecords.getResources().getString(
					AppResourceIds.StringIds.bologicalradar_main_btn_finish));
			this.historicalRecords.editing = true;
		}
	}
}
