/*
 * Robolectric tests for DownPhotoUtil's downloads: each test registers bytes on the local
 * AppServer, asks DownPhotoUtil to fetch them, and checks the file written and any message posted
 * to a Handler. The downloads run on other threads, so the tests poll with real sleeps. Where a
 * message is expected, they also advance the main looper so the Handler receives it. The failure
 * cases check that no file is left behind, so that a second call after the server gains the file
 * downloads it again.
 */
package com.garberia.hypnotherapist.util.photo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.data.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.AppServer;

/** A file download (the mix cover icon) from the server replacement to the file and the Handler. */
@RunWith(RobolectricTestRunner.class)
public class FileDownloadTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private Context context;
	private final List<Message> received = new ArrayList<>();
	private Handler handler;

	@Before
	public void setUp() throws Exception {
		// The server is started before every test because each test builds its URLs from
		// AppServer.get().baseUrl().
		AppServer.start();
		context = RuntimeEnvironment.getApplication();
		handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				// The looper recycles a Message once handleMessage returns, so a copy is kept to
				// read its what afterwards.
				received.add(Message.obtain(msg));
			}
		};
	}

	/** Runs the main looper for a while, or until something arrived. */
	private void await() throws InterruptedException {
		// Each round sleeps 50 ms of real time and advances the looper by 100 ms. The loop stops
		// at the first message or after 40 rounds, about 2 s of real time.
		for (int i = 0; i < 40 && received.isEmpty(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}

	@Test
	public void iconIsDownloadedToItsFile() throws Exception {
		byte[] png = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4};
		AppServer.get().file("/hypnotist/mixicon/42.png", png);
		File icon = new File(tmp.getRoot(), "42.png");
		DownPhotoUtil.downloadMixAudioIcon(context, AppServer.get().baseUrl() + "/hypnotist/mixicon/42.png", icon, handler);
		await();
		assertEquals(1, received.size());
		// The test expects exactly one message, whose what is 10000002, and a file holding exactly
		// the served bytes.
		assertEquals(10000002, received.get(0).what);
		assertArrayEquals(png, Files.readAllBytes(icon.toPath()));
	}

	@Test
	public void aMissingFileSendsNothingAndLeavesNoFile() throws Exception {
		File icon = new File(tmp.getRoot(), "43.png");
		DownPhotoUtil.downloadMixAudioIcon(context, AppServer.get().baseUrl() + "/hypnotist/mixicon/43.png", icon, handler);
		// The loop runs at least 10 rounds (about 0.5 s) so a failing download has time to create
		// and remove a file. After that it continues only while the file still exists, up to 40
		// rounds.
		for (int i = 0; i < 40 && (i < 10 || icon.exists()); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		assertTrue(received.isEmpty());
		// no empty file stays behind to pass for the icon, so a later call downloads again
		assertTrue(!icon.exists());
	}

	/** Waits on the download threads for at most two seconds. */
	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Only files on disk are checked here, so the looper is not advanced. On a timeout the
		// method returns quietly and the assertions that follow fail.
		for (int i = 0; i < 40 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
		}
	}

	/** The loading page's ad picture: a download that failed is tried again at the next ad check. */
	@Test
	public void anAdPictureThatFailedToDownloadIsFetchedAtTheNextCheck() throws Exception {
		String url = AppServer.get().baseUrl() + "/hypnotist/ad/night.png";
		File pic = new File(Environment.getExternalStorageDirectory() + "/garberia/hypnotherapist/user/ad/main_night.png");
		DownPhotoUtil.downloadADPic(context, 0, url);
		// The server has no file yet, so this first download fails. The wait gives it time to
		// leave no picture behind before the bytes are registered.
		waitFor(() -> !pic.exists());
		byte[] png = {(byte) 0x89, 'P', 'N', 'G', 5, 6, 7, 8};
		AppServer.get().file("/hypnotist/ad/night.png", png);
		DownPhotoUtil.downloadADPic(context, 0, url);
		// The flag is checked right after the second call, before its download thread has
		// necessarily finished writing.
		assertTrue(SharedPreferencesUtil.getNewAD2LoadPage(context));
		waitFor(() -> pic.length() == png.length);
		assertArrayEquals(png, Files.readAllBytes(pic.toPath()));
	}

	/** The settings page's shop picture: a "not found" answer is not kept as the picture. */
	@Test
	public void aPictureAnsweredNotFoundIsFetchedWhenShownAgain() throws Exception {
		String url = AppServer.get().baseUrl() + "/hypnotist/goods/shop.png";
		File pic = new File(Environment.getExternalStorageDirectory() + "/garberia/hypnotherapist/goods/shop.png");
		ImageView image = new ImageView(context);
		DownPhotoUtil.isExistPic(context, url, image, R.drawable.shop);
		// The wait ends when the file is absent or has content. The assertion after it then
		// requires that the "not found" answer was not kept.
		waitFor(() -> !pic.exists() || pic.length() > 0);
		assertFalse(pic.exists());
		byte[] png = {(byte) 0x89, 'P', 'N', 'G', 9, 9};
		AppServer.get().file("/hypnotist/goods/shop.png", png);
		DownPhotoUtil.isExistPic(context, url, image, R.drawable.shop);
		waitFor(() -> pic.length() == png.length);
		assertArrayEquals(png, Files.readAllBytes(pic.toPath()));
	}
}
