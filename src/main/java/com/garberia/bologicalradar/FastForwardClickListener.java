package com.garberia.bologicalradar;

import android.view.View;

/**
 * Shows the value returned by getSpeed on the button label.
 */
class FastForwardClickListener implements View.OnClickListener {

	HisListShowView A = null;

	FastForwardClickListener(HisListShowView a) {
		this.A = a;
	}

	public void onClick(View v) {
		int speed = this.A.playbackThread.getSpeed();
		this.A.fastButton.setText("快进" + speed);
	}
}
