/*
 * Runs the cover screen: it loads stored sound mixes from a local database, builds up to six
 * MediaPlayer instances for the selected mix, and plays them together under an optional sleep
 * timer and fade-out. The shared preferences file "setting" carries state between this screen and
 * others: the current mix index ("coverarg"), timer minutes ("savetime"), whether the mix must be
 * reloaded before playing ("save"), and the background index ("bgk"). loadData fills the name and
 * id arrays from three mix tables. loadListener then rebuilds the static players in MusicPlayer
 * for the mix at musick, and the play button starts them along with the MyCount and MyCount1
 * timers. A polling thread keeps the volume seek bar in step with the system music volume.
 */
package com.garberia.hypnotherapist.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.adsmogo.adview.AdsMogoLayout;
import com.garberia.hypnotherapist.MusicPlayer;
import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.absleep.Step;
import com.garberia.hypnotherapist.dao.DBHelper;
import com.garberia.hypnotherapist.util.ShowDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.NotificationType;
import com.umeng.fb.UMFeedbackService;

import java.io.IOException;

public class CoverActivity extends Activity implements
		GestureDetector.OnGestureListener, ViewSwitcher.ViewFactory {

	/**
	 * Created lazily in onCreate, onCreateOptionsMenu or the cover touch listener; key events are
	 * routed through it in dispatchKeyEvent.
	 */
	private CustomMenu mCustomMenu = null;

	GestureDetector mGestureDetector;
	public static TextView coverSpinner;
	public TextView spinnerClick;
	/**
	 * Replaced by loadListener each time a mix with one to six tracks loads; when a mix has no
	 * rows, the previous instance is kept.
	 */
	public static MusicPlayer musicPlayer;
	/**
	 * Per-track volume read from the "volume" column, one entry per row of the current mix; update
	 * lowers these values during a fade, and play reapplies whatever they currently hold.
	 */
	public float[] volume;
	/**
	 * Per-track amount subtracted on each fade tick, one hundredth of the track's starting volume,
	 * so about 100 ticks bring it to zero.
	 */
	public float[] l;
	private SharedPreferences setting;
	/**
	 * Holds minutes while read from preferences, and seconds once play has converted it;
	 * MyCount.onTick then overwrites it with the remaining seconds, so a paused timer resumes from
	 * where it stopped.
	 */
	private int saveTime;
	private int saveChoose1;
	/**
	 * Indexed by global mix position: the first saveSize1 entries come from "mix", the next
	 * saveSize2 from "mix_custom", and the rest from "mix_share".
	 */
	private int[] saveId;
	private int saveId1;
	private String[] saveName;
	private String saveName1;
	private int saveSize1;
	private int saveSize2;
	private int saveSize3;
	/**
	 * Index of the current mix into saveName and saveId; left and right wrap it around the range 0
	 * to saveSize - 1.
	 */
	private int musick;
	private int minute;
	private int hour;
	private int choose;
	private String showMinute;
	private String showHour;
	/**
	 * One slot per possible track, holding audio_id minus one: -2 marks an unused slot, and -1
	 * (audio_id read as 0) makes the slot use the column's string in chooseMusicI as a file path.
	 */
	private int[] chooseMusic;
	private String[] chooseMusicI;
	/**
	 * Raw resource ids indexed by row position in the "audio" table; an entry stays 0 when no raw
	 * resource matches the row's file name.
	 */
	public static int[] musicWareHouse;
	private int saveSize = 0;
	public int iIsTureTen;
	public int screen_height;
	public static TextView mShowTime;
	public static TextView mShowAlarm;
	public static LinearLayout timeAndAlarm;
	private Cursor tbcursor;
	private Cursor tbcursor1;
	private Cursor tbcursor2;
	private String[] mixKeys = { "id", "name", "icon" };
	private String[] audioKeys = { "file", "id", "introduce", "type", "name" };
	private String[] mixAudioKey = { "id", "mix_id", "audio_id", "volume" };
	private Button roadSave;
	private Button community;
	private DBHelper dbHelper;
	public AudioManager audiomanage;
	private int maxVolume, currentVolume;
	public Boolean bool = true;
	Thread myVolThread = null;
	/**
	 * Created on the main thread, so setVolum runs there even though myVolThread posts from a
	 * background thread; views must only be touched on the main thread.
	 */
	Handler myHandler = new Handler() {
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case PROGRESS_CHANGED:
				setVolum();
				break;
			}
		}
	};
	public static ImageSwitcher is;
	private LinearLayout touchCover;
	Animation myAnimation;
	protected static final int PROGRESS_CHANGED = 0x101;
	/**
	 * Sleep countdown; every code path that replaces it cancels the old one first and sets this to
	 * null.
	 */
	public static MyCount mc;
	/**
	 * Fade-out timer; updatePlayButtonView starts it only when this is null, so pause and mix
	 * changes null it to allow a new one.
	 */
	public static MyCount1 mc1;
	/**
	 * Index into bg for the current background image, saved under "bgk" whenever it changes.
	 */
	private int bgk;
	private Boolean isDecreasing;
	private Boolean isRoadSave;
	private Boolean isFinish;
	private Boolean isHave;
	/**
	 * Application object; coverTag is set on it before Chat is opened, to 1 from the save button
	 * and 0 from the community button.
	 */
	private Step mConfig;
	/**
	 * Set only by the first showNotification call, so a non-null value means the notification was
	 * posted; the exit path and finish cancel it by the same id.
	 */
	public NotificationManager nMgr;
	private static String[] _path;

	/**
	 * Preferences must be read before loadListener because it uses musick; loadListener must run
	 * before loadButton because loadButton wires MusicPlayer's static views and the musicPlayer
	 * instance that loadListener creates.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.cover);
		setting = getSharedPreferences("setting", Activity.MODE_PRIVATE);
		mConfig = (Step) this.getApplicationContext();

		minute = setting.getInt("minute", 0);
		hour = setting.getInt("hour", 0);

		saveTime = setting.getInt("savetime", 0);

		bgk = setting.getInt("bgk", 0);
		if (mCustomMenu == null) {
			mCustomMenu = new CustomMenu(this, this);
			mCustomMenu.CreateMenu();
		}

		mCustomMenu.showAppMenu();

		mGestureDetector = new GestureDetector(this);

		UMFeedbackService.enableNewReplyNotification(this,
				NotificationType.NotificationBar);
		MobclickAgent.onError(this);

		coverSpinner = (TextView) findViewById(R.id.spinner);
		spinnerClick = (TextView) findViewById(R.id.spinnerclick);
		musick = setting.getInt("coverarg", 0);
		// Stores the index as a 1-based value, for example index 0 is stored as 1.
		setting.edit().putInt("formcover", musick + 1).commit();

		is = (ImageSwitcher) findViewById(R.id.mainll);
		is.setFactory(this);

		loadListener();
		loadButton();
		is.setImageResource(bg[bgk]);
		// saveName1 is set by loadListener; it stays null when the "mix" table is empty, because
		// loadListener returns early.
		coverSpinner.setText(saveName1);

	}

	/**
	 * Only swaps the play button image back to the play icon; the players themselves are not
	 * paused here.
	 */
	public static void musicPause() {

		MusicPlayer.mPlayButton.setBackgroundResource(R.drawable.play);

	}

	/**
	 * Called from myHandler about every 100 ms; it re-reads both the maximum and current volume so
	 * the seek bar follows changes made with the hardware keys.
	 */
	private void setVolum() {
		maxVolume = audiomanage
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		MusicPlayer.mSeekBar.setMax(maxVolume);
		currentVolume = audiomanage
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		MusicPlayer.mSeekBar.setProgress(currentVolume);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning false keeps the system options menu from appearing; the custom menu is shown
		// instead.
		if (mCustomMenu == null) {
			mCustomMenu = new CustomMenu(this, this);
			mCustomMenu.CreateMenu();
		}
		return false;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// The custom menu receives the event together with the result of the default handling and
		// decides the final return value.
		return mCustomMenu != null ? mCustomMenu.dispatchKeyEvent(event,
				super.dispatchKeyEvent(event)) : super.dispatchKeyEvent(event);
	}

	/**
	 * Gives the three player buttons pressed-state images, and lets the cover area toggle the
	 * custom menu.
	 */
	private void loadTouchListener() {
		listenerTouch(MusicPlayer.mPlayButton);
		listenerTouch(MusicPlayer.mLeftButton);
		listenerTouch(MusicPlayer.mRightButton);
		listenerTouch(touchCover);
	}

	/**
	 * Binds views and listeners, formats the alarm and timer labels, and sets up volume tracking;
	 * musicPlayer and its static views must already exist.
	 */
	public void loadButton() {

		mShowTime = (TextView) findViewById(R.id.showtime);
		mShowAlarm = (TextView) findViewById(R.id.showalarm);
		touchCover = (LinearLayout) findViewById(R.id.touchcover);
		timeAndAlarm = (LinearLayout) findViewById(R.id.timeandalarml);
		
		roadSave = (Button) findViewById(R.id.loadsave);
		community = (Button) findViewById(R.id.community);
		spinnerClick.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Player controls and the time row are hidden before the mix list screen opens;
				// only mPlayButton is null-checked, so the other static views are assumed to exist
				// alongside it.
				if (MusicPlayer.mPlayButton != null) {
					MusicPlayer.mPlayButton.setVisibility(View.GONE);
					MusicPlayer.mLeftButton.setVisibility(View.GONE);
					MusicPlayer.mRightButton.setVisibility(View.GONE);
					MusicPlayer.mSeekBar.setVisibility(View.GONE);
					timeAndAlarm.setVisibility(View.INVISIBLE);
				}
				if (tbcursor != null) {
					tbcursor.close();
					dbHelper.close();
				}
				Intent intent = new Intent(CoverActivity.this,
						RoadSave.class);
				startActivity(intent);

				// The custom menu is closed if it is open, so it does not stay up when the user
				// comes back.
				if (mCustomMenu.myLayout.getVisibility() != View.GONE) {
					mCustomMenu.hideAppMenu();
				}

			}
		});
		coverSpinner.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (MusicPlayer.mPlayButton != null) {
					MusicPlayer.mPlayButton.setVisibility(View.GONE);
					MusicPlayer.mLeftButton.setVisibility(View.GONE);
					MusicPlayer.mRightButton.setVisibility(View.GONE);
					MusicPlayer.mSeekBar.setVisibility(View.GONE);
					timeAndAlarm.setVisibility(View.INVISIBLE);
				}
				if (tbcursor != null) {
					tbcursor.close();
					dbHelper.close();
				}
				Intent intent = new Intent(CoverActivity.this,
						RoadSave.class);
				startActivity(intent);

				if (mCustomMenu.myLayout.getVisibility() != View.GONE) {
					mCustomMenu.hideAppMenu();
				}

			}
		});
		roadSave.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				mConfig.coverTag = 1;
				if (tbcursor != null) {
					tbcursor.close();
					dbHelper.close();
				}
				Intent intent = new Intent(CoverActivity.this, Chat.class);
				startActivity(intent);

			}
		});

		community.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mConfig.coverTag = 0;
				if (tbcursor != null) {
					tbcursor.close();
					dbHelper.close();
				}
				Intent intent = new Intent(CoverActivity.this, Chat.class);
				startActivity(intent);
			}
		});
		
		ShowDialog.showDialog(CoverActivity.this, "感谢您下载并使用[催眠大师3.2.0]。为了方便您使用及充分发挥新版催眠大师的独特功能，请仔细阅读[操作指南]。", 3, "首页提示");

		// Zero-pads to two digits, for example hour 7 becomes "07" and minute 30 stays "30".
		if (hour < 10) {
			showHour = "0" + String.valueOf(hour);
		} else {
			showHour = String.valueOf(hour);
		}

		if (minute < 10) {
			showMinute = "0" + String.valueOf(minute);
		} else {
			showMinute = String.valueOf(minute);
		}

		mShowAlarm.setText(String.valueOf(showHour) + ":"
				+ String.valueOf(showMinute));

		// A value of 0 or -1 means no timer. Otherwise the minutes are split into hours, minutes
		// and seconds; for example 90 becomes " 01:30:00", with a leading space.
		if (saveTime != 0 && saveTime != -1) {
			String kk;
			String kkk;
			String kkkk;

			if ((((saveTime * 60) / 60) % 60) >= 10) {
				kk = String.valueOf(((saveTime * 60) / 60) % 60);
			} else {
				kk = "0" + String.valueOf(((saveTime * 60) / 60) % 60);
			}

			if (((saveTime * 60) % 60) >= 10) {
				kkk = String.valueOf((saveTime * 60) % 60);
			} else {
				kkk = "0" + String.valueOf((saveTime * 60) % 60);
			}

			if ((((saveTime * 60) / 60) / 60) >= 10) {
				kkkk = String.valueOf(((saveTime * 60) / 60) / 60);
			} else {
				kkkk = "0" + String.valueOf(((saveTime * 60) / 60) / 60);
			}
			mShowTime.setText(" " + kkkk + ":"
					+ String.valueOf(kk) + ":" + String.valueOf(kkk));
		} else {
			mShowTime.setText("00:00:00");
		}

		// Makes the hardware volume keys adjust the music stream while this screen is in front.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		audiomanage = (AudioManager) this
				.getSystemService(Context.AUDIO_SERVICE);
		maxVolume = audiomanage
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		MusicPlayer.mSeekBar.setMax(maxVolume);
		currentVolume = audiomanage
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		// The seek bar range equals the stream's maximum index, so a progress value maps directly
		// to a volume index.
		MusicPlayer.mSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);

		// The polling thread runs until onDestroy interrupts it.
		myVolThread = new Thread(new myVolThread());
		myVolThread.start();
		
		MusicPlayer.mPlayButton.setBackgroundResource(R.drawable.play);
		MusicPlayer.mPlayButton.setOnClickListener(mPlayButtonClickListener);
		musicPlayer.mShowAlarmButoon
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
					}
				});

		MusicPlayer.mLeftButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				left();
			}
		});

		MusicPlayer.mRightButton
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						right();

					}
				});

		loadTouchListener();

	}

	/**
	 * Also fires when setVolum calls setProgress, which writes the same volume back to the system.
	 */
	private SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
		public void onStopTrackingTouch(SeekBar seekBar) {
		}

		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			audiomanage.setStreamVolume(AudioManager.STREAM_MUSIC, progress,
					0);
			currentVolume = audiomanage
					.getStreamVolume(AudioManager.STREAM_MUSIC);
		}
	};

	/**
	 * Called when the sleep countdown ends. It resets the label, cancels the countdown and stops
	 * playback, and sets "save" so the next play press reloads the mix; the activity closes only
	 * if the "isFinish" preference is true.
	 */
	public void stop() {
		mShowTime.setText("00:00:00");
		if (mc != null) {
			mc.cancel();
			mc = null;
		}

		MusicPlayer.mPlayButton.setBackgroundResource(R.drawable.play);
		musicPlayer.stop();
		setting.edit().putBoolean("save", true).commit();
		isFinish = setting.getBoolean("isFinish", false);
		if (isFinish) {
			CoverActivity.this.finish();
		}
	}

	/**
	 * Toggles playback. When pausing, it cancels both timers but keeps saveTime as the remaining
	 * seconds. When starting with "save" true, it reloads the mix and restarts the timer from the
	 * stored minutes; with "save" false, it resumes the existing players and the remaining time.
	 */
	private View.OnClickListener mPlayButtonClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Another screen sets "isRoadSave" when a mix was chosen there; in that case the index
			// is taken from "coverarg" and the flag is cleared so this happens once.
			isRoadSave = setting.getBoolean("isRoadSave", false);
			if (isRoadSave) {
				musick = setting.getInt("coverarg", 0);
				setting.edit().putBoolean("isRoadSave", false).commit();
			}
			setting.edit().putInt("coverarg", musick).commit();
			Boolean save = setting.getBoolean("save", true);
			if (save) {
				saveTime = setting.getInt("savetime", 0);
			}

			currentVolume = audiomanage
					.getStreamVolume(AudioManager.STREAM_MUSIC);

			if (musicPlayer.isPlaying()) {
				musicPause();
				musicPlayer.pause();
				if (mc != null) {
					mc.cancel();
					mc = null;

				}
				if (mc1 != null) {
					mc1.cancel();
					mc1 = null;
				}

			} else {

				// No timer is set: the mix is still reloaded on a fresh start, but no countdown
				// runs.
				if (saveTime == 0 || saveTime == -1) {
					if (save) {
						loadListener();
						setting.edit().putBoolean("save", false).commit();
					}

					mShowTime.setText("00:00:00");
				} else {
					if (save) {
						loadListener();
						setting.edit().putBoolean("save", false).commit();

						if (mc != null) {
							mc.cancel();
							mc = null;
						}
						if (mc1 != null) {
							mc1.cancel();
							mc1 = null;
						}
						// Converts minutes to seconds only on a fresh load; for example 30 becomes
						// 1800, which gives a countdown of 1,800,000 ms that ticks each second.
						saveTime = saveTime * 60;
					}
					long saveM = saveTime * 1000;

					mc = new MyCount(saveM, 1000);
					mc.start();
					updatePlayButtonView();

				}
				// saveChoose1 is the number of rows in the mix, so slot k is used only when at
				// least k + 1 rows exist. After a fade, volume[] still holds the lowered values,
				// so resuming plays at the faded level until the next reload.
				if (MusicPlayer.mMediaPlayer != null
						&& saveChoose1 >= 1) {
					MusicPlayer.mMediaPlayer.setVolume(volume[0], volume[0]);

				}
				if (MusicPlayer.mMediaPlayer1 != null
						&& saveChoose1 >= 2) {
					MusicPlayer.mMediaPlayer1.setVolume(volume[1], volume[1]);
				}
				if (MusicPlayer.mMediaPlayer2 != null
						&& saveChoose1 >= 3) {
					MusicPlayer.mMediaPlayer2.setVolume(volume[2], volume[2]);

				}
				if (MusicPlayer.mMediaPlayer3 != null
						&& saveChoose1 >= 4) {
					MusicPlayer.mMediaPlayer3.setVolume(volume[3], volume[3]);

				}
				if (MusicPlayer.mMediaPlayer4 != null
						&& saveChoose1 >= 5) {
					MusicPlayer.mMediaPlayer4.setVolume(volume[4], volume[4]);

				}
				if (MusicPlayer.mMediaPlayer5 != null
						&& saveChoose1 >= 6) {
					MusicPlayer.mMediaPlayer5.setVolume(volume[5], volume[5]);

				}

				MusicPlayer.mPlayButton.setBackgroundResource(R.drawable.off);
				if (MusicPlayer.mMediaPlayer != null && saveChoose1 >= 1) {

					MusicPlayer.mMediaPlayer.start();
				}
				if (MusicPlayer.mMediaPlayer1 != null
						&& saveChoose1 >= 2) {

					MusicPlayer.mMediaPlayer1.start();
				}
				if (MusicPlayer.mMediaPlayer2 != null
						&& saveChoose1 >= 3) {

					MusicPlayer.mMediaPlayer2.start();
				}
				if (MusicPlayer.mMediaPlayer3 != null
						&& saveChoose1 >= 4) {

					MusicPlayer.mMediaPlayer3.start();
				}
				if (MusicPlayer.mMediaPlayer4 != null
						&& saveChoose1 >= 5) {

					MusicPlayer.mMediaPlayer4.start();
				}
				if (MusicPlayer.mMediaPlayer5 != null
						&& saveChoose1 >= 6) {

					MusicPlayer.mMediaPlayer5.start();
				}
			}
		}
	};

	/**
	 * Posts PROGRESS_CHANGED every 100 ms. An interrupt during sleep clears the interrupted flag,
	 * so the catch sets it again to let the loop condition end the thread.
	 */
	class myVolThread implements Runnable {// 定时查询当前音量的线程
		public void run() {
			while (!Thread.currentThread().isInterrupted()) {

				Message message = new Message();
				message.what = PROGRESS_CHANGED;
				myHandler.sendMessage(message);
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			}
		}
	}

	/**
	 * Sleep countdown that ticks once per second and calls stop when it runs out.
	 */
	public class MyCount extends CountDownTimer {
		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		public void onFinish() {
			stop();
		}

		@Override
		public void onTick(long millisUntilFinished) {
			String kk;
			String kkk;
			String kkkk;
			// Works in whole seconds from here on; for example 3,725,000 ms becomes 3725 s, which
			// shows as " 01:02:05" (3725/3600 = 1, (3725/60)%60 = 2, 3725%60 = 5).
			millisUntilFinished = (long) ((millisUntilFinished / 1000));

			if (((millisUntilFinished / 60) % 60) >= 10) {
				kk = String.valueOf((millisUntilFinished / 60) % 60);
			} else {
				kk = "0" + String.valueOf((millisUntilFinished / 60) % 60);
			}

			if ((millisUntilFinished % 60) >= 10) {
				kkk = String.valueOf(millisUntilFinished % 60);
			} else {
				kkk = "0" + String.valueOf(millisUntilFinished % 60);
			}

			if ((millisUntilFinished / 3600) >= 10) {
				kkkk = String.valueOf(millisUntilFinished / 3600);
			} else {
				kkkk = "0" + String.valueOf(millisUntilFinished / 3600);
			}

			// Stores the remaining seconds so a pause followed by play restarts the countdown from
			// this point.
			saveTime = (int) millisUntilFinished;
			mShowTime.setText(" " + kkkk + ":" + String.valueOf(kk) + ":" + String.valueOf(kkk));
		}

	}

	/**
	 * Fade timer; its interval is one hundredth of its length, so it ticks about 100 times and
	 * update runs on each tick.
	 */
	public class MyCount1 extends CountDownTimer {
		public MyCount1(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		public void onFinish() {
		}

		@Override
		public void onTick(long millisUntilFinished) {
			update();
		}

	}

	/**
	 * Lowers each existing player's volume by its step l[k]. Once a value reaches zero or below,
	 * the player is held at 0.03 instead, so the track stays faintly audible until the sleep timer
	 * stops it.
	 */
	private void update() {
		if (MusicPlayer.mMediaPlayer != null) {
			volume[0] = volume[0] - l[0];
			if (volume[0] <= 0) {
				MusicPlayer.mMediaPlayer.setVolume((float) 0.03,
						(float) 0.03);
			} else {
				MusicPlayer.mMediaPlayer.setVolume(volume[0], volume[0]);
			}
		}
		if (MusicPlayer.mMediaPlayer1 != null) {
			volume[1] = volume[1] - l[1];
			if (volume[1] <= 0) {
				MusicPlayer.mMediaPlayer1.setVolume((float) 0.03,
						(float) 0.03);
			} else {
				MusicPlayer.mMediaPlayer1.setVolume(volume[1], volume[1]);
			}

		}
		if (MusicPlayer.mMediaPlayer2 != null) {
			volume[2] = volume[2] - l[2];
			if (volume[2] <= 0) {
				MusicPlayer.mMediaPlayer2.setVolume((float) 0.03,
						(float) 0.03);
			} else {
				MusicPlayer.mMediaPlayer2.setVolume(volume[2], volume[2]);
			}
		}
		if (MusicPlayer.mMediaPlayer3 != null) {
			volume[3] = volume[3] - l[3];
			if (volume[3] <= 0) {
				MusicPlayer.mMediaPlayer3.setVolume((float) 0.03,
						(float) 0.03);
			} else {
				MusicPlayer.mMediaPlayer3.setVolume(volume[3], volume[3]);
			}
		}
		if (MusicPlayer.mMediaPlayer4 != null) {
			volume[4] = volume[4] - l[4];
			if (volume[4] <= 0) {
				MusicPlayer.mMediaPlayer4.setVolume((float) 0.03,
						(float) 0.03);
			} else {
				MusicPlayer.mMediaPlayer4.setVolume(volume[4], volume[4]);
			}
		}
		if (MusicPlayer.mMediaPlayer5 != null) {
			volume[5] = volume[5] - l[5];
			if (volume[5] <= 0) {
				MusicPlayer.mMediaPlayer5.setVolume((float) 0.03,
						(float) 0.03);
			} else {
				MusicPlayer.mMediaPlayer5.setVolume(volume[5], volume[5]);
			}
		}

	}

	/**
	 * Starts the fade only when the "isDecreasing" preference is true, a timer length is set and
	 * no fade is running. saveTime is in seconds here; for example 1800 gives a fade of 1,800,000
	 * ms with an 18,000 ms interval.
	 */
	public void updatePlayButtonView() {

		isDecreasing = setting.getBoolean("isDecreasing", false);

		if (saveTime != 0 && isDecreasing && mc1 == null) {
			mc1 = new MyCount1(saveTime * 1000, saveTime * 1000 / 100);
			mc1.start();

		}
	}

	/**
	 * Rebuilds the players for the mix at musick: it reloads the mix lists, releases every
	 * existing player, reads the mix's track rows, resolves each track to a raw resource or a file
	 * on external storage, and creates a new MusicPlayer.
	 */
	private void loadListener() {
		int file = 0;

		loadData();

		// Releasing and nulling all six players first means the slots the new mix does not use
		// stay empty rather than keeping old tracks.
		if (MusicPlayer.mMediaPlayer != null) MusicPlayer.mMediaPlayer.release();
		if (MusicPlayer.mMediaPlayer1 != null) MusicPlayer.mMediaPlayer1.release();
		if (MusicPlayer.mMediaPlayer2 != null) MusicPlayer.mMediaPlayer2.release();
		if (MusicPlayer.mMediaPlayer3 != null) MusicPlayer.mMediaPlayer3.release();
		if (MusicPlayer.mMediaPlayer4 != null) MusicPlayer.mMediaPlayer4.release();
		if (MusicPlayer.mMediaPlayer5 != null) MusicPlayer.mMediaPlayer5.release();
		MusicPlayer.mMediaPlayer = null;
		MusicPlayer.mMediaPlayer1 = null;
		MusicPlayer.mMediaPlayer2 = null;
		MusicPlayer.mMediaPlayer3 = null;
		MusicPlayer.mMediaPlayer4 = null;
		MusicPlayer.mMediaPlayer5 = null;

		// When the built-in "mix" table is empty, the method returns here with every player
		// released and none created.
		if (saveSize1 != 0) {
			saveName1 = saveName[musick];
		} else {
			return;
		}

		saveId1 = saveId[musick];
		Log.v("test", "musick" + musick + "saveId1:" + saveId1);

		{
			chooseMusic = new int[] { -2, -2, -2, -2, -2, -2 };
			chooseMusicI = new String[] { "", "", "", "", "", "" };

			String dateTableChild;
			// Picks the track table from the index range; for example with saveSize1 = 10 and
			// saveSize2 = 3, index 4 uses "mix_audio", 11 uses "mix_audio_custom", and 13 or above
			// uses "mix_audio_share".
			if (musick < saveSize1) {
				dateTableChild = "mix_audio";
			} else if (musick >= saveSize1 + saveSize2) {
				dateTableChild = "mix_audio_share";
			} else {
				dateTableChild = "mix_audio_custom";
			}
			dbHelper = new DBHelper(CoverActivity.this);
			Cursor cursor = dbHelper.find(dateTableChild,
					mixAudioKey, "mix_id", Integer.valueOf(saveId1));
			// The row count becomes the track count, and volume and l are sized to match it.
			saveChoose1 = cursor.getCount();
			volume = new float[saveChoose1];
			l = new float[saveChoose1];

			file = 0;

			// The inner loop walks every row. When it ends the cursor is past the last row, so the
			// outer moveToNext returns false and the outer body runs only once.
			if (cursor.moveToFirst()) {
				do {
					cursor.moveToFirst();

					while (!cursor.isAfterLast()) {

						// audio_id is 1-based while musicWareHouse is indexed from 0, hence the
						// minus one.
						chooseMusic[file] = cursor.getInt(cursor
								.getColumnIndexOrThrow("audio_id")) - 1;
						chooseMusicI[file] = cursor.getString(cursor
								.getColumnIndexOrThrow("audio_id"));
						volume[file] = Float.parseFloat(cursor.getString(cursor
								.getColumnIndexOrThrow("volume")));

						Log.v("test", volume[file] + "           "
								+ chooseMusicI[file] + "kkkk:"
								+ chooseMusic[file]);

						l[file] = volume[file] / 100;
						file++;
						cursor.moveToNext();
					}

				} while (cursor.moveToNext());
			}

			dbHelper.close();
			cursor.close();

			// A second query reads the whole "audio" table, so that each row position can be
			// mapped to a raw resource id through its file name.
			dbHelper = new DBHelper(CoverActivity.this);
			if (dbHelper != null) {
				tbcursor = dbHelper.find("audio", audioKeys);
			}

			if (tbcursor != null) {
				tbcursor.moveToFirst();
				musicWareHouse = new int[tbcursor.getCount()];

				String[] saveFile = new String[tbcursor.getCount()];

				for (int ii = 0; ii < tbcursor.getCount(); ii++) {

					saveFile[ii] = tbcursor.getString(tbcursor
							.getColumnIndexOrThrow("file"));

					Resources resources = getResources();
					// getIdentifier returns 0 when no raw resource has that name, and the check
					// below then leaves the slot at 0.
					int indentify = resources.getIdentifier(getPackageName()
							+ ":raw/" + saveFile[ii], null, null);

					if (indentify > 0) {
						musicWareHouse[ii] = indentify;
					}
					// The cursor is advanced only while it is not on the last row, so it never
					// moves past the end inside the loop.
					if (!tbcursor.isLast()) {
						tbcursor.moveToNext();
					}
				}

			}
			dbHelper.close();
			tbcursor.close();

			int[] chooseMusicc = new int[saveChoose1];
			try {
				// For each slot: -2 is skipped, a value of 0 or more is built from a raw resource
				// with MediaPlayer.create, and -1 is played from its path only if isHaveF finds
				// that path in the device's audio media under the Download folder.
				if (chooseMusic[0] != -2) {
					if (chooseMusic[0] != -1) {
						MusicPlayer.mMediaPlayer = new MediaPlayer();
						chooseMusicc[0] = musicWareHouse[chooseMusic[0]];
						MusicPlayer.mMediaPlayer = MediaPlayer
								.create(CoverActivity.this,
										chooseMusicc[0]);
					} else {
						isHave = isHaveF(chooseMusicI[0]);
						if (isHave) {
							MusicPlayer.mMediaPlayer = new MediaPlayer();
							MusicPlayer.mMediaPlayer.setDataSource(chooseMusicI[0]);
							MusicPlayer.mMediaPlayer.prepare();
						}
					}
				}
				if (chooseMusic[1] != -2) {
					if (chooseMusic[1] != -1) {
						MusicPlayer.mMediaPlayer1 = new MediaPlayer();
						chooseMusicc[1] = musicWareHouse[chooseMusic[1]];
						MusicPlayer.mMediaPlayer1 = MediaPlayer
								.create(CoverActivity.this,
										chooseMusicc[1]);
					} else {
						isHave = isHaveF(chooseMusicI[1]);
						if (isHave) {
							MusicPlayer.mMediaPlayer1 = new MediaPlayer();
							MusicPlayer.mMediaPlayer1.setDataSource(chooseMusicI[1]);
							MusicPlayer.mMediaPlayer1.prepare();
						}
					}
				}
				if (chooseMusic[2] != -2) {
					if (chooseMusic[2] != -1) {
						MusicPlayer.mMediaPlayer2 = new MediaPlayer();
						chooseMusicc[2] = musicWareHouse[chooseMusic[2]];
						MusicPlayer.mMediaPlayer2 = MediaPlayer
								.create(CoverActivity.this,
										chooseMusicc[2]);
					} else {
						isHave = isHaveF(chooseMusicI[2]);
						if (isHave) {
							MusicPlayer.mMediaPlayer2 = new MediaPlayer();
							MusicPlayer.mMediaPlayer2.setDataSource(chooseMusicI[2]);
							MusicPlayer.mMediaPlayer2.prepare();
						}
					}
				}
				if (chooseMusic[3] != -2) {
					if (chooseMusic[3] != -1) {
						MusicPlayer.mMediaPlayer3 = new MediaPlayer();
						chooseMusicc[3] = musicWareHouse[chooseMusic[3]];
						MusicPlayer.mMediaPlayer3 = MediaPlayer
								.create(CoverActivity.this,
										chooseMusicc[3]);
					} else {
						isHave = isHaveF(chooseMusicI[3]);
						if (isHave) {
							MusicPlayer.mMediaPlayer3 = new MediaPlayer();
							MusicPlayer.mMediaPlayer3.setDataSource(chooseMusicI[3]);
							MusicPlayer.mMediaPlayer3.prepare();
						}
					}
				}

				if (chooseMusic[4] != -2) {
					if (chooseMusic[4] != -1) {
						MusicPlayer.mMediaPlayer4 = new MediaPlayer();
						chooseMusicc[4] = musicWareHouse[chooseMusic[4]];
						MusicPlayer.mMediaPlayer4 = MediaPlayer
								.create(CoverActivity.this,
										chooseMusicc[4]);
					} else {
						isHave = isHaveF(chooseMusicI[4]);
						if (isHave) {
							MusicPlayer.mMediaPlayer4 = new MediaPlayer();
							MusicPlayer.mMediaPlayer4.setDataSource(chooseMusicI[4]);
							MusicPlayer.mMediaPlayer4.prepare();
						}
					}
				}

				if (chooseMusic[5] != -2) {
					if (chooseMusic[5] != -1) {
						MusicPlayer.mMediaPlayer5 = new MediaPlayer();
						chooseMusicc[5] = musicWareHouse[chooseMusic[5]];
						MusicPlayer.mMediaPlayer5 = MediaPlayer
								.create(CoverActivity.this,
										chooseMusicc[5]);
					} else {
						isHave = isHaveF(chooseMusicI[5]);
						if (isHave) {
							MusicPlayer.mMediaPlayer5 = new MediaPlayer();
							MusicPlayer.mMediaPlayer5.setDataSource(chooseMusicI[5]);
							MusicPlayer.mMediaPlayer5.prepare();
						}
					}
				}

			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

			// Every branch passes the same views, so any track count from one to six creates the
			// same kind of controller; a count of 0 leaves musicPlayer unchanged.
			if (saveChoose1 == 6) {
				musicPlayer = new MusicPlayer(
						(ImageSwitcher) findViewById(R.id.mainll),
						(Button) findViewById(R.id.showalarmbutton),
						(ImageButton) findViewById(R.id.play_button),
						(ImageButton) findViewById(R.id.leftbutton),
						(ImageButton) findViewById(R.id.rightbutton),
						(SeekBar) findViewById(R.id.seekbar),
						CoverActivity.this);

			} else if (saveChoose1 == 5) {
				musicPlayer = new MusicPlayer(
						(ImageSwitcher) findViewById(R.id.mainll),
						(Button) findViewById(R.id.showalarmbutton),
						(ImageButton) findViewById(R.id.play_button),
						(ImageButton) findViewById(R.id.leftbutton),
						(ImageButton) findViewById(R.id.rightbutton),
						(SeekBar) findViewById(R.id.seekbar),
						CoverActivity.this);

			} else if (saveChoose1 == 4) {
				musicPlayer = new MusicPlayer(
						(ImageSwitcher) findViewById(R.id.mainll),
						(Button) findViewById(R.id.showalarmbutton),
						(ImageButton) findViewById(R.id.play_button),
						(ImageButton) findViewById(R.id.leftbutton),
						(ImageButton) findViewById(R.id.rightbutton),
						(SeekBar) findViewById(R.id.seekbar),
						CoverActivity.this);

			} else if (saveChoose1 == 3) {
				musicPlayer = new MusicPlayer(
						(ImageSwitcher) findViewById(R.id.mainll),
						(Button) findViewById(R.id.showalarmbutton),
						(ImageButton) findViewById(R.id.play_button),
						(ImageButton) findViewById(R.id.leftbutton),
						(ImageButton) findViewById(R.id.rightbutton),
						(SeekBar) findViewById(R.id.seekbar),
						CoverActivity.this);

			} else if (saveChoose1 == 2) {
				musicPlayer = new MusicPlayer(
						(ImageSwitcher) findViewById(R.id.mainll),
						(Button) findViewById(R.id.showalarmbutton),
						(ImageButton) findViewById(R.id.play_button),
						(ImageButton) findViewById(R.id.leftbutton),
						(ImageButton) findViewById(R.id.rightbutton),
						(SeekBar) findViewById(R.id.seekbar),
						CoverActivity.this);

			} else if (saveChoose1 == 1) {
				musicPlayer = new MusicPlayer(
						(ImageSwitcher) findViewById(R.id.mainll),
						(Button) findViewById(R.id.showalarmbutton),
						(ImageButton) findViewById(R.id.play_button),
						(ImageButton) findViewById(R.id.leftbutton),
						(ImageButton) findViewById(R.id.rightbutton),
						(SeekBar) findViewById(R.id.seekbar),
						CoverActivity.this);

			}

		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back asks the user to choose. "Minimize" posts the notification and brings up the home
		// screen. "Exit" marks the mix for reload, removes the notification, cancels the timers
		// and ends the process.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
			alertDialog.setMessage(R.string.dialog_message);
			alertDialog.setTitle(R.string.dialog_title);
			alertDialog.setPositiveButton(R.string.minimize,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							showNotification();
							PackageManager pm = getPackageManager();
							// Resolves the default home activity and launches it by component, so
							// the player keeps running in the background.
							ResolveInfo homeInfo = pm.resolveActivity(new Intent(
							Intent.ACTION_MAIN)
							.addCategory(Intent.CATEGORY_HOME), 0);
							ActivityInfo ai = homeInfo.activityInfo;
							Intent startIntent = new Intent(Intent.ACTION_MAIN);
							startIntent.addCategory(Intent.CATEGORY_LAUNCHER);
							startIntent.setComponent(new ComponentName(ai.packageName, ai.name));
							startActivitySafely(startIntent);
						}
					});
			alertDialog.setNegativeButton(R.string.exit,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							setting.edit().putBoolean("save", true).commit();
							dialog.dismiss();
							if (nMgr != null) {
								nMgr.cancel(R.string.notification_titile);
							}
							
							if (mc != null) {
								mc.cancel();
							}
							if (mc1 != null) {
								mc1.cancel();
							}
							
							// Ends the process at once, which also stops the players and the
							// polling thread.
							android.os.Process.killProcess(android.os.Process.myPid());
						}
					});
			alertDialog.create().show();
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_HOME) {
			showNotification();
			PackageManager pm = getPackageManager();
			ResolveInfo homeInfo = pm.resolveActivity(new Intent(
			Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), 0);
			ActivityInfo ai = homeInfo.activityInfo;
			Intent startIntent = new Intent(Intent.ACTION_MAIN);
			startIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			startIntent.setComponent(new ComponentName(ai.packageName, ai.name));
			startActivitySafely(startIntent);
		}
		return super.onKeyDown(keyCode, event);
	}
	
	
	/**
	 * Posts a notification that reopens this activity when tapped; it is posted only the first
	 * time, because nMgr stays set afterwards.
	 */
	private void showNotification() {  
       
        CharSequence tickerText = getText(R.string.notification_titile);   
        Notification notification = new Notification(R.drawable.music, tickerText, System.currentTimeMillis());
    
        Intent notificationIntent = new Intent(this, CoverActivity.class);  
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent,0); 

        CharSequence contentText = getText(R.string.message);  
  
        notification.setLatestEventInfo(this, tickerText, contentText, contentIntent);

        if (nMgr == null) {
        	nMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        	nMgr.notify(R.string.notification_titile, notification);
		}else {
			Log.v("test", "nMgr != null");
		}
        
              
    }  
	
	/**
	 * FLAG_ACTIVITY_NEW_TASK is added because the target belongs to another task; a missing
	 * activity or a permission error is only logged.
	 */
	void startActivitySafely(Intent intent) {
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The value returned for ACTION_DOWN comes from onDown, and it decides whether the rest of
		// the gesture reaches the detector.
		boolean retValue = mGestureDetector.onTouchEvent(event);
		if (event.getAction() == MotionEvent.ACTION_UP) {
		}
		return retValue;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// Returning true is what lets the detector receive the later events a fling needs.
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// A horizontal travel of more than 120 px decides the direction; for example going from x
		// = 400 to x = 200 is a left swipe that shows the next background.
		if (e1.getX() - e2.getX() > 120) {
			rightbg();

		} else if (e1.getX() - e2.getX() < -120) {
			leftbg();
		}
		return true;

	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	/**
	 * Fills saveName and saveId from "mix", "mix_custom" and "mix_share" in that order; for
	 * example, sizes 5, 2 and 1 fill indices 0–4, 5–6 and 7.
	 */
	public void loadData() {
		dbHelper = new DBHelper(this);
		if (dbHelper != null) {

			tbcursor = dbHelper.find("mix", mixKeys);
			tbcursor1 = dbHelper.find("mix_custom", mixKeys);
			tbcursor2 = dbHelper.find("mix_share", mixKeys);

			saveSize1 = tbcursor.getCount();
			saveSize2 = tbcursor1.getCount();
			saveSize3 = tbcursor2.getCount();
			saveSize = saveSize1 + saveSize2 + saveSize3;

			saveName = new String[saveSize];

			saveId = new int[saveSize];
		}
		int i = 0;

		if (tbcursor != null) {
			tbcursor.moveToFirst();

			for (i = 0; i < saveSize1; i++) {
				saveName[i] = tbcursor.getString(tbcursor
						.getColumnIndexOrThrow("name"));

				saveId[i] = tbcursor.getInt(tbcursor.getColumnIndexOrThrow("id"));

				if (!tbcursor.isLast()) {
					tbcursor.moveToNext();
				}
			}

		}
		if (tbcursor1 != null) {
			tbcursor1.moveToFirst();

			for (i = saveSize1; i < saveSize1 + saveSize2; i++) {
				saveName[i] = tbcursor1.getString(tbcursor1
						.getColumnIndexOrThrow("name"));

				saveId[i] = tbcursor1.getInt(tbcursor1.getColumnIndexOrThrow("id"));

				if (!tbcursor1.isLast()) {
					tbcursor1.moveToNext();
				}
			}

		}

		if (tbcursor2 != null) {
			tbcursor2.moveToFirst();

			for (i = saveSize1 + saveSize2; i < saveSize; i++) {
				saveName[i] = tbcursor2.getString(tbcursor2
						.getColumnIndexOrThrow("name"));

				saveId[i] = tbcursor2.getInt(tbcursor2.getColumnIndexOrThrow("id"));

				if (!tbcursor2.isLast()) {
					tbcursor2.moveToNext();
				}
			}

		}

		if (tbcursor != null) {
			tbcursor.close();
		}

		if (tbcursor1 != null) {
			tbcursor1.close();
		}

		if (tbcursor2 != null) {
			tbcursor2.close();
		}

		dbHelper.close();
	}

	/**
	 * Moves to the next mix and wraps to 0 past the end. The players are rebuilt before the index
	 * changes, and "save" is set to true, so the next play press calls loadListener for the new
	 * index.
	 */
	public void right() {

		isRoadSave = setting.getBoolean("isRoadSave", false);
		if (isRoadSave) {
			musick = setting.getInt("coverarg", 0);

			setting.edit().putBoolean("isRoadSave", false).commit();
		}

		musicPlayer.release();
		loadListener();

		musick++;
		if (musick >= saveSize) {
			musick = 0;
		}
		if (mc != null) {
			mc.cancel();
			mc = null;
		}
		if (mc1 != null) {
			mc1.cancel();
			mc1 = null;
		}

		saveName1 = saveName[musick];
		coverSpinner.setText(saveName1);
		setting.edit().putInt("coverarg", musick).commit();
		setting.edit().putInt("formcover", musick + 1).commit();
		setting.edit().putBoolean("save", true).commit();
		musicPause();
	}

	public void rightbg() {

		// Wraps to 0 after the last entry of bg.
		bgk = bgk + 1;
		if (bgk > bg.length - 1) {
			bgk = 0;
		}
		is.setInAnimation(AnimationUtils.loadAnimation(
				CoverActivity.this, R.anim.push_left_in));
		is.setOutAnimation(AnimationUtils.loadAnimation(
				CoverActivity.this, R.anim.push_left_out));
		is.setImageResource(bg[bgk]);

		setting.edit().putInt("bgk", bgk).commit();
	}

	/**
	 * Moves to the previous mix and wraps to the last index below 0; like right, it leaves the
	 * actual reload to the next play press through "save".
	 */
	public void left() {
		isRoadSave = setting.getBoolean("isRoadSave", false);
		if (isRoadSave) {
			musick = setting.getInt("coverarg", 0);
			setting.edit().putBoolean("isRoadSave", false).commit();
		}
		musicPlayer.release();
		loadListener();
		musick--;
		if (musick < 0) {
			musick = (saveSize - 1);
		}
		if (mc != null) {
			mc.cancel();
			mc = null;
		}
		if (mc1 != null) {
			mc1.cancel();
			mc1 = null;
		}
		saveName1 = saveName[musick];
		coverSpinner.setText(saveName1);
		setting.edit().putInt("coverarg", musick).commit();
		setting.edit().putBoolean("save", true).commit();
		setting.edit().putInt("formcover", musick + 1).commit();

		musicPause();
	}

	/**
	 * Queries external audio media whose path starts with the storage root plus "/Download",
	 * ordered by title key, and returns true when any row's DATA column equals path. It returns
	 * false when no row matches or the query returns nothing.
	 */
	public Boolean isHaveF(String path) {

		String selection = MediaStore.Audio.Media.DATA + " like '"
				+ getSDPath() + "/Download" + "%'";

		Cursor cur = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
				media_info, selection, null, MediaStore.Audio.Media.TITLE_KEY);
		if ((cur != null) && cur.getCount() != 0) {
			cur.moveToFirst();
			_path = new String[cur.getCount()];
			for (int i = 0; i < cur.getCount(); i++) {
				// Column 5 of media_info is DATA, the file path.
				_path[i] = cur.getString(5);

				if (path.equals(_path[i])) {
					return true;
				}
				cur.moveToNext();
			}
		}
		return false;
	}

	public void leftbg() {

		bgk = bgk - 1;
		if (bgk < 0) {
			// Wraps to 6, the last index of the seven-entry bg array.
			bgk = 6;
		}
		is.setInAnimation(AnimationUtils.loadAnimation(
				CoverActivity.this, R.anim.push_right_in));
		is.setOutAnimation(AnimationUtils.loadAnimation(
				CoverActivity.this, R.anim.push_right_out));
		setting.edit().putInt("bgk", bgk).commit();
		is.setImageResource(bg[bgk]);

	}

	/**
	 * Seven background drawables; bgk and makeView index into this array.
	 */
	private int[] bg = new int[] { R.drawable.bg, R.drawable.bg1, R.drawable.bg2,
			R.drawable.bg3, R.drawable.bg4, R.drawable.bg5, R.drawable.bg6, };

	@Override
	public void finish() {

		// Setting "isRoadSave" and "save" makes the next launch take its index from "coverarg" and
		// reload the mix.
		setting.edit().putBoolean("isRoadSave", true).commit();
		setting.edit().putBoolean("save", true).commit();
		if (nMgr != null) {
			nMgr.cancel(R.string.notification_titile);
		}
		
		if (mc != null) {
			mc.cancel();
		}
		if (mc1 != null) {
			mc1.cancel();
		}

		// The home screen is brought forward, and System.exit then ends the process.
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		System.exit(0);
		super.finish();
	}

	/**
	 * Factory for the ImageSwitcher's views: each one fills the parent and stretches its image
	 * with FIT_XY.
	 */
	@Override
	public View makeView() {
		ImageView imageView = new ImageView(this);
		imageView.setBackgroundResource(bg[0]);
		imageView.setAdjustViewBounds(true);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageView.setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
		return imageView;
	}

	/**
	 * Returns an integer downscale factor of at least 1, taken from width when the width is too
	 * large and from height when only the height is. For example 800x600 into 200x300 gives 4, and
	 * 100x600 into 200x300 gives 2.
	 */
	public static int reckonThumbnail(int oldWidth, int oldHeight,
			int newWidth, int newHeight) {
		int be = 1;
		if ((oldHeight > newHeight && oldWidth > newWidth)
				|| (oldHeight <= newHeight && oldWidth > newWidth)) {
			be = (int) ((float) oldWidth / (float) newWidth);
			if (be <= 1) {
				be = 1;
			}
		} else if (oldHeight > newHeight && oldWidth <= newWidth) {
			be = (int) ((float) oldHeight / (float) newHeight);
			if (be <= 1) {
				be = 1;
			}
		}
		return be;
	}

	/**
	 * Returns the external storage root when the storage is mounted, and null otherwise.
	 */
	public static String getSDPath() {
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
		if (sdCardExist) {
			return Environment.getExternalStorageDirectory().toString();
		}
		return null;

	}

	/**
	 * Scales the bitmap to exactly width by height, without keeping the aspect ratio; for example
	 * 100x50 to 200x200 uses scale factors 2 and 4.
	 */
	public static Bitmap PicZoom(Bitmap bmp, int width, int height) {
		int bmpWidth = bmp.getWidth();
		int bmpHeght = bmp.getHeight();

		Matrix matrix = new Matrix();

		matrix.postScale((float) width / bmpWidth, (float) height / bmpHeght);

		return Bitmap.createBitmap(bmp, 0, 0, bmpWidth, bmpHeght, matrix, true);
	}

	/**
	 * Projection for isHaveF; the order matters, because isHaveF reads the path from index 5
	 * (DATA).
	 */
	static String[] media_info = new String[] {
			MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DURATION,
			MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media._ID,
			MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DATA,
			MediaStore.Audio.Media.ALBUM_ID

	};

	/**
	 * Swaps pressed and released images on touch-down and touch-up, and toggles the custom menu
	 * when the cover is touched. Returning false lets the views' click listeners still run.
	 */
	private void listenerTouch(View view) {
		view.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (v == MusicPlayer.mPlayButton) {
					if (musicPlayer.isPlaying()) {
						if (event.getAction() == MotionEvent.ACTION_DOWN) {
							v.setBackgroundResource(R.drawable.off_click);
						} else if (event.getAction() == MotionEvent.ACTION_UP) {
							v.setBackgroundResource(R.drawable.off);
						}
					} else {
						if (event.getAction() == MotionEvent.ACTION_DOWN) {
							v.setBackgroundResource(R.drawable.play_click);
						} else if (event.getAction() == MotionEvent.ACTION_UP) {
							v.setBackgroundResource(R.drawable.play);
						}
					}
				}
				if (v == MusicPlayer.mRightButton) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						v.setBackgroundResource(R.drawable.right_click);
					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						v.setBackgroundResource(R.drawable.right);
					}
				}
				if (v == MusicPlayer.mLeftButton) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						v.setBackgroundResource(R.drawable.left_click);
					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						v.setBackgroundResource(R.drawable.left);
					}
				}
				if (v == touchCover) {
					if (mCustomMenu == null) {
						mCustomMenu = new CustomMenu(CoverActivity.this, CoverActivity.this);
						mCustomMenu.CreateMenu();
					}
					if (mCustomMenu.myLayout.getVisibility() == View.GONE) {
						mCustomMenu.showAppMenu();
					} else {
						mCustomMenu.hideAppMenu();
					}
				}
				return false;
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reports the session resume and pause to the analytics agent.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onDestroy() {
		if (mc1 != null) {
			mc1.cancel();
		}
		if (mc != null) {
			mc.cancel();
		}
		if (myVolThread != null) {
			myVolThread.interrupt();
		}
		AdsMogoLayout.clear();
		super.onDestroy();
	}
}
