/*
 * On each message, advances the fragment's elapsed counters and tabSixSelected, and copies
 * tabSixSelected into the progress bar.
 */
package com.garberia.hypnotherapist.mix2;

import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {
	final MainFragment fragment;

	ProgressHandler(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		// elapsedMinutes runs from 0 to 59; at 59 it wraps to 0 and elapsedSeconds rises by one.
		if (fragment.elapsedMinutes == 59) {
			fragment.elapsedMinutes = 0;
			fragment.elapsedSeconds++;
		} else {
			fragment.elapsedMinutes++;
		}
		fragment.tabSixSelected++;
		// When chosenMinutes is 9999 the bar stops updating after the sixth tick, since
		// tabSixSelected 7 fails both tests.
		if (fragment.chosenMinutes != 9999 || fragment.tabSixSelected <= 6) {
			fragment.progressBar.setProgress(fragment.tabSixSelected);
		}
	}
}
