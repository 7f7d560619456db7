/*
 * Sends ACTION_HEADSET_PLUG broadcasts to a HeadsetPlugReceiver registered on the Config
 * application, then checks AppConstants.IS_CHANGED and the message codes posted to the Handler
 * given through setPageHandler.
 */
package com.garberia.hypnotherapist.util.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.config.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Config.class)
public class HeadsetPlugReceiverTest {

	private void plug(Config app, int state, int microphone) {
		// These are the platform's headset extras: a state of 1 means plugged in and 0 unplugged,
		// and a microphone of 1 means the headset has one.
		app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", state).putExtra("microphone", microphone));
		// Idling delivers the broadcast and any message it posts to the page handler before the
		// assertions run.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void pluggingAHeadsetWithMicrophoneIsNoticedAndTheOpenPageIsTold() {
		Config app = (Config) RuntimeEnvironment.getApplication();
		final List<Integer> told = new ArrayList<Integer>();
		app.setPageHandler(new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				told.add(msg.what);
			}
		});
		// Registered as MainActivity.registerHeadsetReceiver does.
		app.registerReceiver(new HeadsetPlugReceiver(), new IntentFilter(Intent.ACTION_HEADSET_PLUG));

		plug(app, 1, 1);
		// IS_CHANGED is true only for a headset with a microphone. Unplugging clears it, and a
		// plug without a microphone leaves it false.
		assertTrue(AppConstants.IS_CHANGED);
		plug(app, 0, 0);
		assertFalse(AppConstants.IS_CHANGED);
		plug(app, 1, 0);
		assertFalse(AppConstants.IS_CHANGED);
		// Each of the three broadcasts posts one message to the page, and the first message
		// carries what 3.
		assertEquals(3, told.size());
		assertEquals(Integer.valueOf(3), told.get(0));
	}
}
