/*
 * Simulates JPush delivery by broadcasting ACTION_NOTIFICATION_RECEIVED to the app's own package.
 * It then reads the newest notification from the shadow NotificationManager and fires its content
 * intent to see which activity starts. The extras are a JSON string: a url leads to ComWebActivity
 * with a URL extra, empty extras lead to MainActivity, and smg_type 2 with nobody logged in shows
 * nothing.
 */
package com.garberia.hypnotherapist.util.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garberia.hypnotherapist.MainActivity;
import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.vip.ComWebActivity;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JPushReceiverTest {

	/** Delivers a push as JPush does: a broadcast to the app's receiver. */
	private Notification push(Application app, String message, String extras) {
		// The category and package are set to the app's package so that the broadcast reaches only
		// the app's receiver.
		app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
				.addCategory(app.getPackageName()).setPackage(app.getPackageName())
				.putExtra(JPushInterface.EXTRA_MESSAGE, message).putExtra(JPushInterface.EXTRA_EXTRA, extras)
				.putExtra(JPushInterface.EXTRA_MSG_ID, "m1"));
		// The receiver runs on the main looper, so idling is needed before any notification can be
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
				.getAllNotifications();
		// The newest notification is returned, or null when none was shown, which is what the
		// logged-out test checks for.
		return shown.isEmpty() ? null : shown.get(shown.size() - 1);
	}

	private Intent click(Application app, Notification notification) throws Exception {
		// Sending the PendingIntent starts its activity in the shadow app, and that intent is then
		// taken from the started-activity queue.
		notification.contentIntent.send();
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void aPushWithALinkShowsItsNotificationAndTheClickOpensThePage() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Notification shown = push(app, "Time to sleep", "{\"title\":\"Tonight\",\"url\":\"http://127.0.0.1/tonight\"}");
		assertTrue(shown != null);
		Intent opened = click(app, shown);
		assertEquals(ComWebActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("http://127.0.0.1/tonight", opened.getStringExtra("URL"));
	}

	@Test
	public void aPushWithoutExtrasOpensTheMainScreen() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent opened = click(app, push(app, "Hello", ""));
		assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
	}

	@Test
	public void aMemberMessageIsNotShownToSomeoneLoggedOut() {
		Application app = RuntimeEnvironment.getApplication();
		assertEquals(null, push(app, "New comment", "{\"smg_type\":2}"));
	}

	/** JPush hands a notification's text over as its alert, not as a custom message. */
	@Test
	public void aNotificationShowsItsAlertText() {
		Application app = RuntimeEnvironment.getApplication();
		// Unlike push, this broadcast carries only EXTRA_ALERT and no EXTRA_MESSAGE, with its own
		// message id.
		app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
				.addCategory(app.getPackageName()).setPackage(app.getPackageName())
				.putExtra(JPushInterface.EXTRA_ALERT, "Time to sleep").putExtra(JPushInterface.EXTRA_MSG_ID, "m2"));
		shadowOf(Looper.getMainLooper()).idle();
		List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
				.getAllNotifications();
		// contentView is a RemoteViews, so it is inflated into a real FrameLayout before R.id.text
		// can be read.
		TextView text = (TextView) shown.get(shown.size() - 1).contentView.apply(app, new FrameLayout(app))
				.findViewById(R.id.text);
		assertEquals("Time to sleep", text.getText().toString());
	}
}
