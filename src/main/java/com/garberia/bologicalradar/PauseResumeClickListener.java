package com.garberia.bologicalradar;

import android.view.View;

/**
 * Toggles playback pause. The button label names the action the next tap will perform.
 */
class PauseResumeClickListener implements View.OnClickListener {

	HisListShowView A = null;

	PauseResumeClickListener(HisListShowView a) {
		this.A = a;
	}

	public void onClick(View v) {
		if (!this.A.hit) {
			this.A.pauseButton
					.setText(this.A
							.getResources()
							.getString(
									AppResourceIds.StringIds.bologicalradar_history_go_on));
			// hit holds the paused state, true meaning paused. It is set before being
			// passed so the thread gets the new value.
			this.A.hit = true;
			this.A.playbackThread.setPaused(this.A.hit);
		} else {
			this.A.pauseButton
					.setText(this.A
							.getResources()
							.getString(
									AppResourceIds.StringIds.bologicalradar_history_puse));
			this.A.hit = false;
			this.A.playbackThread.setPaused(this.A.hit);
		}
	}
}
