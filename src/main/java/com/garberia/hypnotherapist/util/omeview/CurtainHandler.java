/*
 * Handles message 7 as one tick of the curtain view's counter, toggling the curtain twice and then
 * clearing timing.
 */
package com.garberia.hypnotherapist.util.omeview;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class CurtainHandler extends Handler {
	final CurtainView curtainView;

	CurtainHandler(CurtainView curtainview) {
		curtainView = curtainview;
	}

	@Override
	public void handleMessage(Message message) {

		switch (message.what) {

		case 7:
			
			Log.v("test","seconds::"+curtainView.seconds);
			// The counter is incremented before the checks, so starting from 0 the toggles fire on
			// the 2nd and 12th message.
			curtainView.seconds++;
			if (curtainView.seconds == 2) {
				curtainView.toggleCurtain();
			}

			if (curtainView.seconds == 12) {
				curtainView.toggleCurtain();
				curtainView.timing = false;
			}
			break;
		}
	}
}
