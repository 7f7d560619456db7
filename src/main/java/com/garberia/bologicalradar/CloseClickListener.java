/*
 * Closes the HistoricalRecords screen and plays a left-to-right slide. The transition is set right
 * after finish(), which is when Android applies an override to the closing screen.
 */
package com.garberia.bologicalradar;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	HistoricalRecords historicalRecords;

	CloseClickListener(HistoricalRecords historicalRecords) {
		this.historicalRecords = historicalRecords;
	}

	public void onClick(View v) {
		historicalRecords.finish();
		historicalRecords.overridePendingTransition(
				AppResourceIds.AnimationIds.garberia_in_lefttoright,
				AppResourceIds.AnimationIds.garberia_out_lefttoright);
	}
}
