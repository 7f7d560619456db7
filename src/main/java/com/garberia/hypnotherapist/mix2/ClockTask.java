/*
 * A timer task that posts a message with what 1 to the fragment's timerHandler on each run, so the
 * handling happens on that handler's thread.
 */
package com.garberia.hypnotherapist.mix2;

import android.os.Message;

import java.util.TimerTask;

class ClockTask extends TimerTask {
	final MainFragment fragment;

	ClockTask(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		Message m = new Message();
		m.what = 1;
		fragment.timerHandler.sendMessage(m);
	}
}
