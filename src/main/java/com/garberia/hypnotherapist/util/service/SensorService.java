/*
 * Foreground service that runs one sleep session. onCreate takes a wake lock, registers the
 * time-tick and alarm receivers, shows a 1×1 overlay and a notification, and works out alarmTime;
 * onStartCommand then starts motion or sound monitoring. TimeTickReceiver and AlarmActionReceiver
 * feed SensorHandler, which rings the alarm or starts a nap, while countdown timers bound the
 * ringing and drive vibration. Fields such as alarmTime, isAlarmLoud, napTimer and motionFlag are
 * package-visible because those helper classes read and change them. onDestroy reports the session
 * and releases what onCreate set up.
 */
package com.garberia.hypnotherapist.util.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.os.Vibrator;
import android.provider.MediaStore.MediaColumns;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.garberia.hypnotherapist.MainActivity;
import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.mix2.MainFragment;
import com.garberia.hypnotherapist.util.alarm.AlarmCalculator;
import com.garberia.hypnotherapist.util.alarm.AlarmHelper;
import com.garberia.hypnotherapist.util.alarm.AlarmPlayer;
import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.config.Config;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.sensor.MovementMonitor;
import com.garberia.hypnotherapist.util.snore.SnoreMonitor;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.HashMap;

public class SensorService extends Service {

	private final String tag="SensorService";
	/** Alarm有关变量 **********************************************/
	private final String callAlarmAction = "com.garberia.hypnotherapist.callAlarmReceiver",
	closeAlarmAction = "com.garberia.hypnotherapist.closeAlarm", napAction = "com.garberia.hypnotherapist.nap";

	/** 闹钟全局变量 */
	private final int alarmWhat = 1;
	/** 智能小睡提醒标识 **/
	private final int napWhat = 2;
	/** 智能小睡倒计时 **/
	NapCountDown napTimer;
	/** 闹钟响铃时，来电会暂停. */
	private AlarmPlayer alarmPlayer;
	/**
	 * Read from preferences in init and again in scheduleAlarm; a value of -1 is replaced with a
	 * default in startAlarmSound.
	 */
	private int soundID, soundType;
	private Vibrator vibrator;
	Context context;
	private Handler handler;
	/** 闹钟响铃超时倒计时 **/
	RingTimeoutTimer ringTimeoutTimer;

	/**
	 * Refreshed by TimeTickReceiver on each tick while the sound flag is false, to detect
	 * midnight.
	 */
	Calendar calendar;
	/** end *******************************************************/

	/** WakeLock相关变量 */
	private PowerManager.WakeLock wakeLock;

	/** Broadcast receivers */
	private BroadcastReceiver timeTickReceiver = null,
			alarmReceiver = null;

	/** 动作监测变量 */
	MovementMonitor motionMonitor = null;
	/**
	 * Toggled each minute by TimeTickReceiver so the motion monitor is reset and paused on
	 * alternate ticks.
	 */
	boolean motionFlag = false;

	private SnoreMonitor soundMonitor;
	public boolean isMonitoring = false;
	/** isAlarmLoud 闹钟是否在响铃 */
	boolean isAlarmLoud = false;

	private AlarmCalculator alarmCalculator = null;
	private Config config;

	/** 电话管理类 */
	private TelephonyManager telephonyManager = null;
	/**
	 * Created lazily by listenPhoneState and then reused, so every ringing registers the same
	 * listener.
	 */
	private CallStateListener callStateListener;
	/** 睡眠开始的时间 */
	long startTime = 0;

