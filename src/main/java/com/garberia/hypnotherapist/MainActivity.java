/*
 * Hosts the app's single fragment container and drives startup: onCreate fills shared context
 * fields, handlers, screen metrics and a background image, registers headset and call-state
 * listeners, then shows a loading or guide fragment depending on language and on whether the
 * stored app version code matches the installed one. Other screens read the static screen-size
 * fields and the handlers published on the application Config object, so initApp must run before
 * initHandlers and both before anything that reads them. Playback is driven through the
 * MainFragment singleton: incoming calls pause it, media keys post message 9001 to the push
 * handler, and a second back press within two seconds tears down timers, download state and the
 * audio engine before killing the process.
 */
package com.garberia.hypnotherapist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.garberia.audiolibrary.OMEPlayer;
import com.garberia.hypnotherapist.mix2.MainFragment;
import com.garberia.hypnotherapist.mix2.MusicListFragment;
import com.garberia.hypnotherapist.login.utils.PushSet;
import com.garberia.hypnotherapist.util.PlayStateManager;
import com.garberia.hypnotherapist.util.asynctask.NetworkUtil;
import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.config.Config;
import com.garberia.hypnotherapist.util.dao.ifcImpl.CustomMixAudioIfcImpl;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.data.DateUtil;
import com.garberia.hypnotherapist.util.data.DensityUtil;
import com.garberia.hypnotherapist.util.dialog.MyDialog;
import com.garberia.hypnotherapist.util.dowmmusic.entity.DownloadState;
import com.garberia.hypnotherapist.util.dowmmusic.service.DownloadService;
import com.garberia.hypnotherapist.util.myactivity.ActivityStack;
import com.garberia.hypnotherapist.util.omeview.SharePopupWindow;
import com.garberia.hypnotherapist.util.receiver.HeadsetPlugReceiver;
import com.garberia.hypnotherapist.util.remote.SyncUtil;
import com.garberia.hypnotherapist.util.remote.WebServiceUtil;
import com.garberia.hypnotherapist.util.task.ThreadPoolManager;
import com.garberia.hypnotherapist.util.thirdpartylogin.QQLogin;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both music-list selection callbacks, so picking either kind of track toggles playback
 * in the main fragment.
 */
