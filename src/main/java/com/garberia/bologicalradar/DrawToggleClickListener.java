/*
 * Switches the playback thread in or out of slow mode. The button label is then set to one of two
 * fixed texts, chosen by the mode just applied, so the label always tracks the thread's state.
 */
package com.garberia.bologicalradar;

import android.view.View;

class DrawToggleClickListener implements View.OnClickListener {

	HisListShowView historyView = null;

	DrawToggleClickListener(HisListShowView historyView) {
		this.historyView = historyView;
	}

	public void onClick(View v) {
		if (this.historyView.playbackThread.isSlowMode()) {
			this.historyView.playbackThread.setSlowMode(false);
			this.historyView.calcButton.setText("速算");
		} else {
			this.historyView.playbackThread.setSlowMode(true);
			this.historyView.calcButton.setText("画图");
		}
	}
}
