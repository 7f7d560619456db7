package com.garberia.hypnotherapist.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver for the headset media button; the main screen keeps a field of this type but never
 * registers it, so it takes no action.
 */
public class MediaButtonReceiver extends BroadcastReceiver {

	/**
	 * Any broadcast that reaches this receiver is dropped.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