	/** 闹钟响起的时间 */
	long alarmTime = 0;
	/** 智能小睡的时间 **/
	private int napMinutes = 0, napHour = 0, napMinute = 0;


	
	@Override
	public IBinder onBind(Intent intent) {
		// Started-only service: returning null refuses binding.
		return null;
	}

	
	@Override
	public void onCreate() {
		super.onCreate();
		// init must run first because it sets context and config, which every later step uses.
		init();
		initHandler();
		registerReceivers();
		addFloatView();
		// 设定此Service为前台Service
		startForegroundNotification();
		// 闹钟相关处理
		scheduleAlarm();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Each start command sets up monitoring again: type 1 builds a fresh MovementMonitor,
		// types 2 to 4 reuse the SnoreMonitor singleton, and any other value starts nothing.
		int sleepMonitorType=AppPreferences.getSleepMonitorType(context);
		switch(sleepMonitorType) {
			case 1:
				if (motionMonitor != null) {
					// The previous monitor is resumed and then stopped before being replaced, the
					// same order onDestroy uses.
					motionMonitor.resume();
					motionMonitor.stop();
				}
				motionMonitor = new MovementMonitor();
				motionMonitor.start(this, config);
				Log.e(tag,"动作监测");
				break;
			case 2:
			case 3:
			case 4:
				soundMonitor = SnoreMonitor.getInstance(context);
				soundMonitor.setUserId(AppPreferences.getSleepId(context));
				// Keeps repeated start commands from starting the singleton a second time.
				if (soundMonitor.isRunning()!=true){
					soundMonitor.start();
					Log.e(tag,"声音监测::1");
				}
				Log.e(tag,"声音监测");
				break;
		}
		// START_STICKY lets the system recreate the service after it is killed; onCreate then runs
		// again and init restarts the session clock.
		return START_STICKY;
	}

	/***
	 * 初始化
	 */
	private void init(){
		Log.v(tag,"创建睡眠监测服务：：");
		startTime=System.currentTimeMillis();
		context = this;
		// The application object is cast to Config, so the app's Application class must be Config.
		config = (Config) getApplicationContext();
		acquireWakeLock();
		isAlarmLoud = false;
		alarmPlayer = new AlarmPlayer();
		/** 5:代表默认声音，其他:代表Sounds */
		soundType=AppPreferences.getAlarmSoundType(context);
		soundID=AppPreferences.getAlarmSoundID(context);
	}

	private void initHandler() {
		handler = new SensorHandler(this);
	}

	/** 处理闹钟声音的播放 **/
	final void startAlarmSound() {
		// Nothing happens while a sound is already playing, so a repeated start keeps the current
		// sound.
		if (!alarmPlayer.isPlaying()) {
			Log.i(tag, "soundID=" + soundID);
			Log.i(tag, "soundType=" + soundType);
			/** 避免因为某些因素，导致soundType和soundId收到错误的值 */
			if(soundType==-1){
				soundType = 5;
			}
			if(soundID==-1){
				soundID = 1;
			}
			/** 默认音频 */
			if (soundType == 5) {
				AlarmCalculator.playType = 0;
				// The ring countdown is restarted before playback so the sound is stopped after
				// AlarmCalculator.ringMinutes.
				cancelRingCountDown();
				Log.v(tag,"播放默认音频。。");
				AlarmCalculator.ringMillis = AlarmCalculator.ringMinutes * 60 * 1000;
				startRingCountDown(AlarmCalculator.ringMillis, 1000);
				String soundNames [] ={
						"ajianyue",
						"amuqin",
						"aniaoming",
						"aqingkuai",
						"ashuqin",
						"atianmeilingsheng",
				};

				// Maps the stored id to an array index: 1 to 6 become 0 to 5 and 0 stays 0. An id
				// past the array, such as 7, makes the lookup throw; the catch then asks the media
				// store for _ID 7, because soundID+1 restores the stored value.
				int soundID = this.soundID;
				if(soundID==-1){
					soundID =0;
				}
				if(soundID!=0){
					soundID-=1;
				}
				Log.v("test", "soundID::"+soundID);
				try {
					alarmPlayer.play(context, soundNames[soundID] + ".mp3",config);
				}catch(Exception e){
					AlarmCalculator.playType = 1;
					cancelRingCountDown();
					Log.v(tag,"播放SD卡音频。。");
					AlarmCalculator.ringMillis = AlarmCalculator.ringMinutes * 60 * 1000;
					startRingCountDown(AlarmCalculator.ringMillis, 1000);
					ContentResolver resolver = context.getContentResolver();
					String where = android.provider.MediaStore.Audio.Media._ID
							+ "='" + (soundID+1) + "'";
					Cursor cur = resolver.query(
							android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
							null, where, null, android.provider.MediaStore.Audio.Media.TITLE
							+ " asc");
					// With no matching media row nothing plays, but the ring countdown started
					// above still runs to its end.
					if (cur != null && cur.getCount() > 0) {
						cur.moveToFirst();
						String path = cur.getString(cur
								.getColumnIndexOrThrow(MediaColumns.DATA));
						alarmPlayer.play(path, context);
					}
					if (cur != null) {
						cur.close();
					}
				}
				/** SD卡音频 */
			} else {
				// playType records which stop path stopAlarmSound will take.
				AlarmCalculator.playType = 1;
				cancelRingCountDown();
				Log.v(tag,"播放SD卡音频。。");
				AlarmCalculator.ringMillis = AlarmCalculator.ringMinutes * 60 * 1000;
				startRingCountDown(AlarmCalculator.ringMillis, 1000);

				ContentResolver resolver = context.getContentResolver();
				// Here soundID is used directly as the media-store row _ID.
				String where = android.provider.MediaStore.Audio.Media._ID
						+ "='" + soundID + "'";
				Cursor cur = resolver.query(
						android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
						null, where, null, android.provider.MediaStore.Audio.Media.TITLE
								+ " asc");
				if (cur != null && cur.getCount() > 0) {
					cur.moveToFirst();
					String path = cur.getString(cur
							.getColumnIndexOrThrow(MediaColumns.DATA));
					alarmPlayer.play(path, context);
				}
				if (cur != null) {
					cur.close();
				}
			}
		}
	}

