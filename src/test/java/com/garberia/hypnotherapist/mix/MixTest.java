/*
 * Exercises the custom-mix screens under Robolectric: picking sounds on ChangeMixActivity, naming
 * and saving on CustomMixActivity, the cover picture, sharing to unlock My audio, and scanning,
 * importing, deleting and uploading local tracks. setUp takes the database handle from
 * MixDb.create and logs the user out, and the tests check saved rows through MixDb queries on that
 * handle. Screens are moved between with next, which consumes the intent the previous screen
 * started and builds the target activity from it, keeping the extras the app passed. Grid taps go
 * through tap, which builds the cell, clicks it and runs the main looper, so posted work has
 * happened before the assertions run.
 */
package com.garberia.hypnotherapist.mix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;

import com.garberia.hypnotherapist.MainActivity;
import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.omeview.SharePopupWindow;
import com.garberia.hypnotherapist.util.uploadmusic.entity.UploadState;
import com.garberia.hypnotherapist.util.uploadmusic.service.UploadService;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Custom mixes: built from sounds and saved, renamed, and local music scanned in. */
@RunWith(RobolectricTestRunner.class)
public class MixTest {

	SQLiteDatabase db;

	@Before
	public void setUp() {
		// Every check on saved rows in this class reads through this handle.
		db = MixDb.create(RuntimeEnvironment.getApplication());
		// Logged out: a new cover stays on the device (logged in, it is uploaded first).
		AppPreferences.setMemberId(RuntimeEnvironment.getApplication(), -1);
		AppPreferences.setClientKey(RuntimeEnvironment.getApplication(), null);
	}

