package com.garberia.bologicalradar;

import android.view.View;

/**
 * Switches the playback thread between two modes and sets the label to match the mode just
 * entered.
 */
class DrawToggleClickListener implements View.OnClickListener {

	HisListShowView A = null;

	DrawToggleClickListener(HisListShowView a) {
		this.A = a;
	}

	public void onClick(View v) {
		if (this.A.playbackThread.isSlowMode()) {
			this.A.playbackThread.setSlowMode(false);
			this.A.calcButton.setText("速算");
		} else {
			this.A.playbackThread.setSlowMode(true);
			this.A.calcButton.setText("画图");
		}
	}
}