	/** 停止闹钟声音的播放 **/
	final void stopAlarmSound() {
		// Cancelling the ring countdown first keeps its onFinish from calling stopAlarmSound
		// again.
		cancelRingCountDown();
		if (AlarmCalculator.playType == 0) {
			Log.d(tag,"stopAlarmRing type 1");
			if (alarmPlayer != null) {
				alarmPlayer.stop(context);
			}
		} else {
			Log.d(tag, "stopAlarmRing type 2");
			Intent musicServiceIntent = new Intent();
			musicServiceIntent
					.setAction("com.garberia.hypnotherapist.media.MUSIC_SERVICE");
			// Setting the package makes the action intent explicit, which newer Android releases
			// require for service intents.
			musicServiceIntent.setPackage(context.getPackageName());
			musicServiceIntent.putExtra("tor", false);
			stopService(musicServiceIntent);
		}
	}

	/** 排定闹钟事件 */
	private void scheduleAlarm() {
		boolean isAlarm = AppPreferences.isAlarmOpen(context);
		boolean isSleepAlarm = AppPreferences.isNapModeOpen(context);
		// With neither the alarm nor nap mode on, alarmTime 0 tells TimeTickReceiver there is
		// nothing to fire.
		if (!isAlarm && !isSleepAlarm) {
			Log.e(tag,"No Alarm");
			alarmTime = 0;
		} else {
			Log.e(tag,"Has Alarm");

			// 以设定值为基准设定闹钟的触发时间
			int hour = AppPreferences.getHour(context);
			int min = AppPreferences.getMinute(context);
			/** 读取声音类型的保存 */
			soundType = AppPreferences.getAlarmSoundType(context);
			soundID = AppPreferences.getAlarmSoundID(context);
			/** 创建上次闹钟保存的类 */
			alarmCalculator = new AlarmCalculator();
			AlarmCalculator.alarmHelper = new AlarmHelper(context);
			Calendar alarmCal = Calendar.getInstance();
			long now = System.currentTimeMillis();
			alarmCal.setTimeInMillis(now);// 当前时间
			alarmCal.set(Calendar.HOUR_OF_DAY, hour);// 设定小时
			alarmCal.set(Calendar.MINUTE, min);// 设定分
			alarmCal.set(Calendar.SECOND, 0);
			alarmCal.set(Calendar.MILLISECOND, 0);
			// 如果计算得出的触发时间在此时刻之前则认为是设定在明天（即+1天）
			if (alarmCal.getTimeInMillis() <= now) {
				alarmCal.set(Calendar.DAY_OF_YEAR,
						alarmCal.get(Calendar.DAY_OF_YEAR) + 1);
				System.out.println("时间在" + alarmCal.get(Calendar.HOUR_OF_DAY)
						+ " : " + formatTwoDigits(alarmCal.get(Calendar.MINUTE)) + "闹钟启动");

			}
			alarmTime = alarmCal.getTimeInMillis();
			Log.d(tag, "setAlarm is called!!");
			Log.d(tag, "hour::" + AppPreferences.getHour(context));
			Log.d(tag, "hour::" + AppPreferences.getMinute(context));
			alarmCal.clear();

			/** 判断闹铃是在明天还是今天 */
			Calendar ca = Calendar.getInstance();
			// IS_SOUND_ENABLED is true only when the set time is later today by hour and minute,
			// which matches the day chosen above; TimeTickReceiver sets it to true at midnight.
			if (ca.get(Calendar.HOUR_OF_DAY) < AppPreferences.getHour(context)) {
				Log.v(tag,"闹铃是今天的：：");
				AppConstants.IS_SOUND_ENABLED = true;
			} else if (ca.get(Calendar.HOUR_OF_DAY) == AppPreferences
					.getHour(context)
					&& ca.get(Calendar.MINUTE) < AppPreferences
							.getMinute(context)) {
				Log.v(tag,"闹铃是今天的：：");
				AppConstants.IS_SOUND_ENABLED = true;
			} else {
				Log.v(tag,"闹铃是明天的：：");
				AppConstants.IS_SOUND_ENABLED = false;
			}
		}
	}

