package com.garberia.bologicalradar;

import android.view.View;

/**
 * Steps the replay speed (1, 2, 4, 8, then 1 again) and shows it on the button label.
 */
class FastForwardClickListener implements View.OnClickListener {

	HisListShowView historyView = null;

	FastForwardClickListener(HisListShowView historyView) {
		this.historyView = historyView;
	}

	public void onClick(View v) {
		int speed = this.historyView.playbackThread.cycleSpeed();
		this.historyView.fastButton.setText("快进" + speed);
	}
}