@SuppressLint("NewApi")
public class MainActivity extends FragmentActivity
		implements MusicListFragment.OnMusicSelectedListener, MusicListFragment.OnBoneMusicSelectedListener {
	
	/**
	 * Down time of the last back press that showed the exit toast; the next press is measured
	 * against it to get the 2000 ms exit window.
	 */
	private long lastBackPressTime;
	/**
	 * Set by the first back press and never cleared, so every later press only compares its time
	 * against lastBackPressTime.
	 */
	private boolean exitPressed = false;

	Context context;
	private Activity activity;
	/**
	 * The application object cast to Config; it carries the handlers and downloader that other
	 * classes reach.
	 */
	Config appConfig;
	/**
	 * mainHandler receives web-service and sync results; bgHandler is published on Config and set
	 * to null on teardown.
	 */
	private Handler mainHandler, bgHandler;
	private TelephonyManager telephonyManager;
	private CallStateListener callStateListener;
	GuideFragment guideFragment;
	LoadingFragment loadingFragment;
	private HeadsetPlugReceiver headsetReceiver;
	private QQLogin qqLogin;
	private Bitmap bgBitmap;
	/**
	 * Relative to the external storage root; ensureBackgroundImage writes BG_FILE_NAME here once.
	 */
	public static final String BG_DIR_PATH = "garberia/hypnotherapist/user/bg";// 背景图片路径
	public static final String BG_FILE_NAME = "bg.png";

	/**
	 * Static so other screens can read pixel sizes without an instance; filled in initApp, and
	 * width, height and the smart-bar flag are restored in onRestoreInstanceState.
	 */
	public static int screenWidth, screenHeight, contentHeight, statusBarHeight, navBarHeight;
	public static boolean hasSmartBar;

	public static final int MODE_ONE = 1;
	public static final int MODE_TWO = 2;

	/**
	 * Order matters: initApp sets context and appConfig, which initHandlers, the headset receiver
	 * and showInitialFragment all use, and both fragments exist before one is shown.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mymain);
		com.umeng.analytics.MobclickAgent.setDebugMode(false);
		initApp();
		initHandlers();
		createMixpicDir();

		// 注册耳机插入监听
		registerHeadsetReceiver();
		guideFragment = new GuideFragment();
		loadingFragment = new LoadingFragment();
		MainFragment.getInstance();
		// Call-state listening is wrapped so that a failure getting the telephony service or
		// registering the listener only logs and startup continues.
		try {
			// 注册电话监听状态
			telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			callStateListener = new CallStateListener();
			telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Adds a fragment only on a fresh start; after a restore the fragment manager re-adds the
		// fragments it saved.
		showInitialFragment(savedInstanceState);
		Log.v("MainActivity", "Constant.HAS_HEADSET::" + AppConstants.HAS_HEADSET);
		startSensorCheck();
	}

	/**
	 * Language type 2 always skips the guide. Otherwise a stored version code equal to the
	 * installed one means a repeat launch and shows loading; a different code means install or
	 * upgrade, so preference migrations run by threshold and then the guide shows.
	 */
	private void showInitialFragment(Bundle savedInstanceState) {
		if (savedInstanceState == null) {
			if (AppConstants.getLanguageType(context) == 2) {
				switchFragment(null, loadingFragment);
			} else {
				int vCode = getVersionCode(context);
				Log.v("GuideActivity", "vCode::" + vCode);
				Log.v("GuideActivity", "vCode2::" + AppPreferences.getAppVersionCode(context));
				if (vCode == AppPreferences.getAppVersionCode(context)) {
					switchFragment(null, loadingFragment);
				} else {
					// Thresholds are cumulative: a stored code of 470 skips this reset but gets
					// both the 480 and 481 steps, in that order.
					if (AppPreferences.getAppVersionCode(context) <= 466) {
						AppPreferences.resetToDefaults(context);
					}
					if (AppPreferences.getAppVersionCode(context) <= 480) {
						AppPreferences.setFirstOpenSleepMode(context, true);
						AppPreferences.setAlarmSoundType(context, -1);
						AppPreferences.setAlarmSoundID(context, -1);
					}
					if (AppPreferences.getAppVersionCode(context) <= 481) {
						AppPreferences.resetToDefaults(context);
						AppPreferences.setDefaultSleepRemarks(context);
					}
					switchFragment(null, guideFragment);
				}
			}

		}
	}

	// 获取当前应用的版本号
	private int getVersionCode(Context context) {
		// Returns 0 when the package lookup fails; otherwise the manifest version code.
		int versionCode = 0;
		try {
			// 获取软件版本号，对应AndroidManifest.xml下android:versionCode
			versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return versionCode;
	}

	/**
	 * The push SDK is told of the resume before super, paired with the call in onPause.
	 */
	@Override
	public void onResume() {
		cn.jpush.android.api.JPushInterface.onResume(this);
		super.onResume();
		ActivityStack.getInstance().popUntil((Class) null);

		// Audio engine init can fail in a static initializer; the error is caught so resume
		// continues, and the overall volume is set to full on every resume.
		try {
			OMEPlayer.initAudioEngine(context);
			OMEPlayer.overallSetVolume(1.0F);
		} catch (ExceptionInInitializerError e) {
			e.printStackTrace();
		}

		// Push registration and data loading only run for logged-in users, with results delivered
		// to mainHandler.
		if (AppPreferences.isLoggedIn(context)) {
			registerPush();
			bindPush();
		}

		// 锁屏服务仍在运行时，直接显示锁屏界面
		if (isServiceRunning(context, "com.garberia.hypnotherapist.util.service.SensorService")
				&& !LockActivity_new.isLongPressClose) {
			Intent intentAlarm = new Intent();
			intentAlarm.setClass(context, LockActivity_new.class);
			intentAlarm.putExtra("isServiceRunning", true);
			startActivity(intentAlarm);
		}
	}

	/**
	 * 处理从QQ的返回的数据
	 */
	final void handleQqIntent() {
		// Reads the QQ extras once and then calls setIntent(null), so a later call finds
		// getIntent() null, leaves every field null and takes the non-health branch instead of
		// reprocessing the same tokens.
		try {
			String accesstoken = null, openid = null, accesstokenexpiretime = null, from = null;

			if (getIntent() != null) {
				Intent intent = getIntent();
				accesstoken = intent.getStringExtra("accesstoken");
				openid = intent.getStringExtra("openid");
				accesstokenexpiretime = intent.getStringExtra("accesstokenexpiretime");
				from = intent.getStringExtra("from");
				setIntent(null);
			}

			// Health launch: not logged in posts a login; logged in via QQ with the same openid
			// either logs in directly or posts a delayed runnable depending on the health flag; a
			// different openid prompts a switch; logged in another way binds. Every posted
			// runnable waits 500 ms on mainHandler.
			if (from != null && from.equals("qqhealth")) {
				if (AppPreferences.isLoggedIn(context)) {// 我是否登陆
					if (AppPreferences.isQQLogin(context)) {// 且是否通过QQ登陆
						if (AppPreferences.getQQOpenId(context).equals(openid)) {// 相同用户

							if (!AppPreferences.isQQHealth(context)) {
								mainHandler.postDelayed(new MainQqLoginRunnable(this), 500);
							} else {
								onQqLogin(openid, accesstoken, accesstokenexpiretime);
							}

						} else {// 不同用户，则提示切换
							showConfirmDialog(R.string.dialog_title_qq_switch, R.string.btn_switch);
						}
					} else {// 没有在qq登陆
						if (!AppPreferences.isQQHealth(context)) {
							mainHandler.postDelayed(new MainBindQqRunnable(this), 500);
						} else {// 看看openid相不相同
							if (!openid.equals(AppPreferences.getQQHealthOpenID(context))) {
								mainHandler.postDelayed(new MainBindQqTokenRunnable(this, openid, accesstoken), 500);
							}
						}
					}
				} else {// 未登陆
					mainHandler.postDelayed(new MainLoginRunnable(this), 500);
				}

			} else {
				// Any other launch with a stored QQ login either asks the user to log in again or
				// reuses the stored openid, token and expiry.
				if (AppPreferences.isQQLogin(context)) {
					if (!AppPreferences.isQQHealth(context)) {
						showConfirmDialog(R.string.dialog_title_qq_relogin, R.string.btn_relogin);
					} else {
						onQqLogin(AppPreferences.getQQOpenId(context), AppPreferences.getQQToken(context),
								AppPreferences.getQQExpires(context));
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 将Intent中的QQ参数显示在对话框中
	 */
	private void handleIntentParams() {
		try {
			Intent intent = getIntent();
			String accesstoken = intent.getStringExtra("accesstoken");
			String openid = intent.getStringExtra("openid");
			String accesstokenexpiretime = intent.getStringExtra("accesstokenexpiretime");
			String from = intent.getStringExtra("from");
			setIntent(null);
			// Joins the four extras with slashes; any missing extra is printed as the text null by
			// string concatenation.
			showMessageDialog(accesstoken + "/" + openid + "/" + accesstokenexpiretime + "/" + from);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void onQqLogin(String openid, String accesstoken, String accesstokenexpiretime) {
	}

	/**
	 * A missing key or non-integer value throws JSONException, which shows a login-failed toast
	 * instead of the re-login dialog.
	 */
	private void handleLoginResponse(JSONObject json) {
		try {
			if (json.getInt("") != 0) {
				showConfirmDialog(R.string.dialog_title_qq_relogin, R.string.btn_relogin);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			Toast.makeText(context, R.string.toast_login_failed, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 对话框确认
	 */
	private void showConfirmDialog(int titleId, int buttonId) {
		MyDialog.Builder builder = new MyDialog.Builder(context);
		builder.setTitle(titleId);
		builder.setPositiveButton(buttonId, new MainDialogDismissListener(this));
		builder.create().show();
	}

	protected void showMessageDialog(String message) {
		MyDialog.Builder builder = new MyDialog.Builder(context);
		builder.setMessage(message);
		builder.setPositiveButton(getString(R.string.btn_ok), new MainDialogDismissListener(this));
		builder.create().show();
	}

	/**
	 * Stops playback, clears the sixth tab selection, captures a new start time and redraws the
	 * chosen minutes; then writes two flags into the "setting" preferences, each with its own
	 * synchronous commit.
	 */
	public void resetPlaybackState() {
		MainFragment.getInstance().stopPlayback();
		MainFragment.getInstance().tabSixSelected = 0;
		MainFragment.getInstance().captureStartTime();
		MainFragment.getInstance().showMinutes(MainFragment.getInstance().chosenMinutes);
		SharedPreferences sp = context.getSharedPreferences("setting", context.MODE_PRIVATE);
		sp.edit().putBoolean("isRoadSave", true).commit();
		sp.edit().putBoolean("save", true).commit();
	}

	@Override
	public void onPause() {
		cn.jpush.android.api.JPushInterface.onPause(this);
		super.onPause();
	}

	/**
	 * Mirrors the double-back exit path: collapses the pager, drops timers, records any
	 * in-progress download, then unregisters the headset receiver and call listener and releases
	 * the audio engine before super.
	 */
	@Override
	protected void onDestroy() {
		ActivityStack.getInstance().popUntil((Class) null);
		
		try{
			// If the pager overlay is visible it is hidden and the running layout and monitor
			// image shown again, with tab selections 1 to 5 reset to 0; any exception from the
			// fragment's views is logged and ignored.
			if (MainFragment.getInstance().pager.getVisibility() == View.VISIBLE) {
				MainFragment.getInstance().sliderImage.clearAnimation();
				MainFragment.getInstance().sliderImage.setVisibility(View.INVISIBLE);
				MainFragment.getInstance().pager.setVisibility(View.INVISIBLE);
				MainFragment.getInstance().runningLayout.setVisibility(View.VISIBLE);
				MainFragment.getInstance().monitorImage.setVisibility(View.VISIBLE);
				MainFragment.getInstance().tabOneSelected = 0;
				MainFragment.getInstance().tabTwoSelected = 0;
				MainFragment.getInstance().tabThreeSelected = 0;
				MainFragment.getInstance().tabFiveSelected = 0;
				MainFragment.getInstance().tabFourSelected = 0;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		try{
	        // Timers are cancelled before their references are dropped; the task fields are only
	        // set to null.
	        if(MainFragment.getInstance().countdownTimer!=null) {
	        	MainFragment.getInstance().countdownTimer.cancel();
	        	MainFragment.getInstance().countdownTimer = null;
	        }
	        if(MainFragment.getInstance().countdownTask!=null){
	        	MainFragment.getInstance().countdownTask = null;
	        }
	        if(MainFragment.getInstance().clockTimer!=null){
	        	MainFragment.getInstance().clockTimer.cancel();
	        	MainFragment.getInstance().clockTimer = null;
	        }
	        if(MainFragment.getInstance().clockTask!=null){
	        	MainFragment.getInstance().clockTask = null;
	        }
	        
		}catch(Exception e){
			e.printStackTrace();
		}
		
		
		bgHandler = null;
		
		if(loadingFragment!=null){
			loadingFragment.cancelDelayedHide();
		}
		// An unfinished download is written to Audio4.db with status arguments 4 and 1, the shared
		// download state is reset, and the three stored download values are set to -1.
		if(DownloadService.currentSong!=null){
			CustomMixAudioIfcImpl mixAudioIfcImpl = new CustomMixAudioIfcImpl(this, "Audio4.db");
			mixAudioIfcImpl.updateContentStatus(DownloadService.currentSong, 4, 1);
			DownloadState.status = 0;
			AppPreferences.setDownMusicID(context, -1);
			AppPreferences.setDownMusicCount(context, -1);
			AppPreferences.setDownMusicType(context, -1);
			DownloadState.downloadList.clear();
		}
		AppPreferences.setDownState(context, true);
		unregisterHeadsetReceiver();
		if (telephonyManager != null && callStateListener != null) {
			telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
		}
		OMEPlayer.releaseAudioEngine();
		super.onDestroy();
	}

	/**
	 * Only a true selection toggles playback; false is ignored.
	 */
	@Override
	public void onMusicSelected(boolean selected) {
		if (selected) {
			MainFragment.getInstance().togglePlayback();
		}
	}

	@Override
	public void onBoneMusicSelected(boolean selected) {
		Log.d("test", "onBoneMusicSelected::" + selected);
		if (selected) {
			MainFragment.getInstance().togglePlayback();

		}
	}

	/**
	 * Fragment切换
	 */
	public void switchFragment(Fragment fromFragment, Fragment toFragment) {
		try {
			android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.setCustomAnimations(R.anim.enteralpha, R.anim.exitalpha);
			boolean isAdded = toFragment.isAdded(); // 先判断是否被add过
			if (!isAdded) { // 没有被add过
				if (fromFragment == null) {
					transaction.add(R.id.fragmentmain, toFragment);
				} else {
					transaction.hide(fromFragment).add(R.id.fragmentmain, toFragment);
				}
			} else { // 已经被add过
				if (fromFragment == null) {
					transaction.show(toFragment);
				} else {
					transaction.hide(fromFragment).show(toFragment);
				}

			}

			if (Build.VERSION.SDK_INT >= 11) {
				transaction.commitAllowingStateLoss();
			} else {
				transaction.commit();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Removes loadingFragment and sets the field to null, so later calls and onDestroy skip it;
	 * the transaction is committed even when it is empty.
	 */
	public void removeLoadingFragment() {
		try {
			android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.setCustomAnimations(R.anim.enteralpha, R.anim.exitalpha);
			if (loadingFragment != null) {
				transaction.remove(loadingFragment);
				loadingFragment = null;
			}
			if (Build.VERSION.SDK_INT >= 11) {
				transaction.commitAllowingStateLoss();
			} else {
				transaction.commit();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.v("MainActivity", "removeLoadingFragment::ERROR");
		}
	}

	/**
	 * Same pattern as removeLoadingFragment for the guide fragment.
	 */
	public void removeGuideFragment() {
		try {
			android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.setCustomAnimations(R.anim.enteralpha, R.anim.exitalpha);
			if (guideFragment != null) {
				transaction.remove(guideFragment);
				guideFragment = null;
			}
			if (Build.VERSION.SDK_INT >= 11) {
				transaction.commitAllowingStateLoss();
			} else {
				transaction.commit();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.v("MainActivity", "removeGuideFragment::ERROR");
		}
	}

	/**
	 * context and appConfig are set first because everything below reads them. Screen metrics must
	 * be read before computeContentHeight, which must run before ensureBackgroundImage because the
	 * bitmap is cropped to contentHeight.
	 */
	protected void initApp() {
		context = this;
		activity = this;
		appConfig = (Config) this.getApplicationContext();
		if (NetworkUtil.isNetworkAvailable(context)) {
			WebServiceUtil.submitValue(context, "");
		}

		// 读取屏幕分辨率
		hasSmartBar = hasSmartBarDevice();
		readScreenMetrics(this);
		contentHeight = computeContentHeight();
		ensureBackgroundImage();
		// 设置默认上次同步时间
		AppPreferences.setSyncLastTime(context, System.currentTimeMillis());
		// 清空DownName
		AppPreferences.setDownName(context, "");
		// These AppConstants fields hold layout sizes in pixels. PAGE_INDEX example on a 1080 px
		// wide screen at density 3: (1080 - 30) / 2 - 165 = 360.
		AppConstants.LAST_INDEX = screenWidth;
		AppConstants.SELECTED_INDEX = screenHeight;
		AppConstants.PLAYING_INDEX = DensityUtil.dip2px(context, 60.0F);
		AppConstants.PAGE_INDEX = (AppConstants.LAST_INDEX - (DensityUtil.dip2px(context, 10.0F))) / 2 - DensityUtil.dip2px(context, 55.0F);
		AppConstants.TAB_INDEX = DensityUtil.dip2px(context, 40.0F);
		// One ThreadPoolManager instance becomes the Config downloader; the static start() can
		// throw InterruptedException, which is only logged.
		ThreadPoolManager missionManager = new ThreadPoolManager();
		try {
			ThreadPoolManager.start();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		appConfig.setDownloader(missionManager);
		// The push alias is the member id as text, set only for ids above 0.
		if (AppPreferences.getMemberId(context) > 0) {
			new PushSet(context).setAlias(context, new StringBuilder().append(AppPreferences.getMemberId(context)).toString());
		}

	}

	/**
	 * Needs appConfig from initApp; both handlers are stored on Config so other components can
	 * post back to this activity.
	 */
	protected void initHandlers() {
		mainHandler = new MissionHandler(this);
		appConfig.mainHandler = mainHandler;
		bgHandler = new StartupHandler(this);
		appConfig.setMessageHandler(bgHandler);
	}

	/**
	 * setIntent must come before handleQqIntent, which reads the new extras through getIntent().
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		Log.v("MainActivity", "onNewIntent");
		setIntent(intent);
		handleQqIntent();
		super.onNewIntent(intent);
	}

	/**
	 * The stored sign-in day is compared as a string with DateUtil.getToday(); equal strings mean
	 * the request was already made today.
	 */
	final void registerPush() {
		// 有网络，且今日尚未签到时才发送请求
		if (NetworkUtil.isNetworkAvailable(context) && !DateUtil.getToday().equals(AppPreferences.getSignInToday(context))) {
			WebServiceUtil.fetchHypnotist(context, mainHandler);
		}
	}

	private void bindPush() {
		WebServiceUtil.loadData(context, mainHandler);
	}

	/**
	 * mkdirs also creates any missing parent folders; its result is not checked.
	 */
	private void createMixpicDir() {
		// 建立路径
		File dir_file = new File(Environment.getExternalStorageDirectory().getPath() + "/" + "garberia/hypnotherapist/user/mixpic");
		if (!dir_file.exists()) {
			dir_file.mkdirs();
		}
	}

	/**
	 * Starts a sync only when logged in and online, with results sent to mainHandler.
	 */
	public void startSensorCheck() {
		if (AppPreferences.isLoggedIn(context) && NetworkUtil.isNetworkAvailable(context)) {
			SyncUtil.startSync(context, mainHandler);
		}
	}

	/**
	 * Back first collapses a visible pager and returns false without calling super. Otherwise the
	 * first press shows a toast and consumes the event; a press within 2000 ms of the last one
	 * exits. Example: first press at 10000 ms, next at 11500 gives 1500 and exits; next at 12500
	 * gives 2500, shows the toast again and makes 12500 the new baseline.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isHandled = false;
		// A new Message per key event, because a Message instance can only be sent once.
		Message message = new Message();
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			try {
				if (MainFragment.getInstance().pager.getVisibility() == View.VISIBLE) {
					MainFragment.getInstance().sliderImage.clearAnimation();
					MainFragment.getInstance().sliderImage.setVisibility(View.INVISIBLE);
					MainFragment.getInstance().pager.setVisibility(View.INVISIBLE);
					MainFragment.getInstance().runningLayout.setVisibility(View.VISIBLE);
					MainFragment.getInstance().monitorImage.setVisibility(View.VISIBLE);
					MainFragment.getInstance().tabOneSelected = 0;
					MainFragment.getInstance().tabTwoSelected = 0;
					MainFragment.getInstance().tabThreeSelected = 0;
					MainFragment.getInstance().tabFiveSelected = 0;
					MainFragment.getInstance().tabFourSelected = 0;
					return isHandled;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (!exitPressed) {
				Toast.makeText(this, R.string.toast_exit, Toast.LENGTH_SHORT).show();
				lastBackPressTime = event.getDownTime();
				exitPressed = true;
				return true;
			} else {
				if ((event.getDownTime() - lastBackPressTime) <= 2000l) {
					ActivityStack.getInstance().popUntil((Class) null);
					
					try {
						if (MainFragment.getInstance().countdownTimer != null) {
							MainFragment.getInstance().countdownTimer.cancel();
							MainFragment.getInstance().countdownTimer = null;
						}
						if (MainFragment.getInstance().countdownTask != null) {
							MainFragment.getInstance().countdownTask = null;
						}
						if (MainFragment.getInstance().clockTimer != null) {
							MainFragment.getInstance().clockTimer.cancel();
							MainFragment.getInstance().clockTimer = null;
						}
						if (MainFragment.getInstance().clockTask != null) {
							MainFragment.getInstance().clockTask = null;
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
					bgHandler = null;
					if(loadingFragment!=null){
						loadingFragment.cancelDelayedHide();
					}
					
					if (telephonyManager != null && callStateListener != null) {
						telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
					}
					
					if(DownloadService.currentSong!=null){
						CustomMixAudioIfcImpl mixAudioIfcImpl = new CustomMixAudioIfcImpl(this, "Audio4.db");
						mixAudioIfcImpl.updateContentStatus(DownloadService.currentSong, 4, 1);
						DownloadState.status = 0;
						AppPreferences.setDownMusicID(context, -1);
						AppPreferences.setDownMusicCount(context, -1);
						AppPreferences.setDownMusicType(context, -1);
						DownloadState.downloadList.clear();
					}
					AppPreferences.setDownState(context, true);
					
					com.umeng.analytics.MobclickAgent.onKillProcess(context);
					
					OMEPlayer.releaseAudioEngine();
					unregisterHeadsetReceiver();
					// killProcess ends the app at once and onDestroy does not run, so the teardown
					// above repeats what onDestroy would do.
					android.os.Process.killProcess(android.os.Process.myPid());
				} else {
					Toast.makeText(this, R.string.toast_exit, Toast.LENGTH_SHORT).show();
					lastBackPressTime = event.getDownTime();
					return true;
				}
			}
			break;
		// The headset hook posts 9001 to the push handler; after the break the key still goes to
		// super.onKeyDown.
		case KeyEvent.KEYCODE_HEADSETHOOK:
			try {
				message.what = 9001;
				appConfig.getPushHandler().sendMessage(message);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		// Play/pause posts the same 9001 message, but only when the manufacturer check passes.
		case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
			try {
				if (android.os.Build.MANUFACTURER.equals("")) {
					message.what = 9001;
					appConfig.getPushHandler().sendMessage(message);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
		isHandled = super.onKeyDown(keyCode, event);
		return isHandled;
	}

	/**
	 * Forwards every result to the QQ login helper when one exists, and always to the share popup
	 * bound to this activity.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (qqLogin != null) {
			qqLogin.onActivityResult(requestCode, resultCode, data);
		}
		SharePopupWindow.getInstance((Activity) context).onActivityResultShare(requestCode, resultCode, data);
	}

	// 读取屏幕宽高
	private void readScreenMetrics(Activity activity) {
		// a. 创建一个DisplayMetrics对象
		DisplayMetrics metrics = new DisplayMetrics();
		// b.取得窗口属性
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
	}

	// 判断是否具有SmartBar
	private boolean hasSmartBarDevice() {
		boolean result = false;
		try {
			Method method = Class.forName("android.os.Build").getMethod("hasSmartBar");
			return (Boolean) method.invoke(null);
		} catch (Exception e) {
		}

		if (Build.DEVICE.equals("") || Build.DEVICE.equals("") || Build.DEVICE.equals("")) {
			return true;
		}

		if (Build.DEVICE.equals("") || Build.DEVICE.equals("")) {
			return false;
		}

		return result;
	}

	// 计算内容区高度
	public int computeContentHeight() {
		try {
			Class<?> c = Class.forName("com.android.internal.R$dimen");
			Object obj = c.newInstance();
			Field field = c.getField("status_bar_height");
			int x = Integer.parseInt(field.get(obj).toString());
			statusBarHeight = getResources().getDimensionPixelSize(x);
			navBarHeight = statusBarHeight * 2;
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (hasSmartBar) {
			return screenHeight - statusBarHeight - navBarHeight;
		} else {
			return screenHeight - statusBarHeight;
		}
	}

	// 背景图片不存在时，按屏幕大小生成并保存
	private void ensureBackgroundImage() {
		File bgDir = new File(Environment.getExternalStorageDirectory() + "/" + BG_DIR_PATH);
		File bgFile = new File(Environment.getExternalStorageDirectory() + "/" + BG_DIR_PATH + "/" + BG_FILE_NAME);
		try {
			if (bgFile.exists()) {
				Log.v("MyActivity", "exist");
			} else {
				Log.v("MyActivity", "Not exist");
				if (!bgDir.exists()) {
					bgDir.mkdirs();
				}
				bgFile.createNewFile();
				FileOutputStream out = new FileOutputStream(bgFile);
				prepareBackgroundBitmap();
				bgBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				out.flush();
				out.close();
				bgBitmap.recycle();
				bgBitmap = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Decodes the drawable, trims the bar heights off its bottom, scales uniformly by the larger
	 * of the two ratios so it covers the screen, then keeps the top-left screenWidth by
	 * contentHeight. Example: a 720x1280 source on a 1080x1920 screen with a 75 px status bar
	 * gives height 1205, ratios 1.5 and about 1.593, so roughly 1147x1920, cropped to 1080x1845.
	 */
	private void prepareBackgroundBitmap() {
		final int resourceId = R.drawable.p_00002;
		bgBitmap = BitmapFactory.decodeResource(getResources(), resourceId);
		// 获得图片的宽、高
		int width = bgBitmap.getWidth();
		int height = 0;
		if (hasSmartBar) {
			height = bgBitmap.getHeight() - statusBarHeight - navBarHeight;
		} else {
			height = bgBitmap.getHeight() - statusBarHeight;
		}
		// 设置想要的大小
		int newWidth = MainActivity.screenWidth;
		int newHeight = MainActivity.screenHeight;
		// 计算缩放比例
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		// 取得想要缩放的matrix参数
		Matrix matrix = new Matrix();
		if (scaleWidth > scaleHeight) {
			matrix.postScale(scaleWidth, scaleWidth);
		} else {
			matrix.postScale(scaleHeight, scaleHeight);
		}
		// 得到新的图片
		bgBitmap = Bitmap.createBitmap(bgBitmap, 0, 0, width, height, matrix, true);
		bgBitmap = Bitmap.createBitmap(bgBitmap, 0, 0, newWidth, contentHeight);
	}

	/**
	 * Saves the static screen values so they can be put back after the process is recreated.
	 */
	@Override
	protected void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
		bundle.putInt("screenW", screenWidth);
		bundle.putInt("screenH", screenHeight);
		bundle.putBoolean("smartBar", hasSmartBar);
		bundle.putInt("", AppConstants.PLAYING_INDEX);
		bundle.putInt("", AppConstants.PAGE_INDEX);
		bundle.putInt("", AppConstants.TAB_INDEX);
		Log.i("MainActivity", "onSaveInstanceState");
	}

	/**
	 * Clears the fullscreen flag, restores the statics, and derives LAST_INDEX and SELECTED_INDEX
	 * from the restored width and height as initApp does.
	 */
	@Override
	protected void onRestoreInstanceState(Bundle bundle) {
		super.onRestoreInstanceState(bundle);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		screenWidth = bundle.getInt("screenW");
		screenHeight = bundle.getInt("screenH");
		hasSmartBar = bundle.getBoolean("smartBar");
		AppConstants.PLAYING_INDEX = bundle.getInt("");
		AppConstants.PAGE_INDEX = bundle.getInt("");
		AppConstants.TAB_INDEX = bundle.getInt("");
		AppConstants.LAST_INDEX = screenWidth;
		AppConstants.SELECTED_INDEX = screenHeight;
		Log.i("MainActivity", "onRestoreInstanceState");
	}

	/**
	 * Copies the app's private database file to the external storage root.
	 */
	private void copyDatabase() {
		String dbFilePath = "data/data/com.garberia.hypnotherapist/databases/" + "MendaleSleep.db";
		String filePath = Environment.getExternalStorageDirectory() + File.separator + "MendaleSleep.db";
		copyFile(dbFilePath, filePath);
	}

	// 复制文件
	public static void copyFile(String oldPath, String newPath) {
		try {
			int bytesum = 0;
			int byteread = 0;
			File oldfile = new File(oldPath);
			File toFile = new File(newPath);

			if (!toFile.exists()) {
				toFile.createNewFile();
			}

			if (oldfile.exists()) { // 文件存在时
				InputStream inStream = new FileInputStream(oldPath); // 读入原文件
				FileOutputStream fs = new FileOutputStream(newPath);
				byte[] buffer = new byte[1444];
				while ((byteread = inStream.read(buffer)) != -1) {
					bytesum += byteread; // 字节数 文件大小
					fs.write(buffer, 0, byteread);
				}
				inStream.close();
				fs.close();
			}
		} catch (Exception e) {
			System.out.println("复制单个文件操作出错");
			e.printStackTrace();
		}

	}

	/**
	 * 注册耳机插入广播
	 */
	private void registerHeadsetReceiver() {
		headsetReceiver = new HeadsetPlugReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
		registerReceiver(headsetReceiver, intentFilter);
	}

	/**
	 * 注销耳机插入广播
	 */
	private void unregisterHeadsetReceiver() {
		unregisterReceiver(headsetReceiver);

	}

	/**
	 * Check if the service is running.
	 */
	private boolean isServiceRunning(Context context, String className) {
		boolean isRunning = false;
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(Integer.MAX_VALUE);
		if (!(serviceList.size() > 0)) {
			return false;
		}
		for (int i = 0; i < serviceList.size(); i++) {
			Log.v("MainActivity", "isServiceRunning::" + serviceList.get(i).service.getClassName());
			if (serviceList.get(i).service.getClassName().equals(className) == true) {
				isRunning = true;
				break;
			}
		}

		return isRunning;
	}

	/**
	 * Ringing or off-hook pauses playback if it is running and sets pausedByCall; returning to
	 * idle after a call only clears the flags and does not resume playback here.
	 */
	private class CallStateListener extends PhoneStateListener {

		private boolean inCall = false, pausedByCall = false;

		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			super.onCallStateChanged(state, incomingNumber);
			switch (state) {
			case TelephonyManager.CALL_STATE_IDLE:// 空闲
				if (inCall) {
					inCall = false;
					try {
						if (!PlayStateManager.getInstance().isPlaying() && pausedByCall) {
							pausedByCall = false;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			case TelephonyManager.CALL_STATE_RINGING:// 响铃
				inCall = true;
				try {
					if (PlayStateManager.getInstance().isPlaying()) {
						PlayStateManager.getInstance().pause();
						pausedByCall = true;
						MainFragment.getInstance().pausePlayback();
					}
				} catch (Exception e) {
				}

				break;
			case TelephonyManager.CALL_STATE_OFFHOOK:// 通话中
				inCall = true;
				try {
					if (PlayStateManager.getInstance().isPlaying()) {
						PlayStateManager.getInstance().pause();
						pausedByCall = true;
						MainFragment.getInstance().pausePlayback();
					}
				} catch (Exception e) {
				}
				break;
			}
		}
	}
}