	/** 上报闹钟事件并停止主界面的播放 */
	final void reportSleepEnd() {
		// alarmHelper is created in scheduleAlarm; when no alarm was scheduled it may be null and
		// the event is skipped.
		if (AlarmCalculator.alarmHelper != null)
			AlarmCalculator.alarmHelper.sendEvent(32, "1", "1");
		if (MainFragment.getInstance() != null) {
			MainFragment.getInstance().stopPlayback();
		}
	}

	/**
	 * At most one ring countdown exists; it is always cancelled before a new one is started.
	 */
	private RingCountDown ringTimer;

	/** 开始闹钟超时倒计时 **/
	private void startRingCountDown(long millisInFuture, long countDownInterval) {
		ringTimer = new RingCountDown(millisInFuture, countDownInterval);
		ringTimer.start();
	}

	private void cancelRingCountDown() {
		if (ringTimer != null) {
			ringTimer.cancel();
			ringTimer = null;
		}
	}

	/** 闹钟响铃超时倒计时 **/
	private class RingCountDown extends CountDownTimer {

		private RingCountDown(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			stopAlarmSound();
			if (AppPreferences.getSleepVibrate(context) == 1) {
				ringTimeoutTimer = new RingTimeoutTimer(
						1 * 60 * 1000, 1000);
				ringTimeoutTimer.start();
			}

			Log.v(tag,"AlarmRingCountDown Finish");
		}

		@Override
		public void onTick(long millisUntilFinished) {
			if(config.getHomeHandler()!=null){
				config.getHomeHandler().sendEmptyMessage(1011);
			}

		}
	}


	/** 开始监听来电状态 **/
	final void listenPhoneState() {
		// Called each time the alarm rings; telephonyManager is kept so stopListenPhoneState can
		// unregister later.
		telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		if (callStateListener == null) {
			callStateListener = new CallStateListener();
		}
		telephonyManager.listen(callStateListener,
				PhoneStateListener.LISTEN_CALL_STATE);
	}

	/** 停止监听来电状态 **/
	private void stopListenPhoneState() {
		if (telephonyManager != null && callStateListener != null) {
			telephonyManager.listen(callStateListener,
					PhoneStateListener.LISTEN_NONE);
		}
	}

