/*
 * Timer task that posts a 1000001 message to the activity's handler on each run. MainHandler then
 * shows the current BLE connection state on the handler's thread.
 */
package com.garberia.bologicalradar;

import android.os.Message;

import java.util.TimerTask;

class StatusTimerTask extends TimerTask {

	final BologicalRadarMain mainActivity;

	StatusTimerTask(BologicalRadarMain mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void run() {
		
		Message lm = new Message();
		lm.what = 1000001;
		mainActivity.handler.sendMessage(lm);
		
	}

}
