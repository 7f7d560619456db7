package com.garberia.hypnotherapist.mix2;

import android.os.Handler;
import android.os.Message;

/**
 * Receives the one-second ticks of the play timer (TickTask) and moves the progress bar on by one
 * second; the bar's listener turns the progress into the time label, the volume and the stop.
 */
class SignHandler extends Handler {
	final MainFragment f;

	SignHandler(MainFragment f) {
		this.f = f;
	}

	@Override
	public void handleMessage(Message msg) {
		if (f.elapsedSeconds == 59) {
			f.elapsedSeconds = 0;
			f.elapsedMinutes++;
		} else {
			f.elapsedSeconds++;
		}
		int progress = f.tabSixSelected + 1;
		// Untimed sessions only move the bar through the fade-in steps.
		if (f.chosenMinutes == 9999) {
			if (progress <= 6) {
				f.progressBar.setProgress(progress);
			}
		} else {
			f.progressBar.setProgress(progress);
		}
	}
}
