package com.garberia.bologicalradar;

import android.view.View;

/**
 * Steps the replay speed (1, 2, 4, 8, then 1 again) and shows it on the button label.
 */
class FastForwardClickListener implements View.OnClickListener {

	HisListShowView A = null;

	FastForwardClickListener(HisListShowView a) {
		this.A = a;
	}

	public void onClick(View v) {
		int speed = this.A.playbackThread.cycleSpeed();
		this.A.fastButton.setText("快进" + speed);
	}
}