	private class CallStateListener extends PhoneStateListener {
		/**
		 * callActive records that a call began, so an IDLE report with no call before it changes
		 * nothing.
		 */
		private boolean callActive = false;
		/** resumeAfterCall 通话结束后恢复播放音频 */
		private boolean resumeAfterCall = false;

		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			super.onCallStateChanged(state, incomingNumber);
			switch (state) {
			// IDLE
			case TelephonyManager.CALL_STATE_IDLE:
				if (callActive) {
					callActive = false;
					try {
						// Resumes only audio that this listener paused; a sound that was not
						// playing when the call came stays off.
						if (!alarmPlayer.isPlaying() && resumeAfterCall) {
							alarmPlayer.resume();
							resumeAfterCall = false;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;

			case TelephonyManager.CALL_STATE_OFFHOOK:
				callActive = true;
				try {
					if (alarmPlayer.isPlaying()) {
						alarmPlayer.pause();
						resumeAfterCall = true;
					}
					// Vibration and its timer are cancelled outright and are not restarted after
					// the call.
					stopVibrationAndRingTimeout();
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;

			// RINGING
			case TelephonyManager.CALL_STATE_RINGING:
				callActive = true;
				try {
					if (alarmPlayer.isPlaying()) {
						alarmPlayer.pause();
						resumeAfterCall = true;
					}
					stopVibrationAndRingTimeout();
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			}
		}
	}

	/** 睡眠时长 */
	void reportSleepDuration(long startTime) {
		// Example: a session of 7 h 30 min gives 7.5, which HALF_UP rounds to 8; 7 h 20 min gives
		// 7.33, rounded to 7. Building the BigDecimal from Double.toString avoids carrying the
		// double's binary error.
		long sleepDuration = System.currentTimeMillis() - startTime;
		double intervalValue = sleepDuration
				/ (double) (60 * 60 * 1000);// 得到的小时
		BigDecimal b = new BigDecimal(Double.toString(intervalValue));
		intervalValue = b.setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue();
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("MNT_TIME", String.valueOf((int) intervalValue));
		MobclickAgent.onEvent(context, "MNT_TIME", map);
	}

	/** 开启震动 */
	private void startVibration() {
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		// Off 500, on 1000, off 500, on 1000 ms; repeat index 2 loops the last pair.
		// RingTimeoutTimer calls this every second, so the pattern restarts on each tick.
		long[] pattern = { 500, 1000, 500, 1000 };
		vibrator.vibrate(pattern, 2);
	}

	/** 开始智能小睡 **/
	final void startNap() {
		// alarmTime is set to now plus napMinutes so TimeTickReceiver can also fire the nap.
		// Whichever comes first rings: the tick cancels napTimer, and NapCountDown.onFinish sends
		// message 1, which zeroes alarmTime.
		Calendar calendar = Calendar.getInstance();
		int minute = calendar.get(Calendar.MINUTE);
		calendar.setTimeInMillis(System.currentTimeMillis());
		napMinutes = AlarmCalculator.napDefaultMinutes;
		Toast.makeText(context, "启动智能小睡,闹钟在5分钟后启动", Toast.LENGTH_LONG).show();
		long millisInFuture = napMinutes * 60 * 1000;
		napHour = calendar.get(Calendar.HOUR_OF_DAY);
		napMinute = minute + napMinutes;
		// Calendar is lenient, so a minute past 59 rolls into the next hour: 10:58 plus 5 gives
		// 11:03.
		calendar.set(Calendar.MINUTE, minute + napMinutes);
		napTimer = new NapCountDown(millisInFuture, 1000);
		napTimer.start();
		alarmTime = calendar.getTimeInMillis();
	}

	/** 智能小睡倒计时 **/
	class NapCountDown extends CountDownTimer {
		public NapCountDown(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			String strMin = "00";
			// napMinute is the raw sum, so 63 is shown as 03 and napHour goes up by one; 10:58
			// plus 5 shows 11:03.
			if (napMinute == 0) {
				strMin = "00";
			} else if (napMinute < 10 && napMinute > 0) {
				strMin = "0" + napMinute;
			} else if (napMinute >= 60) {
				strMin = formatTwoDigits(napMinute - 60);
				napHour += 1;
			} else {
				strMin = napMinute + "";
			}
			String strHH = "00";
			if (napHour == 0) {
				strHH = "00";
			} else if (napHour < 10 && napHour > 0) {
				strHH = "0" + napHour;
			} else {
				strHH = napHour + "";
			}

			// The end time goes out under the same message id that onTick uses for the remaining
			// time.
			postToConfigHandler(1794, strHH+":"+strMin);

			// Rings through the same handler path as the alarm fired by the time tick.
			sendHandlerMessage(alarmWhat, null);

		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Example: 125000 ms left is 2 minutes and 5 seconds, shown as 02:05; the minutes wrap
			// at 60.
			String strMin = String
					.valueOf(millisUntilFinished / 1000 / 60 % 60 >= 10 ? millisUntilFinished
							/ 1000 / 60 % 60
							: "0" + millisUntilFinished / 1000 / 60 % 60);
			String strSecond = String.valueOf(millisUntilFinished / 1000 % 60
					>= 10 ? millisUntilFinished / 1000 % 60 : "0"
					+ millisUntilFinished / 1000 % 60);
			postToConfigHandler(1794, strMin + ":" + strSecond);
		}
	}

	/** 停止震动和闹钟超时倒计时 **/
	final void stopVibrationAndRingTimeout() {
		// Both null checks let this run when nothing is active, as onDestroy and the call listener
		// do.
		if (vibrator != null) {
			vibrator.cancel();
			vibrator = null;
		}
		try {
			if (ringTimeoutTimer != null) {
				ringTimeoutTimer.cancel();
				ringTimeoutTimer = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void registerReceivers() {
		// Both receivers keep this service and change its fields directly.
		timeTickReceiver = new TimeTickReceiver(this);

		/** 添加时间改变的广播接收器 */
		IntentFilter timeTickFilter = new IntentFilter(Intent.ACTION_TIME_TICK);
		// From API level 33 a runtime receiver has to state whether it is exported; these take
		// the system's time ticks and the app's own alarm broadcasts.
		if (Build.VERSION.SDK_INT >= 33) {
			registerReceiver(timeTickReceiver, timeTickFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(timeTickReceiver, timeTickFilter);
		}

		/** 闹钟相关的广播接收器 */
		alarmReceiver = new AlarmActionReceiver(this);
		IntentFilter alarmFilter = new IntentFilter();
		alarmFilter.addAction(callAlarmAction);// 闹钟响起
		alarmFilter.addAction(closeAlarmAction);// 停止闹钟；
		alarmFilter.addAction(napAction);// 智能小睡
		if (Build.VERSION.SDK_INT >= 33) {
			registerReceiver(alarmReceiver, alarmFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(alarmReceiver, alarmFilter);
		}
	}

	@Override
	public void onDestroy() {
		Log.d(tag,"SensorService is being killed");
		super.onDestroy();
		isAlarmLoud = false;
		// The session is reported before teardown; unregisterReceiver expects the two receivers
		// registered in onCreate and throws otherwise.
		reportSleepDuration(startTime);
		stopAlarmSound();
		reportSleepEnd();
		stopVibrationAndRingTimeout();
		stopListenPhoneState();
		unregisterReceiver(timeTickReceiver);
		unregisterReceiver(alarmReceiver);
		releaseWakeLock();
		if (motionMonitor != null) {
			motionMonitor.resume();
			motionMonitor.stop();
		}
		if (soundMonitor != null) {
			soundMonitor.stopMonitoring();
			soundMonitor.release();
		}
		removeFloatView();
		stopForegroundNotification();
	}

	/**
	 * Wakelock acquirer
	 */
	@SuppressLint("Wakelock")
	private void acquireWakeLock() {
		// The null check means the lock is acquired only once. It is a partial lock, which keeps
		// the CPU running but not the screen, and it is held until releaseWakeLock in onDestroy.
		if (wakeLock == null) {
			Log.d(tag,"SensorService --Acquiring wake lock");
			PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
			wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, this
					.getClass().getCanonicalName());
			wakeLock.acquire();
		}
	}

	/**
	 * Wakelock releaser
	 */
	private void releaseWakeLock() {
		if (wakeLock != null && wakeLock.isHeld()) {
			Log.d(tag, "SensorService -- release wake lock");
			wakeLock.release();
			wakeLock = null;
		}
	}

	private WindowManager.LayoutParams layoutParams;
	private WindowManager windowManager;
	private FrameLayout floatView;

	/**
	 * Adds a 1×1 non-focusable window at the top-left. The overlay window type needs the overlay
	 * permission, and removeFloatView must run in onDestroy.
	 */
	private void addFloatView() {
		layoutParams = new WindowManager.LayoutParams();
		windowManager = (WindowManager) getApplication().getSystemService(
				this.getApplication().WINDOW_SERVICE);
		if (Build.VERSION.SDK_INT >= 26) {
			layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
		} else {
			layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		}
		layoutParams.format = 1;
		layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
		layoutParams.x = 0;
		layoutParams.y = 0;
		layoutParams.width = 1;
		layoutParams.height = 1;
		LayoutInflater inflater = LayoutInflater.from(this);
		floatView = (FrameLayout) inflater
				.inflate(R.layout.transparent_float, null);
		windowManager.addView(floatView, layoutParams);
	}

	private void removeFloatView() {
		if (windowManager != null && floatView != null) {
			windowManager.removeView(floatView);
		}
	}

	private final static int NOTIFICATION_ID = 64;
	private final static String NOTIFICATION_CHANNEL_ID = "sensor_service";

	/**
	 * 开启前台Notification
	 */
	private void startForegroundNotification() {
		Intent intent = new Intent(this, MainActivity.class);
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
				intent, PendingIntent.FLAG_IMMUTABLE);
		Notification notification;
		int pref = Build.VERSION.SDK_INT;
		// Up to API 20 the launcher icon is used; later releases use the notification drawable,
		// and API 26 and up also need a low-importance channel before startForeground.
		if (pref <= 20) {
			notification = new Notification.Builder(context)
					.setContentTitle(getText(R.string.app_name))
					.setContentText(getText(R.string.sleep_monitoring))
					.setSmallIcon(R.drawable.ic_launcher)
					.setWhen(System.currentTimeMillis())
					.setContentIntent(pendingIntent).build();
		} else {
			Notification.Builder builder = new Notification.Builder(context)
					.setContentTitle(getText(R.string.app_name))
					.setContentText(getText(R.string.sleep_monitoring))
					.setSmallIcon(R.drawable.notification)
					.setWhen(System.currentTimeMillis())
					.setContentIntent(pendingIntent);
			if (pref >= 26) {
				NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
						getText(R.string.sleep_monitoring), NotificationManager.IMPORTANCE_LOW);
				((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE))
						.createNotificationChannel(channel);
				builder.setChannelId(NOTIFICATION_CHANNEL_ID);
			}
			notification = builder.build();
		}
		startForeground(NOTIFICATION_ID, notification);
	}

	/**
	 * 停止Foreground Notification
	 */
	private void stopForegroundNotification() {
		// Passing true also removes the notification.
		stopForeground(true);
	}

	/**
	 * Pads values below 10 with a zero: 7 becomes 07, and 12 stays 12.
	 */
	private String formatTwoDigits(int input) {
		String str = "";

		if (input < 10) {
			str = "0" + String.valueOf(input);
		} else {
			str = String.valueOf(input);
		}

		return str;
	}

	/** Sends a message to the service handler */
	synchronized void sendHandlerMessage(int message, Object details) {
		// Message.obtain takes a pooled message. The handler runs SensorHandler.handleMessage on
		// the thread that created it in onCreate.
		Message msg = Message.obtain();
		msg.what = message;
		msg.obj = details;
		handler.sendMessage(msg);
	}

	/** Posts to a non-null home handler */
	private void postToConfigHandler(int message, Object details) {
		// When config has no home handler the message is dropped.
		if (config.getHomeHandler() != null) {
			Message msg = Message.obtain();
			msg.what = message;
			msg.obj = details;
			config.getHomeHandler().sendMessage(msg);
		}
	}

	/**
	 * Drives vibration: each tick restarts the pattern and notifies the home handler. onFinish
	 * calls stopVibrationAndRingTimeout, the same method callers use to end it early.
	 */
	class RingTimeoutTimer extends CountDownTimer {

		public RingTimeoutTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			stopVibrationAndRingTimeout();
		}

		@Override
		public void onTick(long millisUntilFinished) {
			if(config.getHomeHandler()!=null){
				config.getHomeHandler().sendEmptyMessage(1011);
			}
			startVibration();
		}
	}
}
