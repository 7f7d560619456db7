package com.garberia.bologicalradar;

import android.view.View;

/**
 * Toggles edit mode. While editing is true, tapping a record opens the file dialog instead of
 * playback.
 */
class EditToggleClickListener implements View.OnClickListener {
	HistoricalRecords A;

	EditToggleClickListener(HistoricalRecords historicalrecords) {
		this.A = historicalrecords;
	}

	/**
	 * The label shows the action the next tap will perform: "finish" while editing and "edit"
	 * otherwise.
	 */
	public void onClick(View view) {
		if (this.A.editing) {
			this.A.editButton.setText(this.A.getResources().getString(
					AppResourceIds.StringIds.bologicalradar_main_btn_edit));
			this.A.editing = false;
		} else {
			this.A.editButton.setText(this.A.getResources().getString(
					AppResourceIds.StringIds.bologicalradar_main_btn_finish));
			this.A.editing = true;
		}
	}
}
