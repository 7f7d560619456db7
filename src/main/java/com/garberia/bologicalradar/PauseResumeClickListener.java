/*
 * Toggles replay pause. It swaps the pause button label between the resume and pause texts, flips
 * the paused flag and passes the new value to the playback thread.
 */
package com.garberia.bologicalradar;

import android.view.View;

class PauseResumeClickListener implements View.OnClickListener {

	HisListShowView historyView = null;

	PauseResumeClickListener(HisListShowView historyView) {
		this.historyView = historyView;
	}

	public void onClick(View v) {
		if (!this.historyView.paused) {
			this.historyView.pauseButton
					.setText(this.historyView
							.getResources()
							.getString(
									AppResourceIds.StringIds.bologicalradar_history_go_on));
			// paused is set before being passed so the thread gets the new value.
			this.historyView.paused = true;
			this.historyView.playbackThread.setPaused(this.historyView.paused);
		} else {
			this.historyView.pauseButton
					.setText(this.historyView
							.getResources()
							.getString(
									AppResourceIds.StringIds.bologicalradar_history_puse));
			// The flag is cleared before it is passed, so the thread receives false and resumes.
			this.historyView.paused = false;
			this.historyView.playbackThread.setPaused(this.historyView.paused);
		}
	}
}
