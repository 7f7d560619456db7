package com.garberia.bologicalradar;

import android.view.View;

/**
 * Closes the history list with a left-to-right slide.
 */
class CloseClickListener implements View.OnClickListener {
	HistoricalRecords B;

	CloseClickListener(HistoricalRecords historicalrecords) {
		this.B = historicalrecords;
	}

	public void onClick(View v) {
		B.finish();
		// Called right after finish() so Android applies this exit animation instead of the
		// default one.
		B.overridePendingTransition(
				AppResourceIds.AnimationIds.garberia_in_lefttoright,
				AppResourceIds.AnimationIds.garberia_out_lefttoright);
	}
}
