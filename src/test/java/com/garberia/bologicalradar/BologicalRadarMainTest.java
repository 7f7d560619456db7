/*
 * Drives the radar screen, its Bluetooth LE service and the history screens under Robolectric,
 * with a simulated radar feeding samples through the GATT shadows. Live-session tests call
 * startSession, then advertise and acceptConnection, before any sample is sent. The idle helper
 * moves the looper clock, and loops that also sleep in real time wait for work the code does off
 * the main thread. setUp clears the record folders and the static session flags, since both
 * outlive a single test.
 */
package com.garberia.bologicalradar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.bologicalradar.util.BleServiceFlags;
import com.garberia.bologicalradar.util.ble.BluetoothLeService;
import com.garberia.bologicalradar.util.ble.RadarDeviceStandIn;
import com.garberia.bologicalradar.util.file.FileUtil;
import com.garberia.bologicalradar.util.pulse.RadarSignalProcessor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

/** The radar code reads System.currentTimeMillis; instrumenting its package puts it on the test's clock. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.garberia.bologicalradar")
public class BologicalRadarMainTest {
	private Application app;
	private BologicalRadarMain activity;
	private ServiceController<BluetoothLeService> serviceController;
	private final RadarDeviceStandIn radar = new RadarDeviceStandIn();

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
		// Records left by an earlier test would change the list counts and file checks, so both
		// record folders are emptied first.
		FileUtil.deleteFilesRecursively(new File(BleServiceFlags.TEXT_DIR));
		FileUtil.deleteFilesRecursively(new File(BleServiceFlags.TEMP_TEXT_DIR));
		// These statics are read by both the screen and the service, and they would otherwise keep
		// the previous test's session state.
		RadarSignalProcessor.deviceCode = "";
		BleServiceFlags.isRecording = false;
		BleServiceFlags.bound = false;
	}

	private void idle(long millis) {
		// Moves the main looper's clock forward by millis and runs every task that falls due in
		// that time, delayed posts included.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private BologicalRadarMain openRadar() {
		// As the settings panel does: new Intent(host, BologicalRadarMain.class).
		ActivityController<BologicalRadarMain> controller = Robolectric.buildActivity(BologicalRadarMain.class,
				new Intent(app, BologicalRadarMain.class)).setup();
		return controller.get();
	}

	/** Presses start; the system side starts the service the screen asked for. */
	private void startSession() {
		// Robolectric does not run services by itself. The test creates the service, maps its
		// binder to the component so that the screen's bindService reaches it, then delivers the
		// start intent the screen sent.
		serviceController = Robolectric.buildService(BluetoothLeService.class).create();
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BluetoothLeService.class),
				serviceController.get().onBind(null));
		activity.findViewById(AppResourceIds.ViewIds.main_btn_start_or_stop).performClick();
		// Two seconds of looper time let the click's posted or delayed follow-up work reach the
		// startService call that is checked next.
		idle(2000);
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(BluetoothLeService.class.getName(), started.getComponent().getClassName());
		serviceController.withIntent(started).startCommand(0, 1);
		idle(10);
	}

	/** Breathing at 15 per minute: 1.5 s above the quiet level out of every 4 s, a sample each 100 ms. */
	private void breathe(int seconds) {
		// Each second is 10 samples, and i % 40 places a sample in a 4 s cycle: i = 0..14 send 800
		// and i = 15..39 send 100. That gives 60 / 4 = 15 breaths a minute, the rate asserted
		// later.
		for (int i = 0; i < seconds * 10; i++) {
			// The radar's send returns false until the code has enabled notifications, so a
			// skipped connection step fails right here.
			assertTrue(radar.send(i % 40 < 15 ? 800 : 100));
			idle(100);
		}
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void bluetoothOffIsSwitchedOnWhenTheSessionStarts() {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		shadowOf(adapter).setEnabled(false);
		activity = openRadar();
		startSession();
		assertTrue(adapter.isEnabled());
		assertEquals(activity.getString(AppResourceIds.StringIds.bologicalradar_main_btn_close),
				text(AppResourceIds.ViewIds.main_btn_start_or_stop));
	}

	@Test
	public void connectsToTheRadarAndShowsRatesFromItsSamples() throws Exception {
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
		activity = openRadar();
		startSession();
		// advertise answers the scan the service started; acceptConnection then hands over the
		// service's GATT with the data characteristic. The short idles let each callback run
		// before the next step.
		radar.advertise();
		idle(10);
		radar.acceptConnection(serviceController.get());
		idle(10);
		// Confirms that the code wrote the enable value to the client config descriptor, which
		// every later send depends on.
		assertTrue(radar.notificationsOn());
		breathe(40);
		// Real time for processing that runs off the main thread, then looper time so that its
		// posted view updates run.
		Thread.sleep(250);
		idle(10);
		assertEquals(activity.getString(AppResourceIds.StringIds.bologicalradar_main_ble_connected),
				text(AppResourceIds.ViewIds.main_ble_state));
		// The rate views show a number followed by a unit, so only the first space-separated token
		// is compared.
		String breath = text(AppResourceIds.ViewIds.main_dynamic_breathing).split(" ")[0];
		String heart = text(AppResourceIds.ViewIds.main_dynamic_hr).split(" ")[0];
		assertEquals("15", breath);
		assertEquals("67", heart);
		assertTrue(activity.tempValues.size() >= 50);
		assertTrue(activity.breathValues.contains(0f) && java.util.Collections.max(activity.breathValues) > 260f);
		assertTrue(text(AppResourceIds.ViewIds.main_tv_test_time).startsWith(
				activity.getString(AppResourceIds.StringIds.bologicalradar_his_breathing_test_time)));
	}

	@Test
	public void savesTheRecordingUnderTheTypedNameAndRejectsAnEmptyName() throws Exception {
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
		activity = openRadar();
		startSession();
		radar.advertise();
		idle(10);
		radar.acceptConnection(serviceController.get());
		idle(10);
		breathe(5);
		// 02 BC: a low byte of 0x80 or more still reads as 700.
		assertTrue(radar.send(700));
		idle(100);
		activity.findViewById(AppResourceIds.ViewIds.main_btn_start_or_stop).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		EditText name = (EditText) dialog.findViewById(AppResourceIds.ViewIds.message);
		name.setText("");
		((Button) dialog.findViewById(AppResourceIds.ViewIds.positiveButton)).performClick();
		// An empty name only shows a toast; the dialog stays open for another try.
		assertEquals(activity.getString(AppResourceIds.StringIds.bologicalradar_his_isnothave_name),
				ShadowToast.getTextOfLatestToast());
		assertTrue(dialog.isShowing());

		name.setText("night1");
		((Button) dialog.findViewById(AppResourceIds.ViewIds.positiveButton)).performClick();
		// The saved file is named after the typed name, with a leading underscore and .txt added.
		File saved = new File(BleServiceFlags.TEXT_DIR, "_night1.txt");
		// Saving runs off the main thread behind a progress dialog. Up to 200 rounds of 10 ms real
		// time and 10 ms looper time wait for that dialog to close.
		for (int i = 0; i < 200 && activity.progressDialog.isShowing(); i++) {
			Thread.sleep(10);
			idle(10);
		}
		assertTrue(saved.exists());
		List<String> lines = Files.readAllLines(saved.toPath());
		// breathe(5) sent 50 samples, and those with i = 0..14 and 40..49 were 800, so 25 lines
		// end with 800.0; ten is only the floor that is checked.
		assertTrue(lines.stream().filter(l -> l.endsWith(",800.0")).count() >= 10);
		assertTrue(lines.stream().anyMatch(l -> l.endsWith(",700.0")));
		assertEquals(activity.getString(AppResourceIds.StringIds.bologicalradar_main_btn_start),
				text(AppResourceIds.ViewIds.main_btn_start_or_stop));
		assertTrue(activity.findViewById(AppResourceIds.ViewIds.main_btn_delete).isEnabled());
	}

	/**
	 * Writes 300 lines, 30 s of 100 ms samples, each a timestamp, a comma and a value. For i = 125
	 * that is 22:00:12:500 with 800.0, since 125 % 40 = 5 < 15. Minutes stay 0 because i / 600 is
	 * 0 for every i below 600.
	 */
	private void writeRecord(String fileName) throws Exception {
		File dir = new File(BleServiceFlags.TEXT_DIR);
		dir.mkdirs();
		try (FileWriter out = new FileWriter(new File(dir, fileName))) {
			for (int i = 0; i < 300; i++) {
				out.write(String.format("2026-12-13 22:%02d:%02d:%03d,%s\n", i / 600, (i / 10) % 60, (i % 10) * 100,
						i % 40 < 15 ? "800.0" : "100.0"));
			}
		}
	}

	@Test
	public void historyListReplaysARecordWithPauseAndFastForwardAndDeletesIt() throws Exception {
		writeRecord("_night1.txt");
		activity = openRadar();
		// Robolectric only records the started activity, so the test takes that intent and builds
		// the history screen from it.
		activity.findViewById(AppResourceIds.ViewIds.main_his).performClick();
		Intent open = shadowOf(activity).getNextStartedActivity();
		HistoricalRecords history = Robolectric.buildActivity(HistoricalRecords.class, open).setup().get();
		ListView list = (ListView) history.findViewById(AppResourceIds.ViewIds.his_lis);
		assertEquals(1, list.getAdapter().getCount());

		// A tap on the row starts the replay screen, with the record's file name passed as the
		// fileName extra.
		shadowOf(list).performItemClick(0);
		Intent replayIntent = shadowOf(history).getNextStartedActivity();
		assertEquals("_night1.txt", replayIntent.getStringExtra("fileName"));
		ActivityController<HisListShowView> replay = Robolectric.buildActivity(HisListShowView.class, replayIntent).setup();
		HisListShowView view = replay.get();
		TextView time = (TextView) view.findViewById(AppResourceIds.ViewIds.his_tv_test_time);
		// The replay loads the file off the main thread, and the loop waits up to 300 rounds for
		// the test-time label to be filled.
		for (int i = 0; i < 300 && time.getText().length() == 0; i++) {
			Thread.sleep(10);
			idle(10);
		}
		assertTrue(time.getText().toString().startsWith(
				view.getString(AppResourceIds.StringIds.bologicalradar_his_breathing_test_time)));

		Button pause = (Button) view.findViewById(AppResourceIds.ViewIds.his_tv_puse);
		pause.performClick();
		assertEquals(view.getString(AppResourceIds.StringIds.bologicalradar_history_go_on), pause.getText().toString());
		pause.performClick();
		assertEquals(view.getString(AppResourceIds.StringIds.bologicalradar_history_puse), pause.getText().toString());
		Button fast = (Button) view.findViewById(AppResourceIds.ViewIds.his_tv_fast);
		fast.performClick();
		assertEquals("快进2", fast.getText().toString());
		assertEquals(2, view.playbackThread.getSpeed());
		replay.pause().stop();

		// The long-press listener is called directly. Confirming its dialog deletes the file,
		// shows the no-data view and disables edit, because the list is now empty.
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
		Dialog dialog = ShadowDialog.getLatestDialog();
		((Button) dialog.findViewById(AppResourceIds.ViewIds.positiveButton)).performClick();
		assertFalse(new File(BleServiceFlags.TEXT_DIR, "_night1.txt").exists());
		assertEquals(View.VISIBLE, history.findViewById(AppResourceIds.ViewIds.his_nodata).getVisibility());
		assertFalse(history.findViewById(AppResourceIds.ViewIds.his_title_edit).isEnabled());
	}

	@Test
	public void leavingAsksFirstAndThenStopsTheRadarService() {
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
		activity = openRadar();
		startSession();
		radar.advertise();
		idle(10);
		radar.acceptConnection(serviceController.get());
		idle(10);
		breathe(3);
		activity.finish();
		// Calling finish() while a session runs only opens a confirmation dialog, and its negative
		// button keeps the screen open.
		assertFalse(activity.isFinishing());
		((Button) ShadowDialog.getLatestDialog().findViewById(AppResourceIds.ViewIds.negativeButton)).performClick();
		assertFalse(activity.isFinishing());
		activity.finish();
		((Button) ShadowDialog.getLatestDialog().findViewById(AppResourceIds.ViewIds.positiveButton)).performClick();
		assertTrue(activity.isFinishing());
		assertEquals(BluetoothLeService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void leavingWhileTheRadarIsNotFoundStopsTheScan() {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		shadowOf(adapter).setEnabled(true);
		activity = openRadar();
		startSession();
		// There is no advertise here, so the service's LE scan is still running with its single
		// callback registered.
		assertEquals(1, shadowOf(adapter).getLeScanCallbacks().size());
		activity.finish();
		((Button) ShadowDialog.getLatestDialog().findViewById(AppResourceIds.ViewIds.positiveButton)).performClick();
		// The test destroys the service itself, since stopService only records the stop under
		// Robolectric. The empty callback list after onDestroy shows that the scan was ended.
		serviceController.destroy();
		assertTrue(shadowOf(adapter).getLeScanCallbacks().isEmpty());
	}

	@Test
	public void longPressOnARecordOnlyAsksToDeleteIt() throws Exception {
		writeRecord("_night1.txt");
		// visible() attaches and lays out the window, so the first row has a position and a size
		// to touch.
		HistoricalRecords history = Robolectric.buildActivity(HistoricalRecords.class).setup().visible().get();
		ListView list = (ListView) history.findViewById(AppResourceIds.ViewIds.his_lis);
		View row = list.getChildAt(0);
		float x = row.getLeft() + row.getWidth() / 2f;
		float y = row.getTop() + row.getHeight() / 2f;
		long down = SystemClock.uptimeMillis();
		// A real down event, a wait past the long-press timeout, then an up event, so the list's
		// own gesture handling decides between a tap and a long press.
		list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		idle(ViewConfiguration.getLongPressTimeout() + 200);
		list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
		idle(500);

		// No replay screen may start: the long press must end at the delete dialog and must not
		// also count as a tap.
		assertEquals(null, shadowOf(history).getNextStartedActivity());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(history.getString(AppResourceIds.StringIds.bologicalradar_main_btn_delete_titler),
				((TextView) dialog.findViewById(AppResourceIds.ViewIds.title)).getText().toString());
	}

	@Test
	public void deleteButtonClearsAllRecords() throws Exception {
		writeRecord("_night1.txt");
		writeRecord("_night2.txt");
		activity = openRadar();
		View delete = activity.findViewById(AppResourceIds.ViewIds.main_btn_delete);
		// Delete is enabled on opening because records exist. One press removes both files, shows
		// the success toast and disables the button.
		assertTrue(delete.isEnabled());
		delete.performClick();
		assertEquals(0, new File(BleServiceFlags.TEXT_DIR).list().length);
		assertEquals("成功", ShadowToast.getTextOfLatestToast());
		assertFalse(delete.isEnabled());
	}

	@Test
	public void editModeRenamesTheTappedRecord() throws Exception {
		writeRecord("_night1.txt");
		HistoricalRecords history = Robolectric.buildActivity(HistoricalRecords.class).setup().get();
		TextView edit = (TextView) history.findViewById(AppResourceIds.ViewIds.his_title_edit);
		// Edit mode turns the header text into the finish label and changes a row tap from replay
		// to rename. The rename dialog is prefilled with the file name minus .txt.
		edit.performClick();
		assertEquals(history.getString(AppResourceIds.StringIds.bologicalradar_main_btn_finish), edit.getText().toString());
		ListView list = (ListView) history.findViewById(AppResourceIds.ViewIds.his_lis);
		shadowOf(list).performItemClick(0);
		assertEquals(null, shadowOf(history).getNextStartedActivity());
		Dialog dialog = ShadowDialog.getLatestDialog();
		EditText name = (EditText) dialog.findViewById(AppResourceIds.ViewIds.message);
		assertEquals("_night1", name.getText().toString());
		name.setText("morning");
		((Button) dialog.findViewById(AppResourceIds.ViewIds.positiveButton)).performClick();
		// A renamed file gets no leading underscore, unlike a saved recording.
		File renamed = new File(BleServiceFlags.TEXT_DIR, "morning.txt");
		// Renaming happens off the main thread, so only real time is waited for, up to 200 × 10
		// ms.
		for (int i = 0; i < 200 && !renamed.exists(); i++) {
			Thread.sleep(10);
		}
		idle(10);
		assertTrue(renamed.exists());
		assertFalse(new File(BleServiceFlags.TEXT_DIR, "_night1.txt").exists());
	}
}