	/**
	 * Runs only the tasks already due on the main looper, such as work a click posts.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Up to 200 rounds of a 25 ms real sleep and 100 ms of looper time, about 5 s real and 20 s of
	 * looper time. A final check then fails with "timed out".
	 */
	static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		assertTrue("timed out", done.getAsBoolean());
	}

	/**
	 * The cell is built through the adapter and passed to performItemClick, so listeners that use
	 * the clicked view get a real cell rather than null.
	 */
	static void tap(AdapterView<?> grid, int position) {
		View cell = grid.getAdapter().getView(position, null, grid);
		grid.performItemClick(cell, position, position);
		idle();
	}

	/**
	 * Consumes the next activity started from `from`, fails if there is none or it is of another
	 * class, and sets up the target from that same intent so its extras reach it.
	 */
	static <T extends Activity> T next(Activity from, Class<T> c) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing started", intent);
		assertEquals(c.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(c, intent).setup().get();
	}

	@Test
	public void buildNameAndSaveACustomMix() {
		ChangeMixActivity mixing = Robolectric.buildActivity(ChangeMixActivity.class).setup().get();
		// One sound from the brainwave grid and two from the other grid go in, one tap each.
		tap((GridView) mixing.findViewById(R.id.mixing_bbt), 0);
		tap((GridView) mixing.findViewById(R.id.mixing_other), 0);
		tap((GridView) mixing.findViewById(R.id.mixing_other), 1);
		LinearLayout selected = (LinearLayout) mixing.findViewById(R.id.mixing_selected_layout);
		assertEquals(3, selected.getChildCount());
		// The last sound added is the one the volume bar sets.
		SeekBar volume = (SeekBar) mixing.findViewById(R.id.mixing_seekbar);
		// setProgress alone reports the change as not from the user. The listener's callbacks are
		// therefore called by hand with fromUser true, between start and stop of tracking as a
		// drag would run them. Progress 30 is stored as volume 0.3.
		SeekBar.OnSeekBarChangeListener l = shadowOf(volume).getOnSeekBarChangeListener();
		l.onStartTrackingTouch(volume);
		volume.setProgress(30);
		l.onProgressChanged(volume, 30, true);
		l.onStopTrackingTouch(volume);

		mixing.findViewById(R.id.mixing_save).performClick();
		CustomMixActivity save = next(mixing, CustomMixActivity.class);
		EditText name = (EditText) save.findViewById(R.id.custom_mix_audio_name_edit);
		// With no custom mix saved yet, the name field suggests the first default name.
		assertEquals("混音_1", name.getText().toString());
		name.setText("Deep sleep");
		save.findViewById(R.id.title_btn_right).performClick();
		idle();

		// Saving finishes the screen and writes the mix row, three sound rows and one sync row;
		// sound 21, the last one added, carries volume 0.3.
		assertTrue(save.isFinishing());
		String id = MixDb.string(db, "select id from mix_custom where name=?", "Deep sleep");
		assertNotNull(id);
		assertEquals(3, MixDb.count(db, "select count(*) from mix_audio_custom where mix_id=?", id));
		assertEquals(1, MixDb.count(db, "select count(*) from mix_audio_custom where mix_id=? and audio_id='21' and abs(volume - 0.3) < 0.001", id));
		assertEquals(1, MixDb.count(db, "select count(*) from mix_audio_sync where mix_id=?", id));
	}

	/** A sound added within a second of a shake stays in the mix: the change cancels the shake's shuffle. */
	@Test
	public void aSoundAddedJustAfterAShakeIsKept() {
		// Three more sounds, 22 to 24, are seeded before the screen builds its grids.
		for (int id = 22; id <= 24; id++) {
			db.execSQL("insert into audio_new(audioId, type, path, name, status) values(?, 2, 'bbt10hz', ?, 1)", new Object[] { id, "Sea " + id });
		}
		// Only create runs here, so the accelerometer exists before start and resume, when a
		// listener the activity registers can attach to it.
		ActivityController<ChangeMixActivity> controller = Robolectric.buildActivity(ChangeMixActivity.class).create();
		SensorManager sensors = (SensorManager) controller.get().getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		ChangeMixActivity mixing = controller.start().resume().visible().get();
		tap((GridView) mixing.findViewById(R.id.mixing_bbt), 0);
		// A reading of 25 on the y axis is the shake.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] { 0, 25, 0 }).build());
		tap((GridView) mixing.findViewById(R.id.mixing_other), 1);
		// Two seconds of looper time run past the one-second window, so any delayed shuffle would
		// have fired by now.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// Two entries remain: the brainwave sound and the one added after the shake.
		assertEquals(2, ((LinearLayout) mixing.findViewById(R.id.mixing_selected_layout)).getChildCount());
	}

	/** The info button of the mixing screen explains the brainwave sounds. */
	@Test
	public void infoButtonExplainsTheBrainwaveSounds() {
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // undeclared screens fail as on a phone
		ChangeMixActivity mixing = Robolectric.buildActivity(ChangeMixActivity.class).setup().get();
		mixing.findViewById(R.id.title_ib_right).performClick();
		BBTExplainActivity explain = next(mixing, BBTExplainActivity.class);
		ListView list = (ListView) explain.findViewById(R.id.bbtexplain_listview);
		String[] titles = explain.getResources().getStringArray(R.array.bbt_explain_title);
		// There is one list row per title in the string array, and row 2 shows the third title.
		assertEquals(titles.length, list.getAdapter().getCount());
		assertEquals(titles[2], ((Map) list.getAdapter().getItem(2)).get("title"));
	}

	/** My audio is locked until a share is reported done; a cancelled share leaves it locked. */
	@Test
	public void myAudioOpensOnceAShareIsDone() {
		// With the shared flag false, My audio starts locked.
		AppPreferences.setIsShareAudio(RuntimeEnvironment.getApplication(), false);
		ChangeMixActivity mixing = Robolectric.buildActivity(ChangeMixActivity.class).setup().get();
		GridView local = (GridView) mixing.findViewById(R.id.mixing_local);
		// Share posts collect in this list; each tap on a share target adds one, and its report
		// call hands a result code back to the app.
		List<UMSocialService.Post> shares = UMServiceFactory.getUMSocialService("com.umeng.share").getReceived();
		tap(local, 0);
		// Tapping the locked cell shows a dialog whose positive button opens the share popup.
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
		SharePopupWindow.getInstance(mixing).getContentView().findViewById(R.id.share_qq).performClick();
		shares.get(shares.size() - 1).report(40000); // cancelled
		tap(local, 0);
		// After the cancelled share a further tap starts no activity, so My audio stays locked.
		assertNull(shadowOf(mixing).getNextStartedActivity());

		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
		SharePopupWindow.getInstance(mixing).getContentView().findViewById(R.id.share_wx).performClick();
		// A report of 200 marks this share as done, and the next tap opens My audio.
		shares.get(shares.size() - 1).report(200);
		tap(local, 0);
		next(mixing, MyAudioActivity.class);
	}

	/**
	 * The list is populated first so that getItemAtPosition reads the current adapter data.
	 */
	static String name(ListView list, int position) {
		shadowOf(list).populateItems();
		return (String) ((Map) list.getItemAtPosition(position)).get("name");
	}

	/** The mix page's add button opens the mixing screen; the saved mix is listed on return, and edited from its share popup. */
	@Test
	public void addAMixFromTheMixPageThenEditIt() {
		AppPreferences.setAppVersionCode(RuntimeEnvironment.getApplication(), 1);
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		// Four seconds of looper time let delayed startup work finish before the mix page is
		// opened.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		main.get().findViewById(R.id.btn1).performClick();
		ListView list = (ListView) main.get().findViewById(R.id.fragment_mix_listview);
		// With no custom mix saved, the first row is the built-in Forest night.
		assertEquals("Forest night", name(list, 0));
		// Started activities are cleared so next reads the one that the add button starts.
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

		main.get().findViewById(R.id.fragment_mix_addmix).performClick();
		ChangeMixActivity mixing = next(main.get(), ChangeMixActivity.class);
		// Main is paused while the mixing screen covers it and resumed after the save, as on a
		// phone, and the list is read only after that resume.
		main.pause();
		tap((GridView) mixing.findViewById(R.id.mixing_bbt), 0);
		mixing.findViewById(R.id.mixing_save).performClick();
		CustomMixActivity save = next(mixing, CustomMixActivity.class);
		EditText nameEdit = (EditText) save.findViewById(R.id.custom_mix_audio_name_edit);
		// An empty name disables the save button, and any text enables it again.
		nameEdit.setText("");
		assertTrue(!save.findViewById(R.id.title_btn_right).isEnabled());
		nameEdit.setText("Evening");
		assertTrue(save.findViewById(R.id.title_btn_right).isEnabled());
		save.findViewById(R.id.title_btn_right).performClick();
		idle();
		// Saving finishes the mixing screen as well as the naming screen.
		assertTrue(mixing.isFinishing());
		main.resume();
		// The new custom mix is listed first, ahead of the built-in ones.
		assertEquals("Evening", name(list, 0));

		// The row's share button opens the popup, and its edit entry reopens the mixing screen for
		// this mix.
		list.getChildAt(0).findViewById(R.id.share).performClick();
		SharePopupWindow.getInstance(main.get()).getContentView().findViewById(R.id.share_edit).performClick();
		ChangeMixActivity editing = next(main.get(), ChangeMixActivity.class);
		main.pause();
		editing.findViewById(R.id.mixing_save).performClick();
		CustomMixActivity rename = next(editing, CustomMixActivity.class);
		((EditText) rename.findViewById(R.id.custom_mix_audio_name_edit)).setText("Late evening");
		rename.findViewById(R.id.title_btn_right).performClick();
		idle();
		main.resume();
		assertEquals("Late evening", name(list, 0));
		// Still only one custom row: editing renamed the mix rather than adding another.
		assertEquals(1, MixDb.count(db, "select count(*) from mix_custom"));
		main.pause().stop().destroy();
	}

	@Test
	public void renameASavedMix() {
		// Mix 5 starts with sound 1 at volume 0.5.
		db.execSQL("insert into mix_custom(id, name, icon) values(5, 'Old name', '')");
		db.execSQL("insert into mix_audio_custom(mix_id, audio_id, volume) values(5, '1', '0.5')");
		CustomMixActivity save = Robolectric.buildActivity(CustomMixActivity.class, editIntent(5, "Old name")).setup().get();
		EditText name = (EditText) save.findViewById(R.id.custom_mix_audio_name_edit);
		assertEquals("Old name", name.getText().toString());
		name.setText("New name");
		save.findViewById(R.id.title_btn_right).performClick();
		idle();

		assertEquals("New name", MixDb.string(db, "select name from mix_custom where id=5"));
		// The 0.8 carried by the edit intent reaches mix_audio_custom, where the row held 0.5
		// before.
		assertEquals(1, MixDb.count(db, "select count(*) from mix_audio_custom where mix_id=5 and abs(volume - 0.8) < 0.001"));
	}

	/** The cover picture: chosen from the album, cropped, kept with the mix. */
	@Test
	public void changeTheCoverOfASavedMix() throws Exception {
		db.execSQL("insert into mix_custom(id, name, icon) values(6, 'Night', '')");
		db.execSQL("insert into mix_audio_custom(mix_id, audio_id, volume) values(6, '1', '0.5')");
		CustomMixActivity save = Robolectric.buildActivity(CustomMixActivity.class, editIntent(6, "Night")).setup().get();
		// The cover layout opens a chooser dialog, and its album button starts a pick for a
		// result.
		save.findViewById(R.id.custom_mix_cover_layout).performClick();
		android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.changeAvatarDialog_album).performClick();
		Intent pick = shadowOf(save).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());

		// A real 300x300 JPEG is written where the pick result will point.
		File picture = new File(Environment.getExternalStorageDirectory(), "DCIM/beach.jpg");
		picture.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(picture);
		android.graphics.Bitmap.createBitmap(300, 300, android.graphics.Bitmap.Config.ARGB_8888)
				.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		// Both picture folders are created up front, ahead of the crop result and the save.
		com.garberia.hypnotherapist.util.photo.BitmapUtil.userDir.mkdirs();
		new File(Environment.getExternalStorageDirectory(), "garberia/hypnotherapist/user/mixpic").mkdirs();
		// Returning the picture's file Uri from the pick makes the screen start a crop for a
		// result.
		shadowOf(save).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
		Intent crop = shadowOf(save).getNextStartedActivityForResult().intent;
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		// The crop result carries a 150x150 bitmap in its data extra, as a crop activity returns
		// it.
		shadowOf(save).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data",
				android.graphics.Bitmap.createBitmap(150, 150, android.graphics.Bitmap.Config.ARGB_8888)));

		save.findViewById(R.id.title_btn_right).performClick();
		idle();
		String icon = MixDb.string(db, "select icon from mix_custom where id=6");
		// The saved icon is a name of the form hypnotherapist_….jpg, and that file exists in the
		// mixpic folder.
		assertTrue(icon, icon.startsWith("hypnotherapist_") && icon.endsWith(".jpg"));
		assertTrue(new File(Environment.getExternalStorageDirectory(), "garberia/hypnotherapist/user/mixpic/" + icon).exists());
	}

	/**
	 * Builds the extras CustomMixActivity reads in edit mode: the edit flag, the current name, the
	 * mix id, and a list of lists holding one sound map (audio 1, type 1, path bbt10hz, volume
	 * 0.8).
	 */
	static Intent editIntent(int id, String name) {
		HashMap<String, String> sound = new HashMap<String, String>();
		sound.put("audioId", "1");
		sound.put("type", "1");
		sound.put("path", "bbt10hz");
		sound.put("name", "Builtin 1");
		sound.put("volume", "0.8");
		ArrayList<Object> items = new ArrayList<Object>();
		items.add(new ArrayList<Object>(java.util.Collections.singletonList(sound)));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomMixActivity.class)
				.putExtra("edit", true).putExtra("editname", name).putExtra("changeid", id);
		// The raw cast lets the list of lists of maps pass through the CharSequence list extra,
		// whose element type is checked only at compile time.
		intent.putCharSequenceArrayListExtra("arraylist", (ArrayList) items);
		return intent;
	}

	@Test
	public void aNameTakenByABuiltInMixIsRefused() {
		ChangeMixActivity mixing = Robolectric.buildActivity(ChangeMixActivity.class).setup().get();
		tap((GridView) mixing.findViewById(R.id.mixing_bbt), 0);
		mixing.findViewById(R.id.mixing_save).performClick();
		CustomMixActivity save = next(mixing, CustomMixActivity.class);
		((EditText) save.findViewById(R.id.custom_mix_audio_name_edit)).setText("Forest night");
		save.findViewById(R.id.title_btn_right).performClick();
		idle();
		// A name used by a built-in mix saves no custom row.
		assertEquals(0, MixDb.count(db, "select count(*) from mix_custom"));
	}

	/** A second mix saved under a name already taken is offered the overwrite, which replaces the first. */
	@Test
	public void aSecondMixUnderATakenNameOverwritesTheFirst() {
		CustomMixActivity save = null;
		// Round 1 saves one sound as Deep sleep; round 2 saves two sounds under the same name,
		// which brings up the overwrite question.
		for (int sounds = 1; sounds <= 2; sounds++) {
			ChangeMixActivity mixing = Robolectric.buildActivity(ChangeMixActivity.class).setup().get();
			tap((GridView) mixing.findViewById(R.id.mixing_bbt), 0);
			if (sounds == 2) {
				tap((GridView) mixing.findViewById(R.id.mixing_other), 1);
			}
			mixing.findViewById(R.id.mixing_save).performClick();
			save = next(mixing, CustomMixActivity.class);
			((EditText) save.findViewById(R.id.custom_mix_audio_name_edit)).setText("Deep sleep");
			save.findViewById(R.id.title_btn_right).performClick();
			idle();
		}
		// the screen stays open under the overwrite question
		assertTrue(!save.isFinishing());
		// Confirming the overwrite leaves one Deep sleep row, which now holds the two sounds of
		// the second mix.
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
		idle();
		assertEquals(1, MixDb.count(db, "select count(*) from mix_custom where name='Deep sleep'"));
		String id = MixDb.string(db, "select id from mix_custom where name='Deep sleep'");
		assertEquals(2, MixDb.count(db, "select count(*) from mix_audio_custom where mix_id=?", id));
	}

	/** A grid cell reused for another track shows that track, and the track picked before stays in the strip. */
	@Test
	public void aReusedCellShowsItsOwnTrackAndThePickStaysInTheStrip() throws Exception {
		// Two empty track files, calm and sea, are stored as imported local tracks.
		for (String name : new String[] { "calm", "sea" }) {
			File track = new File(RuntimeEnvironment.getApplication().getFilesDir(), name + ".mp3");
			track.createNewFile();
			db.execSQL("insert into audio_new(localId, memberId, path, url, type, name, status) values(?, -1, ?, ?, 0, ?, 1)",
					new Object[] { name, track.getPath(), track.getPath(), name });
		}
		ChangeMixActivity mixing = Robolectric.buildActivity(ChangeMixActivity.class).setup().get();
		GridView local = (GridView) mixing.findViewById(R.id.mixing_local);
		// Position 0 of the local grid is the My audio cell, so 1 is calm and 2 is sea.
		View cell = local.getAdapter().getView(1, null, local);
		local.performItemClick(cell, 1, 1);
		idle();
		// scrolled out of sight, the cell comes back for the next track
		cell = local.getAdapter().getView(2, cell, local);
		assertEquals("sea", ((android.widget.TextView) cell.findViewById(R.id.mixing_item_text)).getText().toString());
		LinearLayout selected = (LinearLayout) mixing.findViewById(R.id.mixing_selected_layout);
		// The strip entry's tag holder still refers to calm, the track picked before the cell was
		// reused.
		assertEquals("calm", ((ChangeMixActivity.ItemHolder) selected.getChildAt(0).getTag()).getData().get("name"));
	}

	/** Music put on the storage card is scanned, chosen and imported; the mixing screen then offers it. */
	@Test
	public void scanMusicAndAddATrack() throws Exception {
		File music = new File(Environment.getExternalStorageDirectory(), "Music");
		music.mkdirs();
		// Of the three files, notes.txt is not music and must be left out of the scan.
		for (String f : new String[] { "calm.mp3", "sea.ogg", "notes.txt" }) {
			FileOutputStream out = new FileOutputStream(new File(music, f));
			out.write(new byte[] { 1, 2, 3 });
			out.close();
		}
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // undeclared screens fail as on a phone
		// My audio's add button starts the scan.
		MyAudioActivity myAudio = Robolectric.buildActivity(MyAudioActivity.class).setup().get();
		myAudio.findViewById(R.id.title_ib_right).performClick();
		ScanMusicActivity scan = next(myAudio, ScanMusicActivity.class);
		// await checks with peek, which leaves the intent for next to consume.
		await(() -> shadowOf(scan).peekNextStartedActivity() != null);
		ChooseMusicActivity choose = next(scan, ChooseMusicActivity.class);
		ListView list = (ListView) choose.findViewById(R.id.mix_choose_music_list);
		// Only the mp3 and the ogg file are listed.
		assertEquals(2, list.getAdapter().getCount());
		choose.findViewById(R.id.mix_choose_music_check_choose_all).performClick();
		choose.findViewById(R.id.mix_choose_music_import_btn).performClick();
		idle();
		assertTrue(choose.isFinishing());
		// Choosing all and importing stores both tracks as type 0 with status 1.
		assertEquals(2, MixDb.count(db, "select count(*) from audio_new where type=0 and status=1"));

		ChangeMixActivity mixing = Robolectric.buildActivity(ChangeMixActivity.class).setup().get();
		GridView local = (GridView) mixing.findViewById(R.id.mixing_local);
		assertEquals(3, local.getAdapter().getCount()); // the "my audio" cell and the two tracks
	}

	/** An imported track (known by its localId until uploaded) is deleted from my audio by a long press. */
	@Test
	public void deleteAnImportedTrackFromMyAudio() throws Exception {
		// The track is known only by localId 4711, so deletion must find it by that id.
		File track = new File(RuntimeEnvironment.getApplication().getFilesDir(), "hum.mp3");
		track.createNewFile();
		db.execSQL("insert into audio_new(localId, memberId, path, url, type, name, status) values('4711', -1, ?, ?, 0, 'hum', 1)",
				new Object[] { track.getPath(), track.getPath() });
		MyAudioActivity myAudio = Robolectric.buildActivity(MyAudioActivity.class).setup().get();
		ListView list = (ListView) myAudio.findViewById(R.id.my_audio_list);
		// The long-click listener is called directly, with a null view, for row 0.
		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
		idle();
		assertEquals(0, MixDb.count(db, "select count(*) from audio_new where localId='4711'"));
		// Both the row and the list entry are gone.
		assertEquals(0, list.getAdapter().getCount());
	}

	/** A tap on a track whose upload was paused resumes the upload. */
	@Test
	public void aTapOnAPausedUploadResumesTheUpload() throws Exception {
		// The track row is stored with status 2.
		File track = new File(RuntimeEnvironment.getApplication().getFilesDir(), "lullaby.mp3");
		track.createNewFile();
		db.execSQL("insert into audio_new(localId, memberId, path, url, type, name, status) values('4712', -1, ?, ?, 0, 'lullaby', 2)",
				new Object[] { track.getPath(), track.getPath() });
		// The paused state and the size are keyed by the path, which is also the url column here.
		UploadState.pausedByUrl.put(track.getPath(), true);
		UploadState.sizesByUrl.put(track.getPath(), 3);
		MyAudioActivity myAudio = Robolectric.buildActivity(MyAudioActivity.class).setup().get();
		// Services started during setup are cleared, so the next one read is the one started by
		// the tap.
		shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
		((ListView) myAudio.findViewById(R.id.my_audio_list)).performItemClick(null, 0, 0);
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(UploadService.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void emptyStorageGivesTheNoAudioMessage() throws Exception {
		// The scan runs with no music files written in this test.
		ScanMusicActivity scan = Robolectric.buildActivity(ScanMusicActivity.class).setup().get();
		await(() -> shadowOf(scan).peekNextStartedActivity() != null);
		ChooseMusicActivity choose = next(scan, ChooseMusicActivity.class);
		// With nothing found, the no-audio tip is shown.
		assertEquals(View.VISIBLE, choose.findViewById(R.id.mix_choose_music_no_audio_tips_tv).getVisibility());
		choose.findViewById(R.id.mix_choose_music_import_btn).performClick();
		idle();
		// Importing from the empty list adds no local track rows.
		assertEquals(0, MixDb.count(db, "select count(*) from audio_new where type=0"));
	}
}
