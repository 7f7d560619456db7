/*
 * Handler for the base fragment that, on message 2025, saves the fragment's resumeTime as the last
 * sync time; every other message code is ignored.
 */
package com.garberia.hypnotherapist.mix2;

import android.os.Handler;
import android.os.Message;

import com.garberia.hypnotherapist.util.data.AppPreferences;

class MixRefreshHandler extends Handler {
	final BaseFragment owner;

	MixRefreshHandler(BaseFragment owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 2025:
			AppPreferences.setSyncLastTime(owner.context, owner.resumeTime);
			break;
		}
	}
}
