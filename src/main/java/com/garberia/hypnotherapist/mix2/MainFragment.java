/*
 * Builds and drives the main player screen: a background picture, a drifting cloud strip, title
 * and bottom bars, a two-page pager (mix player at page 0, settings at page 1) and a card showing
 * the chosen mix's title, icon and remaining time. The selected mix is read from AppPreferences
 * and the SQLite tables "mix", "mix_custom", "mix_share", "mix_audio", "mix_audio_custom" and
 * "audio_new", and prepareMixPlayers turns its audio rows into up to six looping players held
 * statically in PlayStateManager. togglePlayback rebuilds those players, schedules a one-second
 * countdown task and starts sound 300 ms later, while stopPlayback and pausePlayback cancel the
 * timers. The session length lives in the "setting" preferences under "savetime" in minutes, 9999
 * meaning unlimited, and every time-label change also goes to the config timer handler as message
 * 1793. onCreateView must run init, initView and setupPageListener before anything touches prefs,
 * views or the pager.
 */
package com.garberia.hypnotherapist.mix2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garberia.audiolibrary.OMEPlayer;
import com.garberia.hypnotherapist.MainActivity;
import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.adapter.FragmentListAdapter;
import com.garberia.hypnotherapist.community.CommunityActivity;
import com.garberia.hypnotherapist.monitoring.MonitorMainActivity_new;
import com.garberia.hypnotherapist.util.MediaButtonReceiver;
import com.garberia.hypnotherapist.util.PlayStateManager;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.config.AppConfig;
import com.garberia.hypnotherapist.util.dao.ifcImpl.CustomMixAudioIfcImpl;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.dbhelp.DBHelper;
import com.garberia.hypnotherapist.util.dialog.WaitDialog;
import com.garberia.hypnotherapist.util.omeview.BubbleView;
import com.garberia.hypnotherapist.util.omeview.DragScrollView;
import com.garberia.hypnotherapist.util.toast.ToastUtil;
import com.umeng.update.UmengUpdateAgent;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("NewApi")
public class MainFragment extends BaseFragment implements View.OnClickListener{
	/**
	 * Shared instance handed out by getInstance; onDestroy clears it, so the next getInstance call
	 * builds a fresh fragment.
	 */
	private static MainFragment instance;
	public ViewPager pager;
	public TextView playButton;
	public SettingFragment settingsFragment;
	public MixFragment playerFragment;
	public TestSettingFragment dataFragment;
	
	/**
	 * countdownTimer runs a TickTask every second while a timed session plays; clockTimer runs a
	 * ClockTask every 4 seconds from onResume. Both are cancelled and nulled by stopPlayback and
	 * pausePlayback.
	 */
	public Timer countdownTimer, clockTimer, refreshTimer, pollTimer;
	public TimerTask countdownTask, clockTask;
	public TimerTask fadeTask, resumeTask;
	public SeekBar progressBar;
	
	public RelativeLayout mainLayout;
	public View rootView;
	/**
	 * Pixel size of the default display, filled by readScreenSize during init and used by
	 * scaleDefaultBackground; static, so every instance shares the last value read.
	 */
	static int screenWidth, screenHeight;
	public TextView mixTimeText;
	TranslateAnimation slideAnimation;
	public View textLine;
	public RelativeLayout runningLayout;
	public RelativeLayout bottomLayout;
	public BubbleView monitorImage;
	public ImageView mixImage;
	public LinearLayout mixTimeLayout;
	public View mixView;
	public TextView mixTitle;
	
	public AppConfig settingsConfig;
	ImageView backgroundImage;
	public ImageView sliderImage;
	ImageView tabButtonOne;
	private ImageView tabButtonTwo, tabButtonFour, tabButtonFive, tabButtonThree;
	public RelativeLayout cloudLayout;
	
	private DragScrollView cloudView;
	private List<Fragment> fragments;
	private FragmentListAdapter pagerAdapter;
	private LinearLayout titleBar, titleLayout;
	int sliderWidth;
	public int pageIndex;
	private MediaButtonReceiver mediaButtonReceiver;
	View redDotView;

	
	/**
	 * Cursors reused across loadMixList and loadAudioList (mixCursor also reads "audio_new"); each
	 * is closed before it is reassigned.
	 */
	private Cursor mixCursor, customMixCursor, shareMixCursor;
	/**
	 * officialMixCount + customMixCount + shareMixCount = totalMixCount, which sizes mixNames and
	 * mixIds.
	 */
	private int totalMixCount, officialMixCount, customMixCount, shareMixCount;
	private SharedPreferences prefs;
	/**
	 * Session length in minutes as stored under "savetime"; togglePlayback turns it into seconds
	 * when it starts a fresh countdown.
	 */
	private int saveTime;
	private DBHelper dbHelper;
	/**
	 * Keyed by the audio id text (or localId when that is missing); each value is a map with
	 * "type" (Integer) and "path" (String, ".ogg" appended when type is not 0).
	 */
	private HashMap<String, Object> audioMap;
	private Boolean saveFlag;
	private String[] audioNames;
	int audioCount;
	private String[] mixNames;
	/**
	 * audioIds holds audio_id minus one for each of the six player slots, -2 marking an empty
	 * slot; audioKeys holds the raw audio_id text used to look up audioMap.
	 */
	private int[] mixIds, audioIds;
	private String[] audioKeys;
	private Bitmap backgroundBitmap;
	/**
	 * Column lists passed to DBHelper queries; the names must match the table schemas or
	 * getColumnIndexOrThrow fails.
	 */
	private final String[] mixColumns = {"id", "name", "icon"};
	private final String[] mixAudioColumns = {"id", "mix_id", "audio_id", "volume"};
	private final String[] audioColumns = {"path", "audioId", "type", "name", "localId"};
	private final String[] musicColumns = {MediaStore.Audio.Media.TITLE,MediaStore.Audio.Media.DURATION,
			MediaStore.Audio.Media.ARTIST,MediaStore.Audio.Media._ID,MediaStore.Audio.Media.DISPLAY_NAME,
			MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.ALBUM_ID};
	/**
	 * Stored level per player slot, parsed from the "volume" column; in bbtMode it is a single
	 * entry of 0.5.
	 */
	public float[] volumes;
	public AudioManager audioManager;
	private Handler uiHandler;
	Handler signHandler = new SignHandler(this);
	
	public final int modeOne = 1;

	// Now mode.
	public boolean bbtMode = false;
	/**
	 * Holds TITLE_NAMES[0] or TITLE_NAMES[1] in bbtMode; chooses the file, the fixed length (30 or
	 * 60 minutes) and the id reported to analytics (6 or 7).
	 */
	public String selectedMode = "";
	
	/**
	 * Set true by a pause and false by a start or a stop. togglePlayback takes its pause branch
	 * only when this and PlayStateManager both report playing, and reportBbtStart reports only
	 * while it is false.
	 */
	public boolean playing = false;
	// Is stoped.
	public boolean stopped = true;
	/**
	 * When true, onResume schedules an AutoHideTask one second later and clears the flag, so it
	 * fires once per setting.
	 */
	boolean pendingRestart = false;
	// 已选择的分钟
	public int selectedMinutes = 0;
	// 选择
	public int chosenMinutes = 0;
	
	// Now selected tab.
	int selectedTab = 0;
	//已经过的秒数
	public int elapsedSeconds = 0;
	//已经过的分钟数
	public int elapsedMinutes = 0;
	
	// Slider offsets of the tabs.
	int tabPosOne = 0, tabPosTwo = 0,  tabPosThree = 0,  tabPosFour = 0;
	private int tabPosFive = 0;

	// Tab state.
	public int tabOneSelected = 0, tabTwoSelected = 0, tabThreeSelected = 0,
			tabFiveSelected = 0, tabFourSelected = 0, tabSixSelected = 0;

	public final int maxVolume = 2;
	public boolean firstRun = false;
	/**
	 * Registered with config in onCreateView; showMinutes and decrementTime post message 1793
	 * carrying the time label to whatever handler config holds.
	 */
	public Handler timerHandler = new RandomSlideHandler(this);
	
