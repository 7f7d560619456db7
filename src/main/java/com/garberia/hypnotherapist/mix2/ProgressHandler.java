package com.garberia.hypnotherapist.mix2;

import android.os.Handler;
import android.os.Message;

/**
 * Each message advances the elapsed counters and the progress value by one step.
 */
class ProgressHandler extends Handler {
	final MainFragment f;

	ProgressHandler(MainFragment f) {
		this.f = f;
	}

	@Override
	public void handleMessage(Message msg) {
		// The minute counter wraps after 59 and carries one into elapsedSeconds.
		if (f.elapsedMinutes == 59) {
			f.elapsedMinutes = 0;
			f.elapsedSeconds++;
		} else {
			f.elapsedMinutes++;
		}
		f.tabSixSelected++;
		// When chosenMinutes is 9999, progress updates stop after step 6.
		if (f.chosenMinutes != 9999 || f.tabSixSelected <= 6) {
			f.progressBar.setProgress(f.tabSixSelected);
		}
	}
}
