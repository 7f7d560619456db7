/*
 * Handles code 1 by hiding the fragment's red dot view and clearing its stored preference; any
 * other code is ignored.
 */
package com.garberia.hypnotherapist.mix2;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.garberia.hypnotherapist.util.data.AppPreferences;

class VisibilityHandler extends Handler {
	final MainFragment fragment;

	VisibilityHandler(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// The preference is written only when the dot was visible, so repeated messages do no
			// extra writes.
			if (fragment.redDotView.getVisibility() == View.VISIBLE) {
				fragment.redDotView.setVisibility(View.GONE);
				AppPreferences.setRedDot4GoldCharge(fragment.context, false);
			}
			break;
		default:
			break;
		}
	}
}