	/**
	 * Public no-argument constructor, which the Android framework needs to recreate a fragment.
	 */
	public MainFragment(){
		
	}
	
	/**
	 * Lazily creates the shared fragment; not synchronized, so it is meant to be called from the
	 * main thread.
	 */
	public static MainFragment getInstance(){
		if(null == instance){
			instance = new MainFragment();
		}
		return instance;
	}
	
	@Override
	public void onAttach(Activity activity){
		super.onAttach(activity);
		try{	
			this.activity = (FragmentActivity)activity;
		} catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement" +
                    "OnArticleSelectedListener");
        }
	}
	
	@Override
	@SuppressLint("NewApi")
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		// The rest of setup depends on this order: init reads the screen size and prefs and
		// fills the fragment list, initView binds views and builds the pager from that list,
		// and only then can the page listener be attached.
		rootView = layoutInflater.inflate(R.layout.activity_main, null);
		init();
		initView();
		setupPageListener();

		// Select type 0 with id 6 or 7 chooses one of the two fixed tracks by title and turns
		// bbtMode on.
		if (AppPreferences.getMixAudioSelectType(context) == 0) {
			// The same test is repeated in onResume, so a selection changed while the fragment was
			// away is picked up there.
			if (AppPreferences.getMixAudioSelectId(context) == 6) {
				bbtMode = true;
				selectedMode = AppConstants.TITLE_NAMES[0];
			} else if (AppPreferences.getMixAudioSelectId(context) == 7) {
				bbtMode = true;
				selectedMode = AppConstants.TITLE_NAMES[1];
			}
		}
		// Builds the players for the stored mix; in bbtMode this also rewrites "savetime", the
		// progress bar maximum and the time label.
		prepareMixPlayers();
		refreshSavedTime();
		
		// Defaults to true, so a missing "isFirstRun" key counts as a first run.
		firstRun = prefs.getBoolean("isFirstRun", true);
		setupFirstRun(firstRun);
		
		initHandler();

		// Set after setupFirstRun, so its showMinutes message goes to whatever handler config held
		// before, or to none.
		config.setTimerHandler(timerHandler);

		loadMixInfo();
		
		// Starts the Umeng update check and applies its options: no config check, updates over any
		// network, full packages rather than delta ones.
		UmengUpdateAgent.update(context);
		UmengUpdateAgent.setUpdateCheckConfig(false);
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.setDeltaUpdate(false);
		return rootView;
	}
	

	/**
	 * Shows the minutes PlayStateManager holds; showMinutes turns 0 into 30.
	 */
	public void refreshSavedTime() {
		showMinutes(PlayStateManager.getInstance().getMixMinutes());
	}
	

	@Override
	public void initHandler() {
		// Message 1 from sendTimerTick is handled here; until this runs, sendTimerTick drops its
		// messages.
		uiHandler = new VisibilityHandler(this);
	}
	
	/**
	 * Picks the session length in minutes and sizes the progress bar in seconds. First run stores
	 * the flag and uses 30 minutes; later runs read "savetime", keep 15, 30, 45, 60 or 9999
	 * (unlimited), and otherwise store 30 back. Example: savetime 45 gives a bar maximum of
	 * 45 * 60 = 2700.
	 */
	public void setupFirstRun(boolean firstRun){
		if(firstRun){
			// Storing false makes every later launch go to the else branch.
			SharedPreferences.Editor setRun = prefs.edit();
			setRun.putBoolean("isFirstRun", false);
			setRun.commit();			
			saveTime = 30;
			progressBar.setMax(saveTime*60);
			chosenMinutes = 30 ;

			Log.v("testttt", "first");
		}else{
			// A missing key reads 0, which lands in the default case below and becomes 30.
			saveTime = prefs.getInt("savetime", 0);
			
			switch (saveTime) {
			case 15:
				chosenMinutes = 15 ;
				break;
			case 30:
				chosenMinutes = 30 ;
				break;
			case 45:
				chosenMinutes = 45 ;
				break;
			case 60:
				chosenMinutes = 60 ;
				break;
			case 9999:
				chosenMinutes = 9999 ;
				break;
			default:
				saveTime = 30;
				chosenMinutes = 30 ;
				break;
			}
			Log.v("testttt", "nofirst");
			Log.v("testttt", "saveTime::"+saveTime);
			
			// Writes the normalised value back, so an unknown stored number is replaced by 30 for
			// good.
			prefs.edit().putInt("savetime", saveTime).commit();
			// Bar maximum is in seconds: 9999 minutes gives 599940.
			progressBar.setMax(saveTime*60);
		}
		// Records the wall-clock start before the label is drawn.
		captureStartTime();
		showMinutes(chosenMinutes);
	}
	/**
	 * 时间选择相应时间，参数为时间大小
	 * @param time
	 */
	public void showMinutes(int time) {
		try {
			Log.v("handleTime", "choice::"+time);
			Log.v("handleTime", "startTime::"+startTime);
			// 0 is treated as the 30-minute default.
			if (time == 0) {
				time = 30 ;
			}
			
			// 9999 shows the "unlimited" text, which has no colon, so decrementTime leaves it
			// unchanged.
			if(time == 9999){
				if(config.getTimerHandler() != null){
					Message message = Message.obtain();
					message.what = 1793;
					message.obj = getString(R.string.mixtime_unlimit);
					config.getTimerHandler().sendMessage(message);
				}				
				mixTimeText.setText(R.string.mixtime_unlimit);
			}else {
				
				// Builds "minutes:00" without zero padding, e.g. 45 gives "45:00" and 5 gives
				// "5:00"; decrementTime later pads to two digits.
				StringBuilder label = new StringBuilder();
				label.append(time);
				label.append(":");
				label.append("00");
				Log.v("handleTime", "builder::"+label.toString());
				// Mirrors the label to the config timer handler as message 1793 when one is set.
				if(config.getTimerHandler() != null){
					Message message = Message.obtain();
					message.what = 1793;
					message.obj = label.toString();
					config.getTimerHandler().sendMessage(message);
				}				
				mixTimeText.setText(label.toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Wall-clock start of the session as "HH:mm", set by captureStartTime.
	 */
	public String startTime ;
	/**
	 * Counts the on-screen label down by one second, only while PlayStateManager reports playing.
	 * It parses "mm:ss", e.g. "30:00" becomes 29 and -1, the borrow gives "29:59", and "10:05"
	 * gives "10:04". Labels without exactly one colon are skipped and a parse failure is caught
	 * and printed.
	 */
	public void decrementTime() {
		try {
			if (PlayStateManager.getInstance().isPlaying()) {
				String timeText = mixTimeText.getText().toString();
				String[] parts = timeText.split(":");
				if (parts.length == 2) {
					int min = Integer.parseInt(parts[0]);
					int sec = Integer.parseInt(parts[1]);
					sec -= 1;
					if (sec < 0) {
						min -= 1;
						sec = 59;
					}
					if (min < 0) {
						min = 0;
					}

					StringBuilder builder = new StringBuilder();
					// Pads both parts to two digits, so 9 minutes 5 seconds shows "09:05".
					builder.append(min < 10 ? "0" + min : "" + min);
					builder.append(":");
					builder.append(sec < 10 ? "0" + sec : "" + sec);
					if(config.getTimerHandler() != null){
						Message message = Message.obtain();
						message.what = 1793;
						message.obj = builder.toString();
						config.getTimerHandler().sendMessage(message);
					}				
					mixTimeText.setText(builder.toString());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Formats the current local time as zero-padded "HH:mm", e.g. 7:05 gives "07:05".
	 */
	public void captureStartTime() {
		Time localTime = new Time();
		localTime.setToNow();
		int hour = localTime.hour;
		int minute = localTime.minute;
		StringBuilder builder = new StringBuilder();
		builder.append(hour < 10 ? "0" + hour : "" + hour);
		builder.append(":");
		builder.append(minute < 10 ? "0" + minute : "" + minute);
		startTime = builder.toString();
		
		Log.v("handleStartTime", "startTime::"+startTime);
	}

	private void addLayoutListener() {
		// The LayoutListener receives this fragment and runs on every global layout pass of the
		// main layout.
		mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(
				new LayoutListener(this));
	}

	@Override
	public void init() {
		readScreenSize(activity);
		settingsConfig = new AppConfig();
		prefs = context.getSharedPreferences("setting",
				Context.MODE_PRIVATE);
		
		// The array to hold the fragments.
		loadAudioList();
		fragments = new ArrayList<Fragment>();
				
		playerFragment = new MixFragment();
		fragments.add(playerFragment);
	
		settingsFragment = new SettingFragment();
		fragments.add(settingsFragment);
	}

	@SuppressLint("NewApi")
	@Override
	public void initView() {		
		// RelativeLayout object.

		mainLayout = (RelativeLayout) rootView.findViewById(R.id.rl_main);
		// A user picture at bg.png is used first; otherwise the default drawable is scaled to the
		// screen, falling back to the unscaled drawable on an OutOfMemoryError or any other
		// exception.
		if (loadBackgroundFile()) {
			BitmapDrawable drawable = new BitmapDrawable(backgroundBitmap);
			mainLayout.setBackgroundDrawable(drawable);
		} else {
			try {
				mainLayout.setBackgroundDrawable(new BitmapDrawable(scaleDefaultBackground()));
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
				// setBackground exists only from API 16 (Jelly Bean), so older devices use
				// setBackgroundDrawable.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					  mainLayout.setBackground(getResources().getDrawable(R.drawable.p_00002));
					} else {
						mainLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.p_00002));
					}
			} catch (Exception e) {
				e.printStackTrace();
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					  mainLayout.setBackground(getResources().getDrawable(R.drawable.p_00002));
					} else {
						mainLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.p_00002));
					}
			}
		}

		backgroundImage = (ImageView) rootView.findViewById(R.id.iv);
		redDotView = (View)rootView.findViewById(R.id.mainfragment_reddot_goldcharge);
		// Badge shows when the gold-charge flag is set; onResume hides it and clears the flag.
		if(AppPreferences.isRedDot4GoldCharge(context)){
			redDotView.setVisibility(View.VISIBLE);
		}
		else{
			redDotView.setVisibility(View.GONE);
		}
		
		cloudLayout = (RelativeLayout) rootView.findViewById(R.id.cloud);
		cloudView = new DragScrollView(context,
				R.drawable.p1, -300, 10, 80);

		cloudLayout.addView(cloudView);
		cloudLayout.setVisibility(View.VISIBLE);	
		

		// Starts the cloud scrolling once; the started flag stops a second start.
		if (!cloudView.started)
			cloudView.startScrolling();
		
		// The view pager of the main view.
		pager = (ViewPager) rootView.findViewById(R.id.pager);
		// Stays hidden until a tab in onClick opens a page.
		pager.setVisibility(View.INVISIBLE);
		
		titleLayout = (LinearLayout) rootView.findViewById(R.id.my_title);
		
		TitleBarUtil.setupStateBar((Activity)getActivity(), (View)rootView.findViewById(R.id.state_bar_view));
		Animation titleBarAnimation = AnimationUtils.loadAnimation(context,
				R.anim.layout_down);
		titleLayout.startAnimation(titleBarAnimation);
		titleLayout.setOnClickListener(new HideSliderClickListener(this));
		
		textLine = (View) rootView.findViewById(R.id.main_textline);
		
		runningLayout = (RelativeLayout) rootView.findViewById(R.id.ll_running);
		Animation button4Animation = AnimationUtils.loadAnimation(context,
				R.anim.layout_up);
		runningLayout.startAnimation(button4Animation);
		runningLayout.setOnClickListener(new HideSliderAltClickListener(this));
		
		tabButtonOne = (ImageView) rootView.findViewById(R.id.btn1);
		tabButtonTwo = (ImageView) rootView.findViewById(R.id.btn2);
		tabButtonFour = (ImageView) rootView.findViewById(R.id.btn4);
		tabButtonFive = (ImageView) rootView.findViewById(R.id.btn5);
		
		// Language type 2 hides the community tab.
		if(AppConstants.getLanguageType(context) == 2){
			tabButtonFour.setVisibility(View.GONE);
		}
		
		tabButtonOne.setOnClickListener(this);
		tabButtonTwo.setOnClickListener(this);
		tabButtonFour.setOnClickListener(this);
		tabButtonFive.setOnClickListener(this);
		
		// Its maximum is the session length in seconds, set by setupFirstRun and
		// prepareMixPlayers.
		progressBar = (SeekBar)rootView.findViewById(R.id.progressBar);
		
		monitorImage = (BubbleView)rootView.findViewById(R.id.main_monitor_image);
		
		 Animation bubbleViewAnimation = 
				 AnimationUtils.loadAnimation(context,R.anim.layout_up_style2);
		 monitorImage.startAnimation(bubbleViewAnimation);
		 
		 bubbleViewAnimation.setAnimationListener(new BubbleAnimationListener(this));
		
		mixImage = (ImageView)rootView.findViewById(R.id.main_mix_image);
		mixTitle = (TextView) rootView.findViewById(R.id.main_mix_title);
		
		mixTimeText = (TextView) rootView.findViewById(R.id.main_mix_time_text);
		mixTimeLayout = (LinearLayout) rootView.findViewById(R.id.main_mix_time_layout);
		mixTimeLayout.setOnClickListener(new MixTimeClickListener(this));
		
		monitorImage.setOnClickListener(new MonitorClickListener(this));
		mixView = (View)rootView.findViewById(R.id.main_mix_view);
		mixView.setOnClickListener(new ChangeMixClickListener(this));
		sliderImage = (ImageView) rootView.findViewById(R.id.img1);
		// The slider starts hidden and unanimated; onClick shows it and slides it under the chosen
		// tab.
		sliderImage.clearAnimation();
		sliderImage.setVisibility(View.INVISIBLE);
		
		
		addLayoutListener();

		pagerAdapter = new FragmentListAdapter(
				getChildFragmentManager(), fragments);
		
		pager.setAdapter(pagerAdapter);
		// A limit of 4 exceeds the two pages, so both stay created while the user switches tabs.
		pager.setOffscreenPageLimit(4);
		
		playButton = (TextView) rootView.findViewById(R.id.play_button);
		// PlayStateManager gets the same button so it can update it from outside this fragment.
		PlayStateManager.getInstance().setPlayButton(playButton);
		playButton.setOnClickListener(new ModeToggleListener(this));
		
		progressBar.setOnSeekBarChangeListener(new VolumeSeekListener(this));
	}

	
	/**
	 * Sends empty message 1 to the VisibilityHandler; before initHandler has run nothing is sent.
	 */
	public void sendTimerTick(){
		if(uiHandler!=null){
			uiHandler.sendEmptyMessage(1);
		}
	}
	
	/**停止播放时，对应的统计*/
	final void reportBbtEnd(){
		try {
			HashMap<String, String> map = new HashMap<String, String>();
			
			if (bbtMode) {
				if (selectedMode.equals(AppConstants.TITLE_NAMES[0])) {
					map.put("BBT_END",
							new StringBuilder().append(
									String.valueOf(6)).append(
									String.valueOf(prefs.getInt("savetime", 0)))
									.toString());
					com.umeng.analytics.MobclickAgent.onEvent(context,
							"BBT_END", map);
				} else {
					map.put("BBT_END",
							new StringBuilder().append(
									String.valueOf(7)).append(
									String.valueOf(prefs.getInt("savetime", 0)))
									.toString());
					com.umeng.analytics.MobclickAgent.onEvent(context,
							"BBT_END", map);
				}
			} else {
				if (AppPreferences.getMixAudioSelectType(context) == 0) {
					int mixId = AppPreferences.getMixAudioSelectId(context) == -10 ? 1
							: AppPreferences.getMixAudioSelectId(context);
					map.put("BBT_END",
							new StringBuilder().append(String.valueOf(mixId))
									.append(
											String.valueOf(prefs.getInt(
													"savetime", 0))).toString());
					com.umeng.analytics.MobclickAgent.onEvent(context, "BBT_END", map);
				} else if (AppPreferences.getMixAudioSelectType(context) == -10) {
					int mixId = AppPreferences.getMixAudioSelectId(context) == -10 ? 1
							: AppPreferences.getMixAudioSelectId(context);
					map.put("BBT_END",
							new StringBuilder().append(String.valueOf(mixId)).append(
									String.valueOf(prefs.getInt("savetime", 0)))
									.toString());
					com.umeng.analytics.MobclickAgent.onEvent(context, "BBT_END", map);
				
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Setup the page listener for the view pager.
	 */
	private void setupPageListener() {
		// The PageChangeListener gets this fragment so a swipe can update the tab state.
		pager.setOnPageChangeListener(new PageChangeListener(this));
	}



	@Override
	public void onClick(View v) {
		// btn1 opens page 0 and btn5 page 1, sliding the slider from the other tab's offset and
		// hiding the running layout and monitor bubble. Tapping an open tab again hides the pager
		// and shows them back. btn2 and btn4 start other activities.
		ScaleAnimation animation;
		switch (v.getId()) {
		case R.id.btn1:
			tabTwoSelected = 0 ;
			tabThreeSelected = 0 ;
			tabFiveSelected = 0 ;
			pager.setVisibility(View.VISIBLE);
			sliderImage.setVisibility(View.VISIBLE);
			 animation = buildPulseAnimation(tabButtonOne);
			tabButtonOne.startAnimation(animation);
				
			if(tabOneSelected == 0) {
					// selectedTab 0 means the slider already sits under btn1, so it animates in
					// place; coming from page 1 it slides from tabPosFour to tabPosOne.
					if (selectedTab == 0) {
						slideAnimation = new TranslateAnimation(tabPosOne, 
								tabPosOne, 0f, 0f);
					} else{
						slideAnimation = new TranslateAnimation(tabPosFour, 
								tabPosOne, 0f, 0f);
					}
					selectedTab = 0;
					// setFillAfter keeps the slider at its end offset after the 300 ms animation.
					slideAnimation.setFillAfter(true);
					slideAnimation.setDuration(300);
					sliderImage.startAnimation(slideAnimation);
					pager.setCurrentItem(0);
					tabOneSelected = 1;
					textLine.setVisibility(View.GONE);
					runningLayout.setVisibility(View.GONE);
					monitorImage.setVisibility(View.GONE);
				} else {
					pager.setVisibility(View.INVISIBLE);
					sliderImage.clearAnimation();
					sliderImage.setVisibility(View.INVISIBLE);
					tabOneSelected = 0;
					// Closing keeps selectedTab, so reopening the same tab animates in place
					// rather than sliding.
					selectedTab = 0;
					textLine.setVisibility(View.VISIBLE);
					runningLayout.setVisibility(View.VISIBLE);
					monitorImage.setVisibility(View.VISIBLE);
				}
			break;
		case R.id.btn2:
			startActivity(new Intent(activity, MonitorMainActivity_new.class));
			activity.overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
			break;
		case R.id.btn4:
			startActivity(new Intent(activity, CommunityActivity.class));
			break;
		case R.id.btn5:
			pager.setVisibility(View.VISIBLE);
			sliderImage.setVisibility(View.VISIBLE);
			tabOneSelected = 0;
			tabTwoSelected = 0 ;
			tabThreeSelected = 0 ;
			animation = buildPulseAnimation(tabButtonFive);
			tabButtonFive.startAnimation(animation);
				
			if(tabFiveSelected == 0) {
					// selectedTab 1 means the slider is already under btn5; otherwise it slides
					// from tabPosOne to tabPosFour.
					if (selectedTab == 1) {
						slideAnimation = new TranslateAnimation(tabPosFour, 
								tabPosFour, 0f, 0f);																	
					}
					else{
						slideAnimation = new TranslateAnimation(tabPosOne, 
								tabPosFour, 0f, 0f);									
					}
					selectedTab = 1;
					slideAnimation.setFillAfter(true);
					slideAnimation.setDuration(300);
					sliderImage.startAnimation(slideAnimation);
					tabButtonFive.setPressed(true);
					pager.setCurrentItem(1);
					tabFiveSelected = 1;
					textLine.setVisibility(View.GONE);
					runningLayout.setVisibility(View.GONE);
					monitorImage.setVisibility(View.GONE);
				} else {
					pager.setVisibility(View.INVISIBLE);
					sliderImage.clearAnimation();
					sliderImage.setVisibility(View.INVISIBLE);
					tabFiveSelected = 0;
					selectedTab = 1;
					textLine.setVisibility(View.VISIBLE);
					runningLayout.setVisibility(View.VISIBLE);
					monitorImage.setVisibility(View.VISIBLE);
				}
			break;
		}
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
		try {
			backgroundImage.clearAnimation();
			cloudLayout.clearAnimation();
			
			
			 Field f = Fragment.class.getDeclaredField("mChildFragmentManager");  
		        f.setAccessible(true);
		        f.set(this, null);
		        
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void readScreenSize(Activity parent) {
		// Fills the static screen size from the default display of the given activity's window.
		DisplayMetrics metrics = new DisplayMetrics();
		parent.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
	}
	
	/** Set the drawable for { Play }. */
	public void showPlayIcon() {
		// Both an exception and an OutOfMemoryError while loading the drawable are printed,
		// leaving the old background.
		try {
			playButton.setBackgroundResource(R.drawable.btn_play_normal);
		} catch (Exception e) {
			e.printStackTrace();
		} catch(OutOfMemoryError e){
			e.printStackTrace();
		}
			
	}
	
	/** Set the drawable for { pause }. */
	public void showPauseIcon() {

		try{
			playButton.setBackgroundResource(R.drawable.btn_pause_normal);
		}catch(Exception e){
			e.printStackTrace();
		}catch(OutOfMemoryError e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Toggle the state of played.
	 */
	public void togglePlayback() {
		boolean flag = false;
		try {
			
			// Prefs can still be null if this runs before init, so it is fetched here.
			if (prefs == null) {
				prefs = getActivity()
						.getSharedPreferences("setting",
								Context.MODE_PRIVATE);
			}
			// "save" defaults to true; the start path rebuilds the players, resets the counters
			// and then stores false.
			flag = prefs.getBoolean("save", true);
			if (flag) {
				saveTime = prefs.getInt("savetime", 0);
			}
			// A first run stores the length the countdown runs: 30 minutes, or the one chosen.
			if (firstRun) {
				// On a first run the countdown uses chosenMinutes, 30 unless the user picked
				// another length, and stores it.
				saveTime = chosenMinutes;
				prefs.edit().putInt("savetime", chosenMinutes).commit();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (PlayStateManager.getInstance().isPlaying() && playing == true) {
				Log.v("testttt", "play()::pause");
				showPlayIcon();
				PlayStateManager.getInstance().pause();

				try {
					playerFragment.refreshStopState();
				} catch (Exception e) {
					e.printStackTrace();
				}

				// The pause cancels only the countdown; the elapsed counters keep their values.
				if (countdownTimer != null) {
					countdownTimer.cancel();
					countdownTimer = null;
				}
				if (countdownTask != null)
					countdownTask = null;
				
				// Marks the session as paused, which also stops reportBbtStart from firing on the
				// next start.
				playing = true;
		} else {
			loadMixInfo();
			// saveTime 0 or -1 means no length is stored: players are rebuilt but no countdown is
			// scheduled.
			if (saveTime == 0 || saveTime == -1) {
				if (flag) {
					try {
						prepareMixPlayers();
						prefs.edit().putBoolean("save", false).commit();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}else{
				if (flag) {
						// false means the selection is unset or a local file is missing; the stop
						// state is shown and nothing is scheduled.
						boolean clockOk=prepareMixPlayers();
						if (!clockOk) {
							try {
								playerFragment.refreshStopState();
							} catch (Exception e) {
								e.printStackTrace();
							}
							return;	
						}					
						try {
							prefs.edit().putBoolean("save", false).commit();
						} catch (Exception e) {
							e.printStackTrace();
						}
						if (countdownTimer != null) {
							countdownTimer.cancel();
							countdownTimer = null;
						}
						if (countdownTask != null)
							countdownTask = null;
						
						// 重置计时触发器
						elapsedSeconds = 0;
						elapsedMinutes = 0;
						captureStartTime();
						showMinutes(chosenMinutes);
						// Converts the stored minutes to seconds, e.g. 45 gives 2700.
						saveTime = saveTime * 60;			
				}
				
				// A task or timer that still exists is reused; after a pause both are null, so new
				// ones are made while the elapsed counters are kept.
				if (countdownTask == null) {
					countdownTask = new TickTask(this);
				}

				if (countdownTimer == null) {
					countdownTimer = new Timer();
					// First tick runs at once, then every 1000 ms on the timer's own thread.
					countdownTimer.schedule(countdownTask, 0,
							1000L);
				}
			}
			
			reportBbtStart();

			showPauseIcon();

			// The Handler binds to the calling thread's looper; sound starts 300 ms after the icon
			// and the fragment state are updated.
			Handler handler = new Handler();
			Runnable playbackRunnable = new SoundPlayRunnable(this);
			handler.postDelayed(playbackRunnable, 300);

			try {
				playerFragment.refreshPlayState();
			} catch (Exception e) {
				e.printStackTrace();
			}

			playing = false;
			stopped = false;
		}
	}
	
	/**开始混音与冥想时，对应的统计*/
	private void reportBbtStart() {
		try {
			if (!playing) {
				HashMap<String, String> map = new HashMap<String, String>();
				if (bbtMode) {
					if (selectedMode.equals(AppConstants.TITLE_NAMES[0])) {
						map.put("BBT_START",
								new StringBuilder().append(
										String.valueOf(6)).append(
										String.valueOf(prefs.getInt("savetime", 0)))
										.toString());
						com.umeng.analytics.MobclickAgent.onEvent(context,
								"BBT_START", map);
					} else {
						map.put("BBT_START",
								new StringBuilder().append(
										String.valueOf(7)).append(
										String.valueOf(prefs.getInt("savetime", 0)))
										.toString());
						com.umeng.analytics.MobclickAgent.onEvent(context,
								"BBT_START", map);
					}
				} else {
					if (AppPreferences.getMixAudioSelectType(context) == 0) {
						int mixId = AppPreferences.getMixAudioSelectId(context) == -10 ? 1
								: AppPreferences.getMixAudioSelectId(context);
						map.put("BBT_START", new StringBuilder()
								.append(String.valueOf(mixId))
								.append(String.valueOf(prefs.getInt("savetime",
										0))).toString());
						com.umeng.analytics.MobclickAgent.onEvent(context, "BBT_START", map);
					} else if (AppPreferences.
							getMixAudioSelectType(context) == -10) {
						int mixId = AppPreferences.getMixAudioSelectId(context) == -10 ? 1
								: AppPreferences.getMixAudioSelectId(context);
						map.put("BBT_START",
								new StringBuilder().append(String.valueOf(mixId)).append(
										String.valueOf(prefs.getInt("savetime", 0)))
										.toString());
						com.umeng.analytics.MobclickAgent.onEvent(context, "BBT_START", map);
					}
				}
			}
		} catch (Exception e2) {
			e2.printStackTrace();
			Log.v("MainFragment", "统计的代码，可以忽略");
		}
	}

	/**
	 * Rebuilds the players for the current selection and reports whether playback may go on. It
	 * returns false when the select type or id is -10 or a local file is missing, and true
	 * otherwise, including when no official mixes exist or a player fails to build.
	 */
	private boolean prepareMixPlayers() {
		// The players left from before are released and dropped first: in the titled-track branch
		// setMax already calls the volume listener, which scales every player still set by volumes.
		//释放播放器资源
		PlayStateManager.getInstance().releasePlayers();
		PlayStateManager.playerOne = null;
		PlayStateManager.playerTwo = null;
		PlayStateManager.playerThree = null;
		PlayStateManager.playerFour = null;
		PlayStateManager.playerFive = null;
		PlayStateManager.playerSix = null;
		if (bbtMode) {	
			String fileName = "";
			// The first title plays FILE_NAME_ONE for 30 minutes and the second FILE_NAME_TWO for
			// 60; both store that length under "savetime".
			if (selectedMode.equals(AppConstants.TITLE_NAMES[0])) {
				fileName = AppConstants.AUDIO_DIR+AppConstants.FILE_NAME_ONE;
				chosenMinutes = 30 ;
				progressBar.setMax(chosenMinutes * 60);
				//更新最终时间
				showMinutes(chosenMinutes);
				prefs.edit().putInt("savetime", chosenMinutes).commit();
			} else if(selectedMode.equals(AppConstants.TITLE_NAMES[1])){
				fileName = AppConstants.AUDIO_DIR+AppConstants.FILE_NAME_TWO;
				chosenMinutes = 60 ;
				progressBar.setMax(chosenMinutes * 60);
				//更新最终时间
				showMinutes(chosenMinutes);
				prefs.edit().putInt("savetime", chosenMinutes).commit();
			}
			// If the file cannot be loaded, the stored download percent for that title is reset to
			// 0 and an error toast is shown.
			try {
				PlayStateManager.playerOne = new OMEPlayer();
				PlayStateManager.playerOne.setDataSource(fileName);
			} catch (Exception e) {
				
				if(selectedMode.equals(AppConstants.TITLE_NAMES[0])){
					AppPreferences.setPrecent1(context, 0);
				}
				if(selectedMode.equals(AppConstants.TITLE_NAMES[1])){
					AppPreferences.setPrecent2(context, 0);
				}
				
				ToastUtil.showResource(context, R.string.message_download_music_play_error);
				e.printStackTrace();
			}
			
			// One slot at half level matches the single player used in this mode.
			volumes =new float[1];
			
			volumes[0] = 0.5f;
		}else{
			// loadMixList opens dbHelper, which the return below and the end of this branch close.
			loadMixList();
			
			if(officialMixCount == 0) {
				dbHelper.close();
				return true;
			}
			// Six slots, one per static player; -2 leaves a slot empty so no player is built for
			// it.
			audioIds = new int[]{-2, -2, -2, -2, -2, -2};
			audioKeys = new String[] { "", "", "", "", "", "" };

			String tableName = null;
			// Type 0 reads the official mix table, -1 and 4 the custom one; any other type leaves
			// tableName null.
			switch (AppPreferences.getMixAudioSelectType(context)) {			
			case -10:
				return false;
			case -1:
				tableName = "mix_audio_custom";
				break;
			case 0:
				tableName = "mix_audio";
				break;
			case 4:
				tableName = "mix_audio_custom";
				break;
			default:
				break;
			}
			int mixId = AppPreferences.getMixAudioSelectId(context);
			if(mixId == -10){
				return false;
			}
			Cursor cursor = dbHelper.queryByField(tableName, mixAudioColumns, "mix_id", mixId);

			// Rows fill the slots in cursor order and volumes is sized to the row count; the id
			// and key arrays hold six slots.
			audioCount = cursor.getCount();
			volumes =new float[audioCount];

			int i = 0;
			while (cursor.moveToNext()) {
				
				// Stores audio_id minus one, so audio_id 3 gives 2 and audio_id 0 gives -1, which
				// the checks below skip like an empty slot.
				audioIds[i] = cursor.getInt(cursor.getColumnIndexOrThrow("audio_id"))-1;
				audioKeys[i] = cursor.getString(cursor.getColumnIndexOrThrow("audio_id"));
				volumes[i] = Float.parseFloat(cursor.getString(cursor.getColumnIndexOrThrow("volume")));
				
				
				i++;
			}

			cursor.close();

			try {
				// 设置循环播放
				if (audioIds[0] != -2 && audioIds[0] != -1) {
					
					HashMap<String, Object> audioInfo = (HashMap<String, Object>) audioMap.get(audioKeys[0]);
					if((Integer)audioInfo.get("type")==0){
						if(audioInfo.get("path")==null){
							// A missing local file stops the whole session, shows a toast and
							// returns false, so the players already built for earlier slots stay
							// in PlayStateManager.
							stopPlayback();
							ToastUtil.showResource(context, R.string.local_music_unexist);
							return false;
						}
						else{
							if(!fileExists(audioInfo.get("path").toString())){
								Log.v("testttt", "123456");
								stopPlayback();
								ToastUtil.showResource(context, R.string.local_music_unexist);
								return false;
							}
						}
						
						PlayStateManager.playerOne = new OMEPlayer();
						PlayStateManager.playerOne.setDataSource(audioInfo.get("path").toString());
					}
					else{
						PlayStateManager.playerOne = OMEPlayer.Create(audioInfo.get("path").toString());
					}
					PlayStateManager.playerOne.setVolume(0F);
					PlayStateManager.playerOne.setLooping(true);
				}
				if (audioIds[1] != -2 && audioIds[1] != -1) {
					HashMap<String, Object> audioInfo = (HashMap<String, Object>) audioMap.get(audioKeys[1]);
					if((Integer)audioInfo.get("type")==0){
						if(audioInfo.get("path")==null){
							stopPlayback();
							ToastUtil.showResource(context, R.string.local_music_unexist);
							return false;
						}
						else{
							if(!fileExists(audioInfo.get("path").toString())){
								Log.v("testttt", "123456");
								stopPlayback();
								ToastUtil.showResource(context, R.string.local_music_unexist);
								return false;
							}
						}
						
						PlayStateManager.playerTwo = new OMEPlayer();
						PlayStateManager.playerTwo.setDataSource(audioInfo.get("path").toString());
					}
					else{
						PlayStateManager.playerTwo = OMEPlayer.Create(audioInfo.get("path").toString());
					}
					PlayStateManager.playerTwo.setVolume(0F);
					PlayStateManager.playerTwo.setLooping(true);
				}

				if (audioIds[2] != -2 && audioIds[2] != -1) {
					HashMap<String, Object> audioInfo = (HashMap<String, Object>) audioMap.get(audioKeys[2]);
					if((Integer)audioInfo.get("type")==0){
						if(audioInfo.get("path")==null){
							stopPlayback();
							ToastUtil.showResource(context, R.string.local_music_unexist);
							return false;
						}
						else{
							if(!fileExists(audioInfo.get("path").toString())){
								stopPlayback();
								ToastUtil.showResource(context, R.string.local_music_unexist);
								return false;
							}
						}
						
						PlayStateManager.playerThree = new OMEPlayer();
						PlayStateManager.playerThree.setDataSource(audioInfo.get("path").toString());
					}
					else{
						PlayStateManager.playerThree = OMEPlayer.Create(audioInfo.get("path").toString());
					}
					PlayStateManager.playerThree.setVolume(0F);
					PlayStateManager.playerThree.setLooping(true);
				}

				if (audioIds[3] != -2 && audioIds[3] != -1) {
					HashMap<String, Object> audioInfo = (HashMap<String, Object>) audioMap.get(audioKeys[3]);
					if((Integer)audioInfo.get("type")==0){
						if(audioInfo.get("path")==null){
							stopPlayback();
							ToastUtil.showResource(context, R.string.local_music_unexist);
							return false;
						}
						else{
							if(!fileExists(audioInfo.get("path").toString())){
								stopPlayback();
								ToastUtil.showResource(context, R.string.local_music_unexist);
								return false;
							}
						}
						
						PlayStateManager.playerFour = new OMEPlayer();
						PlayStateManager.playerFour.setDataSource(audioInfo.get("path").toString());
					}
					else{
						PlayStateManager.playerFour = OMEPlayer.Create(audioInfo.get("path").toString());
					}
					PlayStateManager.playerFour.setVolume(0F);
					PlayStateManager.playerFour.setLooping(true);
				}
				if (audioIds[4] != -2 && audioIds[4] != -1) {
					HashMap<String, Object> audioInfo = (HashMap<String, Object>) audioMap.get(audioKeys[4]);
					if((Integer)audioInfo.get("type")==0){
						if(audioInfo.get("path")==null){
							stopPlayback();
							ToastUtil.showResource(context, R.string.local_music_unexist);
							return false;
						}
						else{
							if(!fileExists(audioInfo.get("path").toString())){
								stopPlayback();
								ToastUtil.showResource(context, R.string.local_music_unexist);
								return false;
							}
						}
						
						PlayStateManager.playerFive = new OMEPlayer();
						PlayStateManager.playerFive.setDataSource(audioInfo.get("path").toString());
					}
					else{
						PlayStateManager.playerFive = OMEPlayer.Create(audioInfo.get("path").toString());
					}
					PlayStateManager.playerFive.setVolume(0F);
					PlayStateManager.playerFive.setLooping(true);
				}
				if (audioIds[5] != -2 && audioIds[5] != -1) {
					HashMap<String, Object> audioInfo = (HashMap<String, Object>) audioMap.get(audioKeys[5]);
					if((Integer)audioInfo.get("type")==0){
						if(audioInfo.get("path")==null){
							stopPlayback();
							ToastUtil.showResource(context, R.string.local_music_unexist);
							return false;
						}
						else{
							if(!fileExists(audioInfo.get("path").toString())){
								stopPlayback();
								ToastUtil.showResource(context, R.string.local_music_unexist);
								return false;
							}
						}
						
						PlayStateManager.playerSix = new OMEPlayer();
						PlayStateManager.playerSix.setDataSource(audioInfo.get("path").toString());
					}
					else{
						PlayStateManager.playerSix = OMEPlayer.Create(audioInfo.get("path").toString());
					}
					PlayStateManager.playerSix.setVolume(0F);
					PlayStateManager.playerSix.setLooping(true);
				}				
			} catch (Exception e) {
				e.printStackTrace();
			}			
			dbHelper.close();
		}
		return true;
	}

	/**
	 * Looks up the entry in "audio_new" by id and returns its name.
	 */
	public String getMixTitle(String audioId) {
		CustomMixAudioIfcImpl cmai = new CustomMixAudioIfcImpl(context, "audio_new");
		return cmai.findContent(audioId).getName();
	}

	/**
	 * True only when a file or directory exists at the path.
	 */
	public Boolean fileExists(String path) {
		File file = new File(path);
		if(file.exists()){
			return true;
		}
		return false;
	}

	/**
	 * Returns the external storage root while it is mounted, null otherwise.
	 */
	public String getSdCardPath() {
		boolean exist = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
		if (exist) {
			return Environment.getExternalStorageDirectory().toString();
		}
		return null;
	}

	/**
	 * Copies names and ids of the official, custom and shared mixes into one pair of arrays in
	 * that order, e.g. counts 5, 2 and 1 fill indexes 0–4, 5–6 and 7. dbHelper is left open for
	 * the caller to close.
	 */
	public void loadMixList() {

		dbHelper = new DBHelper(context);
		if (dbHelper != null) {
			try {
				if(mixCursor!=null){
					mixCursor.close();
				}
				if(customMixCursor!=null){
					customMixCursor.close();
				}
				if(shareMixCursor!=null){
					shareMixCursor.close();
				}
				mixCursor = dbHelper.queryAll("mix", mixColumns);
				customMixCursor = dbHelper.queryAll("mix_custom", mixColumns);
				shareMixCursor = dbHelper.queryAll("mix_share", mixColumns);
			} catch (Exception e) {
				e.printStackTrace();
				
				if(mixCursor!=null){
					mixCursor.close();
				}
				if(customMixCursor!=null){
					customMixCursor.close();
				}
				if(shareMixCursor!=null){
					shareMixCursor.close();
				}
				mixCursor = dbHelper.queryAll("mix", mixColumns);
				customMixCursor = dbHelper.queryAll("mix_custom", mixColumns);
				shareMixCursor = dbHelper.queryAll("mix_share", mixColumns);
			}

			if (mixCursor != null) {
				officialMixCount = mixCursor.getCount();
			} else {
				officialMixCount = 0;
			}
			if (customMixCursor != null) {
				customMixCount = customMixCursor.getCount();
			} else {
				customMixCount = 0;
			}
			if (shareMixCursor != null) {
				shareMixCount = shareMixCursor.getCount();
			} else {
				shareMixCount = 0;
			}
			totalMixCount = officialMixCount + customMixCount + shareMixCount;
			mixNames = new String[totalMixCount];
			mixIds = new int[totalMixCount];
		}

		if (mixCursor != null) {
			mixCursor.moveToFirst();
			for (int i = 0; i < officialMixCount; i++) {
				mixNames[i] = mixCursor.getString(mixCursor
						.getColumnIndexOrThrow("name"));
				mixIds[i] = mixCursor.getInt(mixCursor
						.getColumnIndexOrThrow("id"));
				// Advancing only while not on the last row keeps the cursor in range when the loop
				// runs past it.
				if (!mixCursor.isLast()) {
					mixCursor.moveToNext();
				}
			}
		}

		if (customMixCursor != null) {
			customMixCursor.moveToFirst();
			for (int i = officialMixCount; i < officialMixCount+ customMixCount; i++) {
				mixNames[i] = customMixCursor.getString(customMixCursor
						.getColumnIndexOrThrow("name"));
				mixIds[i] = customMixCursor.getInt(customMixCursor
						.getColumnIndexOrThrow("id"));
				if (!customMixCursor.isLast()) {
					customMixCursor.moveToNext();
				}
			}
		}

		if (shareMixCursor != null) {
			shareMixCursor.moveToFirst();
			for (int i = officialMixCount + customMixCount; i < totalMixCount; i++) {
				mixNames[i] = shareMixCursor.getString(shareMixCursor
						.getColumnIndexOrThrow("name"));
				mixIds[i] = shareMixCursor.getInt(shareMixCursor
						.getColumnIndexOrThrow("id"));
				if (!shareMixCursor.isLast()) {
					shareMixCursor.moveToNext();
				}
			}
		}
		// Every cursor is closed once the arrays are filled, so only mixNames and mixIds outlive
		// this method.
		if(mixCursor!=null){
			mixCursor.close();
		}
		if(customMixCursor!=null){
			customMixCursor.close();
		}
		if(shareMixCursor!=null){
			shareMixCursor.close();
		}
	}

	/**
	 * Rebuilds audioMap from "audio_new", clearing the old contents first; the helper and cursor
	 * are closed on both the success and the error path.
	 */
	public void loadAudioList() {
		if(audioMap!=null){
			audioMap.clear();
		}
		else{
			audioMap = new HashMap<String, Object>();
		}
		
		try{
		dbHelper = new DBHelper(context);
		mixCursor = dbHelper.queryAll("audio_new", audioColumns);
		

		if (mixCursor != null) {
			String[] audioPaths = new String[mixCursor.getCount()];
			HashMap<String, Object> audioInfo;
			int j = 0;
			while (mixCursor.moveToNext()) {
				audioPaths[j] = mixCursor.getString(mixCursor
						.getColumnIndexOrThrow("path"));
				int type = mixCursor.getInt(mixCursor.getColumnIndexOrThrow("type"));
				String audioId = mixCursor.getString(mixCursor.getColumnIndexOrThrow("audioId"));
				// The id column may hold null or the text "null"; localId is used then.
				if(audioId==null||audioId.equals("null")){
					audioId = mixCursor.getString(mixCursor.getColumnIndexOrThrow("localId"));
				}

				audioInfo = new HashMap<String, Object>();
				audioInfo.put("type",type);
				if(type!=0){
					audioInfo.put("path",audioPaths[j]+".ogg");
				 }
				 else
					 audioInfo.put("path",audioPaths[j]);
				// A repeated key replaces the earlier entry, so the last row with that id wins.
				audioMap.put(audioId, audioInfo);
				j++;
			}
		  }
		}
			catch (Exception e) {
		 e.printStackTrace();
		 if(mixCursor!=null)
			 mixCursor.close();
		 
		 if(dbHelper!=null)
			 dbHelper.close();	
		}
		
		if(mixCursor!=null)
		 mixCursor.close();
	 
	if(dbHelper!=null)
		 dbHelper.close();
	}

	/**
	 * Pauses sound, cancels both timers, resets the elapsed counters and marks the session
	 * stopped. The clock timer is built again on the next onResume.
	 */
	public void stopPlayback() {

		showPlayIcon();

		if (PlayStateManager.getInstance().isPlaying()) {
			PlayStateManager.getInstance().pause();
		}

		if (countdownTimer != null) {
			countdownTimer.cancel();
			countdownTimer = null;
			// 重置计时触发器
			elapsedSeconds = 0;
			elapsedMinutes = 0;
		}

		if (countdownTask != null) {
			countdownTask = null;
			// 重置计时触发器
			elapsedSeconds = 0;
			elapsedMinutes = 0;
		}
		if (clockTimer != null) {
			clockTimer.cancel();
			clockTimer = null;
		}
		if (clockTask != null) {
			clockTask = null;
		}
		playing = false;
		stopped = true;
		if (playerFragment != null) {
			playerFragment.refreshStopState();
		}
	}
	
	 /**
	  * Same teardown as stopPlayback, but leaves playing true and stopped false, so the next start
	  * is treated as a resume and sends no start event.
	  */
	 public void pausePlayback() {

			showPlayIcon();

			if (PlayStateManager.getInstance().isPlaying()) {
				PlayStateManager.getInstance().pause();
			}

			if (countdownTimer != null) {
				countdownTimer.cancel();
				countdownTimer = null;
				// 重置计时触发器
				elapsedSeconds = 0;
				elapsedMinutes = 0;
			}

			if (countdownTask != null) {
				countdownTask = null;
				// 重置计时触发器
				elapsedSeconds = 0;
				elapsedMinutes = 0;
			}
			if (clockTimer != null) {
				clockTimer.cancel();
				clockTimer = null;
			}
			if (clockTask != null) {
				clockTask = null;
			}
			playing = true;
			stopped = false;
			if (playerFragment != null) {
				playerFragment.refreshStopState();
			}
		}
	
	/**
	 * Re-reads preferences and the bbtMode selection, reloads the mix and audio lists, and starts
	 * the 4-second clock task on a daemon timer if none is running. It then runs a pending
	 * AutoHideTask once and clears the red badge along with its stored flag.
	 */
	@Override
	public void onResume() {
		prefs = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
		if (AppPreferences.getMixAudioSelectType(context) == 0) {
			if (AppPreferences.getMixAudioSelectId(context) == 6) {
				bbtMode = true;
				selectedMode = AppConstants.TITLE_NAMES[0];
			} else if (AppPreferences.getMixAudioSelectId(context) == 7) {
				bbtMode = true;
				selectedMode = AppConstants.TITLE_NAMES[1];
			}
		}

		loadMixList();
		loadAudioList();

		if(clockTask == null)
			clockTask = new ClockTask(this);
		
		if (clockTimer == null) {
			clockTimer = new Timer(true);
			clockTimer.schedule(clockTask, 0, 4000L);
		}
		if (pendingRestart)
		{
			Timer timer = new Timer();		
			timer.schedule(new AutoHideTask(this), 1000L);
			pendingRestart = false;
		}

		super.onResume();
		
		if(redDotView.getVisibility() == View.VISIBLE){
			redDotView.setVisibility(View.GONE);
			AppPreferences.setRedDot4GoldCharge(context, false);
		}
	}

	private void setTouchListener(View mixImageView) {
		// The PlayPauseTouchListener receives this fragment and the view.
		mixImageView.setOnTouchListener(new PlayPauseTouchListener(this));
	}
	
	/**
	 * Fills the mix card with the selected mix's title and icon. A select type of -10 stores a new
	 * selection and reads this time as type 0; a stored id of -10 reads id 1. Any exception is
	 * caught and printed.
	 */
	public void loadMixInfo() {
		try {
		int type = 0;
		String photoPath = null;
		int mixId = AppPreferences.getMixAudioSelectId(context);		
		int selectType = AppPreferences.getMixAudioSelectType(context);
		if(selectType == -10){
			AppPreferences.setMixAudioSelect(context, 1, 0);
		}else{
			type = selectType;
		}
		if(mixId == -10){
			mixId = 1;
		}
		DBHelper dbHelper = new DBHelper(context);
		String[] columns = new String[] { "name", "icon"};
		
		Cursor cursor;
		String title = null;
		
		String table;

		switch (type) {
		case -1:
			cursor = dbHelper.queryByField("mix_custom",
					columns, "id", mixId);
			table = "mix_audio_custom";
			break;
		case 0:
			cursor = dbHelper.queryByField("mix",
					new String[] { "name" ,"icon", "name_en"}, "id", mixId);
			table = "mix_audio";
			break;
		case 4:
			cursor = dbHelper.queryByField("mix_custom",
					columns, "id", mixId);
			table = "mix_audio_custom";
			break;		
		default:
			cursor = dbHelper.queryByField("mix",
					columns, "id", mixId);
			table = "mix_audio";
			break;
		}
		// An empty result leaves title null and photoPath null, so the card shows the table's
		// default icon.
		if (cursor.getCount() > 0) {

			cursor.moveToFirst();
			if(AppConstants.getLanguageType(context) == 2){
				try {
					title = cursor.getString(cursor.getColumnIndexOrThrow("name_en"));
				} catch (Exception e) {
					e.printStackTrace();
					title = cursor.getString(cursor.getColumnIndexOrThrow("name"));
				}					
			}else{
				title = cursor.getString(cursor.getColumnIndexOrThrow("name"));
			}
			
			photoPath = cursor.getString(cursor.getColumnIndexOrThrow("icon"));

		}
		// A value holding a dot is treated as a file name under the user mixpic folder on external
		// storage; anything else resolves a drawable by the name queryIconByMix returns.
		if(photoPath != null && !photoPath.equals("") && !photoPath.equals("null") && photoPath.contains(".")){
			try {
				
				BitmapFactory.Options opts = new BitmapFactory.Options();
				opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
				opts.inPurgeable = true;
				opts.inInputShareable = true;
				
				InputStream in = new FileInputStream(new File(Environment.getExternalStorageDirectory().getPath() + "/" + "garberia/hypnotherapist/user/mixpic" + "/" + photoPath));
				Bitmap bitmap = BitmapFactory.decodeStream(in, null, opts);
				in.close();
				mixImage.setImageBitmap(bitmap);				
			}catch (Exception e) {
				e.printStackTrace();
			} catch(OutOfMemoryError e){
				e.printStackTrace();
			}
		}else{
			// getIdentifier returns 0 when no drawable has that name.
			int resId = context.getResources().getIdentifier(context.getPackageName() + ":drawable/" + dbHelper.queryIconByMix(table, String.valueOf(mixId)), null, null);
			mixImage.setImageResource(resId);
		}
		mixTitle.setText(title);
		dbHelper.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Decodes the user background into backgroundBitmap and returns true; any exception or
	 * OutOfMemoryError returns false so initView falls back to the default picture.
	 */
	private boolean loadBackgroundFile() {
		boolean result = true;
		try {
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
			opts.inPurgeable = true;
			opts.inInputShareable = true;

			File bgFile = new File(Environment.getExternalStorageDirectory()
					+ "/garberia/hypnotherapist/user/bg/bg.png");
			InputStream in = new FileInputStream(bgFile);
			backgroundBitmap = BitmapFactory.decodeStream(in, null, opts);
			in.close();
		} catch (OutOfMemoryError e){
			e.printStackTrace();
			result = false;
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		}
		return result;
	}
	
	private static int bgBitmapHeight ;
	/**
	 * Scales the default drawable by the larger of the width and height ratios so it covers the
	 * screen. Example: source 720 wide, 1200 high after removing the bars, screen 1080×1920,
	 * ratios 1.5 and 1.6, so 1.6 is used. The result is cropped to screenWidth by bgBitmapHeight.
	 */
	private Bitmap scaleDefaultBackground() {
		backgroundBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.p_00002);

		int w = backgroundBitmap.getWidth();
		
		int h;
		if(MainActivity.hasSmartBar){
			// The source height excludes the status bar, and the navigation bar too on smart-bar
			// devices, so those rows are cut from the bottom before scaling.
			h = backgroundBitmap.getHeight() 
					- MainActivity.statusBarHeight  - MainActivity.navBarHeight;
		}else{
			h = backgroundBitmap.getHeight() - MainActivity.statusBarHeight;
		}
		
		float scaleWidth = (float) screenWidth / w;
		float scaleHeight = (float) screenHeight / h;
		Matrix matrix = new Matrix();
		
		if(scaleWidth > scaleHeight){
			matrix.postScale(scaleWidth, scaleWidth);
		}else{
			matrix.postScale(scaleHeight, scaleHeight);
		}
		backgroundBitmap = Bitmap.createBitmap(backgroundBitmap, 0, 0, w, h,
				matrix, true);
		
		backgroundBitmap = Bitmap.createBitmap(backgroundBitmap,
				0, 0, screenWidth,  bgBitmapHeight);
		return backgroundBitmap;
	}
	/**
	 * Reads the app's versionCode through the PackageManager.
	 */
	public Integer getVersionCode(Context context) {
		PackageManager pm = context.getPackageManager();
		PackageInfo pi = null;
		try {
			pi = pm.getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return pi.versionCode;
	}
	
	@Override
	public void onConfigurationChanged(Configuration currentConfig) {
		super.onConfigurationChanged(currentConfig);
		// Only reads the new orientation; no layout change follows from it.
		int ori = currentConfig.orientation; // 获取屏幕方向
	
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
				
		if(WaitDialog.getInstance(context).isShowing()){
			WaitDialog.getInstance(context).dismiss();
		}
		
		if(backgroundBitmap !=null && !backgroundBitmap.isRecycled() ){
			backgroundBitmap.recycle();
			backgroundBitmap = null;
		}
		instance = null;
		System.gc();
	}

	/**
	 * Forwards the start notice to the player page; does nothing before playerFragment exists.
	 */
	public void notifyPlayerStart(){
		if(null != playerFragment){
			playerFragment.onPlayerStart();
		}
	}
	public void notifyPlayerStop(){
		if(null != playerFragment){
			playerFragment.onPlayerStop();
		}
	}
	
	
	/**
	 * Returns a two-stage press pulse: 0.8→0.9 over 300 ms after 100 ms with a strong overshoot,
	 * then on its end the held view runs 0.9→1.0 over 200 ms. Each call builds new animation
	 * objects.
	 */
	public ScaleAnimation buildPulseAnimation(ImageView view) {
		ScaleAnimation pulse = new ScaleAnimation(0.8f, 0.9f, 0.8f, 0.9f,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		pulse.setDuration(300);
		pulse.setStartOffset(100);
		pulse.setFillAfter(true);
		pulse.setInterpolator(new OvershootInterpolator(20f));
		
		final ImageView v = view;
		final ScaleAnimation pulse2 = new ScaleAnimation(0.9f, 1.0f, 0.9f,
				1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		pulse2.setDuration(200);
		pulse2.setStartOffset(100);
		pulse2.setFillAfter(true);
		pulse2.setInterpolator(new OvershootInterpolator(4f));
		pulse.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				v.startAnimation(pulse2);
			}
		});
		return pulse;
	}
}
