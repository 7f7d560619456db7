package com.garberia.hypnotherapist.mix2;

import android.os.Handler;
import android.os.Message;

/**
 * Receives the one-second ticks of the play timer (TickTask) and moves the progress bar on by one
 * second; the bar's listener turns the progress into the time label, the volume and the stop.
 */
class SignHandler extends Handler {
	final MainFragment fragment;

	SignHandler(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		// Seconds roll over after 59, so elapsedSeconds stays within 0 to 59 and each full minute
		// adds one to elapsedMinutes.
		if (fragment.elapsedSeconds == 59) {
			fragment.elapsedSeconds = 0;
			fragment.elapsedMinutes++;
		} else {
			fragment.elapsedSeconds++;
		}
		int progress = fragment.tabSixSelected + 1;
		// Untimed sessions only move the bar through the fade-in steps.
		if (fragment.chosenMinutes == 9999) {
			// With 9999 minutes the bar stops at 6: tabSixSelected 6 gives 7, which is not set.
			if (progress <= 6) {
				fragment.progressBar.setProgress(progress);
			}
		} else {
			fragment.progressBar.setProgress(progress);
		}
	}
}
