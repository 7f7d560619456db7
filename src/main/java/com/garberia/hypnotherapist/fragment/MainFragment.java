/*
 * Runs the app's main screen, which shows the selected mix's icon, title and countdown, plays up
 * to six looping tracks through the static MusicPlayer slots, and opens or closes a ViewPager of
 * child pages from a tab bar with a sliding arrow. onCreateView depends on call order: init reads
 * the screen size, preferences and the audio id map; initView creates the views; loadListener then
 * prepares the players, and setPlayShowTime reads the saved timer length. play() starts a
 * one-second Timer that posts to handler, which moves the SeekBar forward. The SeekBar listener
 * then updates the countdown text, fades the volumes and stops playback once minute reaches
 * choice. newInstance hands out one static instance, and onDestroy clears it.
 */
package com.garberia.hypnotherapist.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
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
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.garberia.audiolibrary.OMEPlayer;
import com.garberia.hypnotherapist.MainActivity;
import com.garberia.hypnotherapist.MainFragmentMaskActivity;
import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.adapter.FragmentAdapter;
import com.garberia.hypnotherapist.monitoring.MonitorMainActivity_new;
import com.garberia.hypnotherapist.util.MediaButtonReceiver;
import com.garberia.hypnotherapist.util.MusicPlayer;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.config.cc;
import com.garberia.hypnotherapist.util.constant.Constant;
import com.garberia.hypnotherapist.util.dao.SongIfc;
import com.garberia.hypnotherapist.util.dao.ifcImpl.SongIfcImpl;
import com.garberia.hypnotherapist.util.data.PixelConvertUtil;
import com.garberia.hypnotherapist.util.data.SharedPreferencesUtil;
import com.garberia.hypnotherapist.util.dbhelp.DBHelper;
import com.garberia.hypnotherapist.util.dialog.TimeSettingDialog;
import com.garberia.hypnotherapist.util.entity.Song;
import com.garberia.hypnotherapist.util.omeview.BubbleView;
import com.garberia.hypnotherapist.util.omeview.MovingPictureView;
import com.garberia.hypnotherapist.util.toast.ToastUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements OnClickListener itself, so the four tab icons share one switch on view id in onClick.
 */
@SuppressLint("NewApi")
public class MainFragment extends BaseFragment implements OnClickListener{
	public View view;
	public RelativeLayout rl_main;
	public View main_textline;
	public ImageView mImageView;
	private ImageView mImageView1,mImageView2,mImageView3,mImageView4;
	public ViewPager mViewPager;
	private int bmpW;			//箭头图宽度
	private int currIndex;		//当前页卡编号
	
	/**
	 * Shared arrow animation, rebuilt on each tab change; when no branch matches the current
	 * index, the previously built object is reused.
	 */
	private TranslateAnimation animation;				
	public RelativeLayout ll_running;
	private List<Fragment> mFragmentList;
	public MixFragment mixFragment;
	public SettingFragment settingFragment;
	private LinearLayout mLinearLayout;
	private FragmentAdapter adapter;
	private Handler handler_view;
	/**
	 * Message code that clearRedDot4Charge sends to handler_view.
	 */
	public final int HANDLER_CLEAR_REDDOT = 1;
	public final int ToShowNewFuntion = 2;
	public cc mConfig;
	public AudioManager audiomanage;
	//存储audio的id与类型、路径的对应
	private HashMap<String, Object> mwhHashMap;
	//从表mix中获取名称数组
	private String[] saveName;
	//从表mix中获取编号数组
	private int[] saveId;
	
	public TextView mix_title,mix_time_text;
	public LinearLayout mix_time_layout;
	public int minute = 0;// 定义分
	public int second = 0;// 定义秒
	private int saveTime;// 单列保存值
	public String startTime;// 保存开始时间
	
	//箭头的坐标位置
	private int arrowX1=0,arrowX2=0,arrowX3=0,arrowX4=0,arrowX5=0;
	//标题栏点击切换
	public int tabFlag1=0,tabFlag2=0,tabFlag3=0,tabFlag4=0,tabFlag5=0;

	/**
	 * MediaStore audio column names kept as a projection array.
	 */
	private final String[] media_info = new String[] { MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.ARTIST,
	MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.ALBUM_ID, };

	/**
	 * Columns that loadData reads from the mix, mix_custom and mix_share tables.
	 */
	private final String[] mixKeys = { "id", "name", "icon" };
	/**
	 * Columns read for each track of the selected mix in loadListener.
	 */
	private final String[] mixAudioKey = { "id", "mix_id", "audio_id", "volume" }; 
	/**
	 * Columns that loadAudio reads from audio_new to build mwhHashMap.
	 */
	private final String[] audioKeys = {"path","audioId","type","name","localId"};
	/**
	 * Backing field for newInstance; onDestroy resets it to null.
	 */
	private static MainFragment instance = null;

	public View mix_area_view;
	//mix图标
	public ImageView mix_image;
	//进行漂浮动的iv
	private ImageView iv;
	//控制运行时间
	public int num = 0;
	private View  reddot_goldCharge;
	/**
	 * One entry per player slot: audio_id minus 1 for a filled slot, and -2 for an empty one.
	 */
	private int[] chooseMusic;
	/**
	 * Per-slot mix volume read from the database; the SeekBar fade multiplies each entry by its
	 * factor, and bone mode uses a single 0.5 entry.
	 */
	public float[] volume1;
	public SeekBar progressBar;
	/**
	 * Display size in pixels, stored statically by getScreenMessage and read by the arrow layout,
	 * setBitmap and handler1.
	 */
	private static int screenW;
	private static int screenH;//屏幕尺寸
	private static int disposeH;
	private DBHelper dbHelper;
	/**
	 * Cursors shared by loadData and loadAudio; each method closes them before returning.
	 */
	private Cursor tbcursor;
	private Cursor tbcursor1;
	private Cursor tbcursor2;
	/**
	 * Total row count of the three mix tables; it sizes saveName and saveId.
	 */
	private int saveSize;
	private int saveSize1;		// 第一张表的数据大小
	private int saveSize2;		// 第二张表的数据大小
	private int saveSize3;		// 第三张表的数据大小
	public BubbleView monitor_image;
	public static MainFragment newInstance(){
		if(instance ==null)
			instance = new MainFragment();
		return instance;
	}
	// 控制后台行走 如果为true时，表示后台已关闭
	public boolean isStop = true;
	/**
	 * timer drives the one-second ticks of playback; timer1 drives the four-second drifting image
	 * in handler1.
	 */
	public Timer timer,timer1,timer2,timer2ShowNewFuntion;
	/**
	 * The "setting" preferences file, holding isFirstRun, savetime and save.
	 */
	private SharedPreferences setting;// 定义全局变量
	public boolean isFirst;// 是否首次运行
	//handler 用于更新进度条
	Handler handler = new Handler() {
		// Called on the main thread once per second by play()'s TimerTask. It advances second with
		// a carry into minute, then sets the SeekBar to num; setting the progress fires
		// onProgressChanged, which does the countdown, the fade and the stop check.
		@Override
		public void handleMessage(android.os.Message msg) {
			// Carry example: 4:59 becomes 5:00 on the next tick.
			if (second==59) { // 满60进1
				second=0;
				minute++;
			} else {
				second++;
			}
			num++;
			// In unlimited mode the bar stops at 6, which is just past the five-second fade-in, so
			// the listener leaves the volume at full mix level from then on.
			if(choice==9999){
				if(num<=6){
					progressBar.setProgress(num);
				}
			}else{
				progressBar.setProgress(num);
			}
		};
	};
	
	
	/**
	 * Number of tracks in the selected mix; play() starts player k only when this is at least k+1.
	 */
	private int saveChoose1;
	public TimerTask task1,task2,task2ShowNewFuntion;
	/**
	 * Timer length in minutes: 15, 30, 45 or 60, or 9999 for unlimited.
	 */
	public int choice = 0;
	public TestSetting testSetting;
	/**
	 * isPause is flipped by the play button before play() runs; isBone switches loadListener to
	 * one bundled track, which BONESELECT picks by matching Constant.boneMusic.
	 */
	public boolean isPause,isBone;
	public String BONESELECT = "";
	private Boolean isRoadSave;
	private MediaButtonReceiver mediaButtonReceiver;
	public RelativeLayout bt_ll;
	private Bitmap bitMap;
	/**
	 * audio_id strings for each slot, used as keys into mwhHashMap.
	 */
	private String[] chooseMusicI;

	private MovingPictureView w1_move1;
	public RelativeLayout cloud;
	boolean bubbleAnimation = false;//监测页面加载动画
	public int imgIndex;
	
	/**
	 * Stores the host in the inherited activity field; a host that is not a FragmentActivity is
	 * rethrown as a ClassCastException.
	 */
	@Override
	public void onAttach(Activity arg0){
		super.onAttach(arg0);
		try {
			activity = (FragmentActivity)arg0;
		} catch (ClassCastException e) {
			throw new ClassCastException(arg0.toString()
			+ " must implement" + "OnArticleSelectedListener");
		}
	}
	/**
	 * Order matters here. init sets setting before isFirstRun is read. initView creates
	 * progressBar, mix_time_text and the play button before loadListener and setPlayShowTime use
	 * them. handler1, the drifting-image handler, is passed to config.
	 */
	@Override
	@SuppressLint("NewApi")
	public View onCreateView(LayoutInflater inflater,ViewGroup arg1, Bundle arg2){
		view =  inflater.inflate(R.layout.activity_main, null);
		init();
		initView();
		setViewPagerListener();
		loadListener();
		loadPlayButtonListener();
		// Defaults to true, so a missing key counts as the first run.
		isFirst = setting.getBoolean("isFirstRun", true);
		setPlayShowTime(isFirst);
		initHandler();
		config.setMusicHandler(handler1);
		handleMixAudio();
		UmengUpdateAgent.update(context);
		UmengUpdateAgent.setUpdateCheckConfig(false);//关闭友盟对模式的自动检测
		UmengUpdateAgent.setUpdateOnlyWifi(false);//目前我们默认在Wi-Fi接入情况下才进行自动提示更新。
		UmengUpdateAgent.setDeltaUpdate(false);//默认增量更新开启,关闭
		return view;
	}
	public TimerTask timerTask;
	/**
	 * Attaches the background-swapping touch listener to whatever button MusicPlayer currently
	 * holds; initView has already registered play_button there.
	 */
	public void loadPlayButtonListener()
	{
		listenerTouch(MusicPlayer.newInstance().getmPlayButton());
	}
	/**
	 * Creates handler_view, so that hiding the red dot and saving its hidden flag both happen on
	 * the main thread when clearRedDot4Charge posts to it.
	 */
	public void initHandler(){
		handler_view = new Handler() {
			@SuppressWarnings("deprecation")
			@Override
			public void handleMessage(android.os.Message msg) 
			{	 
				switch (msg.what) 
				{
					case HANDLER_CLEAR_REDDOT:
						if (reddot_goldCharge.getVisibility() == View.VISIBLE) {
								reddot_goldCharge.setVisibility(View.GONE);
								//save the show to false
						SharedPreferencesUtil.setRedDot4GoldCharge(mConfig, false);
						}
					break;
					default:
						break;
				 }
			 }
		 };
	}
	//为IDLE时间倒数显示设置初始值，并写入SharedPreferences类文件
	public void setPlayShowTime(boolean firstRun) {
		// On the first run the flag is cleared and a 30-minute timer is chosen; the bar's max is
		// minutes times 60, so 30 gives 1800 one-second ticks.
		if (firstRun) {// 第一次执行该方法则更新为false,置为默认值30分钟
			SharedPreferences.Editor editor = setting.edit();
			editor.putBoolean("isFirstRun", false);
			editor.commit();
			saveTime = 30;
			progressBar.setMax(saveTime*60);
			choice = 30;
			Log.v("testttt", "first");
		} else {
			// Any saved value outside the five known ones, including the default 0 when nothing is
			// stored, falls back to 30, and the result is written back.
			saveTime = setting.getInt("savetime", 0); 
			switch(saveTime){
				case 15 :{choice = 15;}break;
				case 30 :{choice = 30;}break;
				case 45 :{choice = 45;}break;
				case 60 :{choice = 60;}break;
				case 9999 :{choice = 9999;}break;
				default :{saveTime = 30;choice = 30;}break;
			}
			Log.v("testttt", "nofirst");
			Log.v("testttt", "saveTime::"+saveTime);
			setting.edit().putInt("savetime", saveTime).commit();
			// For unlimited, max becomes 9999*60 = 599940, but the tick handler stops the progress
			// at 6.
			progressBar.setMax(saveTime*60);
		}
		// Both the start clock and the initial countdown text are reset whenever the timer length
		// is set.
		handleStartTime();
		handleTime(choice);
	}
	/**
	 * Shows the starting countdown text. For 9999 it shows the unlimited label and also sends that
	 * label as a message with what 1793 to the lock-screen handler when one is set; otherwise it
	 * shows the minutes followed by ":00", so 45 shows "45:00".
	 */
	public void handleTime(int choice){
		try {
			Log.v("handleTime", "choice::"+choice);
			Log.v("handleTime", "startTime::"+startTime);
			// 15:00
			if(choice==0){
				// Only this parameter changes here, so a zero choice shows "30:00" while the
				// choice field keeps its value.
				choice=30;
			}
			
			if(choice==9999){
				if(config.getLockActivityHandler()!=null){
					Message msg = Message.obtain();
					msg.what = 1793;
					msg.obj = getString(R.string.mixtime_unlimit);
					config.getLockActivityHandler().sendMessage(msg);
				}
				mix_time_text.setText(R.string.mixtime_unlimit);
			}else{
				StringBuilder builder = new StringBuilder();
				builder.append(choice);
				builder.append(":");
				builder.append("00");
				Log.v("handleTime", "builder::"+builder.toString());
				mix_time_text.setText(builder.toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	/**
	 * Subtracts one second from the mm:ss already on screen instead of working from elapsed time,
	 * so the text stays right only if this runs once per tick while a player is playing. Example:
	 * "30:00" becomes "29:59".
	 */
	public void handleCountTime(){
		try {
			if(MusicPlayer.newInstance().isOnePlaying()){
				// The unlimited label has no colon, so the split gives one part and the text is
				// left as it is.
				String[] times = mix_time_text.getText().toString().split(":");
				if(times.length==2){
					int minute = Integer.parseInt(times[0]);
					int second = Integer.parseInt(times[1]);
					
					second--;
					// Borrowing from minutes: "05:00" becomes "04:59"; at "00:00" the minute is
					// clamped to 0, which gives "00:59".
					if(second<0){
						second=59;
						minute--;
					}
					if(minute<0){
						minute=0;
					}
					StringBuilder builder = new StringBuilder();
					builder.append(minute<10?"0"+minute:""+minute);
					builder.append(":");
					builder.append(second<10?"0"+second:""+second);
					// The same countdown text is mirrored to the lock-screen handler when one is
					// registered.
					if(config.getLockActivityHandler()!=null){
						Message msg = Message.obtain();
						msg.what = 1793;
						msg.obj = builder.toString();
						config.getLockActivityHandler().sendMessage(msg);
					}
					mix_time_text.setText(builder.toString());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Records the wall-clock start as zero-padded HH:mm, so 9:05 becomes "09:05".
	 */
	public void handleStartTime(){
		Time time = new Time();
		time.setToNow();
		int hour = time.hour;
		int minute = time.minute;
		StringBuilder builder = new StringBuilder();
		builder.append(hour<10?"0"+hour:""+hour);
		builder.append(":");
		builder.append(minute<10?"0"+minute:""+minute);
		startTime = builder.toString();
		Log.v("handleStartTime", "startTime::"+startTime);
	}
	/**
	 * 在activity中已经无法正常获取某个View的高度和宽度，因为在activity中的onCreate，
	 * onResume中views的measure过程还没完成，所以会有上述的错误。
	 * */
	private void setArrowPosition(){
		//maintabview发生改变时执行
		rl_main.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
			// Runs after layout, so mImageView reports a real width. Icons are 60dp each and
			// centered, so the left margin is (screenW - n*60dp)/2 and each arrow x is the icon
			// center minus half the arrow width. Example: screenW 1080, 60dp = 180px, four icons:
			// margin 180, arrowX1 = 180+90-bmpW/2.
			@Override
			public void onGlobalLayout() {
				bmpW = mImageView.getWidth();//箭头图宽度
				int ViewWidth = PixelConvertUtil.dip2px(context, 60);			
				int viewTotalWidth;
				int viewTwoPolt;
				//当语言为中文状态时
				if(Constant.getLanguage(context) == 1){	
					// Language 1 lays out four icons and fills arrowX1 to arrowX4.
					viewTotalWidth = ViewWidth*4;
					viewTwoPolt = (screenW-viewTotalWidth)/2;
					
					arrowX1  = viewTwoPolt + ViewWidth/2 - bmpW/2;									//第一个图标的箭头坐标
					arrowX2  = viewTwoPolt + ViewWidth + ViewWidth/2 - bmpW/2;						//第二个图标的箭头坐标
					arrowX3  = viewTwoPolt + ViewWidth*2 + ViewWidth/2 - bmpW/2;					//第三个图标的箭头坐标
					arrowX4  = viewTwoPolt + ViewWidth*3 + ViewWidth/2 - bmpW/2;					//第四个图标的箭头坐标
				}else{									//其它语言状态时
					// Other languages lay out three icons and fill arrowX1, arrowX2 and arrowX4;
					// arrowX3 keeps its initial 0.
					viewTotalWidth = ViewWidth*3;
					viewTwoPolt = (screenW-viewTotalWidth)/2;
					arrowX1  = viewTwoPolt + ViewWidth/2 - bmpW/2;									//第一个图标的箭头坐标
					arrowX2  = viewTwoPolt + ViewWidth + ViewWidth/2 - bmpW/2;						//第二个图标的箭头坐标
					arrowX4  = viewTwoPolt + ViewWidth*2 + ViewWidth/2 - bmpW/2;					//第四个图标的箭头坐标
				}
				// Removed after the first pass, so the positions and the mask launch happen once
				// and not on every later layout.
				rl_main.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				
				// On the first open, the mask activity is started one second after layout.
				try {
					if (SharedPreferencesUtil.getFirstOpenMainFragment(context)) {
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									Intent intent = new Intent(context, MainFragmentMaskActivity.class);
									startActivity(intent);
								}
							}, 1000);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	//初始化各项成员变量的方法
	public void init() {
		// The screen size must be known before initView scales the background and before the
		// arrows are placed.
		getScreenMessage(activity);
		mConfig = new cc();
		setting = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
		// Builds mwhHashMap before loadListener looks up track paths in it.
		loadAudio();
		// Page order is the mix page at 0, the forum at 1 only for language 1, and settings last,
		// so settings is index 1 in other languages.
		mFragmentList = new ArrayList<Fragment>();
		mixFragment = new MixFragment();			
		mFragmentList.add(mixFragment);
		if(Constant.getLanguage(context) == 1){
			mFragmentList.add(new ForumFragment());
		}
		settingFragment = new SettingFragment();
		mFragmentList.add(settingFragment);
	}
	/***********************视图初始化 begin*************************/
	
	
	@SuppressLint("NewApi")
	@Override
	public void initView() {
		
		// Background choice: the user's bg.png if it decodes; otherwise the bundled image scaled
		// by setBitmap; if that throws or runs out of memory, the unscaled drawable is set with
		// the setter that fits the API level.
		rl_main = (RelativeLayout) view.findViewById(R.id.rl_main);
		if(SetDrawable()==true){
			BitmapDrawable bd=new BitmapDrawable(bitMap);
			rl_main.setBackgroundDrawable(bd);
		}else{
			try{
				BitmapDrawable bd1=new BitmapDrawable(setBitmap());
				rl_main.setBackgroundDrawable(bd1);
			}catch(OutOfMemoryError e){
				e.printStackTrace();
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
					rl_main.setBackground(getResources().getDrawable(R.drawable.p_00002));
				} else{
					rl_main.setBackgroundDrawable(getResources().getDrawable(R.drawable.p_00002));
				}
			}catch(Exception e){
				e.printStackTrace();
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
					rl_main.setBackground(getResources().getDrawable(R.drawable.p_00002));
				} else{
					rl_main.setBackgroundDrawable(getResources().getDrawable(R.drawable.p_00002));
				}
			}
		}
		iv = (ImageView) view.findViewById(R.id.iv);
		reddot_goldCharge = view.findViewById(R.id.mainfragment_reddot_goldcharge);
		if(SharedPreferencesUtil.getRedDot4GoldCharge(context)){//set the red dot show if need
			reddot_goldCharge.setVisibility(View.VISIBLE);
		}else{
			reddot_goldCharge.setVisibility(View.GONE);
		}
		cloud = (RelativeLayout) view.findViewById(R.id.cloud);
		// Adds the moving cloud picture and starts its movement only if it has not started yet.
		w1_move1 = new MovingPictureView(context, R.drawable.p1, -300, 10, 80);
		cloud.addView(w1_move1);
		cloud.setVisibility(View.VISIBLE);
		if (!w1_move1.isstarted) {
			w1_move1.move();
		}
		
		// The pager stays hidden until a tab opens it.
		mViewPager = (ViewPager) view.findViewById(R.id.pager);	
		mViewPager.setVisibility(View.INVISIBLE);
		
		mLinearLayout = (LinearLayout) view.findViewById(R.id.my_title);
		
		TitleBarUtil.setStateHeight(getActivity(), view.findViewById(R.id.state_bar_view));
		
		//添加动画并监听动画
		Animation animation_mLinearLayout = AnimationUtils.loadAnimation(context, R.anim.layout_down);
		mLinearLayout.startAnimation(animation_mLinearLayout);
		// Tapping the title bar closes the pager and restores the home widgets; clearing the tab
		// flags makes the next tab tap open its page instead of closing it.
		mLinearLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				mViewPager.setVisibility(View.INVISIBLE);
				mImageView.clearAnimation();					//清除动画效果
				mImageView.setVisibility(View.INVISIBLE);		//使对勾不显示
				main_textline.setVisibility(View.VISIBLE);
				ll_running.setVisibility(View.VISIBLE);
				monitor_image.setVisibility(View.VISIBLE);
				tabFlag1 = 0;
				tabFlag2 = 0;
				tabFlag3 = 0;
				tabFlag4 = 0;
			}
		});
		
		// Looked up after the listeners above; they read it only when clicked, so this order
		// works.
		main_textline = view.findViewById(R.id.main_textline);
		
		ll_running = (RelativeLayout) view.findViewById(R.id.ll_running);
		//添加动画并监听动画
		Animation animation_ll_running = AnimationUtils.loadAnimation(context, R.anim.layout_up);
		ll_running.startAnimation(animation_ll_running);
		
		// Same close-and-restore action as the title bar.
		ll_running.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				mViewPager.setVisibility(View.INVISIBLE);
				mImageView.clearAnimation();					//清除动画效果
				mImageView.setVisibility(View.INVISIBLE);		//使对勾不显示
				main_textline.setVisibility(View.VISIBLE);
				ll_running.setVisibility(View.VISIBLE);
				monitor_image.setVisibility(View.VISIBLE);
				tabFlag1 = 0;
				tabFlag2 = 0;
				tabFlag3 = 0;
				tabFlag4 = 0;
			}
		});
		
		// btn4 maps to mImageView3 and btn5 to mImageView4; onClick switches on these ids.
		mImageView1 = (ImageView) view.findViewById(R.id.btn1);
		mImageView2 = (ImageView) view.findViewById(R.id.btn2);
		mImageView3 = (ImageView) view.findViewById(R.id.btn4);
		mImageView4 = (ImageView) view.findViewById(R.id.btn5);
		// For language 2 the third icon is hidden; init adds the forum page only for language 1.
		if(Constant.getLanguage(context) == 2){
			mImageView3.setVisibility(View.GONE);
		}
		mImageView1.setOnClickListener(this);
		mImageView2.setOnClickListener(this);
		mImageView3.setOnClickListener(this);
		mImageView4.setOnClickListener(this);
		progressBar = (SeekBar) view.findViewById(R.id.progressBar);
		
		//监测图标
		monitor_image = (BubbleView)view.findViewById(R.id.main_monitor_image);
		// 添加动画并监听动画
		Animation animation_ll_running2 = AnimationUtils.loadAnimation(context, R.anim.layout_up_style2);
		// The listener set just below still runs, because it is called only when the animation
		// ends.
		monitor_image.startAnimation(animation_ll_running2);
		
		animation_ll_running2.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {

			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
			}

			// The bubble starts moving only after its entrance animation ends, and only on API 14
			// and later.
			@Override
			public void onAnimationEnd(Animation arg0) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
					monitor_image.startMove();
			}
		});
		
		mix_image = (ImageView) view.findViewById(R.id.main_mix_image);
		mix_title = (TextView) view.findViewById(R.id.main_mix_title);
		mix_time_text = (TextView) view.findViewById(R.id.main_mix_time_text);
		mix_time_layout = (LinearLayout) view.findViewById(R.id.main_mix_time_layout);
		// Opens the time dialog through its shared instance; if anything throws, the dialog is
		// dismissed and an error toast is shown.
		mix_time_layout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				
				try {
					TimeSettingDialog.newInstance(getActivity()).create(getActivity());
					TimeSettingDialog.newInstance(getActivity()).show();
				} catch (Exception e) {
					e.printStackTrace();
					TimeSettingDialog.newInstance(getActivity()).dismiss();
					ToastUtil.show(context, R.string.toast_changemix_error);
				}
			}
		});
		// Setting bubbleAnimation tells onResume to restart the bubble motion when the user comes
		// back from the monitor screen.
		monitor_image.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(context, "MNT_ENTER");
				bubbleAnimation = true;
				monitor_image.stopMove();
				Intent intent=new Intent(context,MonitorMainActivity_new.class);
				startActivity(intent);
				activity.overridePendingTransition(R.anim.in_righttoleft,R.anim.out_righttoleft);
			}
		});
		
		mix_area_view = view.findViewById(R.id.main_mix_view);
		// Same open/close toggle as the btn1 case in onClick.
		mix_area_view.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				tabFlag2 =0;
				tabFlag3 =0;
				tabFlag4 =0;
				mViewPager.setVisibility(View.VISIBLE);
				mImageView.setVisibility(View.VISIBLE);
				ScaleAnimation animation1 = RadioButtonAnimation(mImageView1);
				mImageView1.startAnimation(animation1);
				
				
				// A zero tabFlag1 means the page is closed: the arrow slides from the current
				// page's x to arrowX1 and the home widgets are hidden.
				if(tabFlag1== 0){
					if(currIndex== 0){
						animation= new TranslateAnimation(arrowX1, arrowX1, 0, 0);
					}
					else if(currIndex== 1){
						animation= new TranslateAnimation(arrowX3, arrowX1, 0, 0);
					}
					else if(currIndex== 2){
						animation= new TranslateAnimation(arrowX4, arrowX1, 0, 0);
					}
					else if(currIndex== 3){
						animation= new TranslateAnimation(arrowX4, arrowX1, 0, 0);
					}
					currIndex= 0;
					animation.setFillAfter(true);					//True:图片停在动画结束位置
					animation.setDuration(300);						//设置动画时间
					mImageView.startAnimation(animation);
					mViewPager.setCurrentItem(0);
					tabFlag1= 1;
					
					main_textline.setVisibility(View.GONE);
					ll_running.setVisibility(View.GONE);
					monitor_image.setVisibility(View.GONE);
				}else{
					mViewPager.setVisibility(View.INVISIBLE);
					mImageView.clearAnimation();					//清除动画效果
					mImageView.setVisibility(View.INVISIBLE);		//使对勾不显示
					tabFlag1=0;
					currIndex = 0;
					main_textline.setVisibility(View.VISIBLE);
					ll_running.setVisibility(View.VISIBLE);
					monitor_image.setVisibility(View.VISIBLE);
					
				}
			}
		});
		
		// Assigned after the click listeners that use it, but before setArrowPosition, which
		// measures its width after layout.
		mImageView = (ImageView) view.findViewById(R.id.img1);
		mImageView.clearAnimation();					//清除动画效果
		mImageView.setVisibility(View.INVISIBLE);		//使对勾不显示
		//通过监听，当maintabview发生改变时，我们来获取箭头的宽度和坐标位置。	
		setArrowPosition();

		adapter = new FragmentAdapter(getChildFragmentManager(), mFragmentList);
		mViewPager.setAdapter(adapter);
		// A limit of 4 keeps all pages alive, since at most three are added.
		mViewPager.setOffscreenPageLimit(4);												//参数一定与缓存的页数相关

		play_button = (TextView) view.findViewById(R.id.play_button);
		MusicPlayer.newInstance().setPlayButton(play_button);
		// Flipping isPause first lets play() take its pause path when something is playing; when
		// nothing is playing, play() starts playback and sets isPause back to false.
		play_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				isPause = !isPause;
				play();
			}
		});
		progressBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar arg0) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar arg0) {
			}

			// Runs on every setProgress from the tick handler and on user drags. k is progress in
			// seconds and is split into two-digit minute and second strings, so progress 125 gives
			// "02" and "05".
			@Override
			public void onProgressChanged(SeekBar seekBar, final int progress,
					boolean fromUser) {
				// 取值进行转换 时间
				long k = progress;
				String kk = "";
				String kkk = "";
				// Minutes wrap at 60 through % 60, so progress 3725 gives "02" and "05".
				if (k / 60 % 60 >= 10) {
					kk = String.valueOf(k / 60 % 60);
				} else {
					kk = "0" + String.valueOf(k / 60 % 60);
				}
				if (k % 60 >= 10) {
					kkk = String.valueOf(k % 60);
				} else {
					kkk = "0" + String.valueOf(k % 60);
				}

				// Timed mode: stop at the chosen length, otherwise count down and fade.
				if(choice!=9999){
					float current_progress=0;
					// 时间到了
					if (minute == choice) {
						// Reached when minute equals choice: with choice 30, the tick that takes
						// 29:59 to 30:00 arrives here at progress 1800. Playback pauses, the timer
						// is cancelled, the counters and bar reset, the text returns to "30:00",
						// and the end event is sent.
						if (MusicPlayer.newInstance().isOnePlaying()) {
							setMusicPauseBackground();
							MusicPlayer.newInstance().pause();
							mixFragment.sendMusicStop();
						}
						if (timer != null) {
							timer.cancel();
							timer = null;
						}
						if (timerTask != null) {
							timerTask = null;
						}
						minute = 0;
						second = 0;
						num = 0;
						progressBar.setProgress(0);
						handleStartTime();
						handleTime(choice);
						isPause = false;
						
						//统计结束页面
						sendStatisticsForBBTEnd();
					} else {
						// Counters are resynced from progress, so a drag moves minute and second
						// along with the bar.
						minute = Integer.parseInt(kk);
						second = Integer.parseInt(kkk);
						handleCountTime();
						num = progress;
						progressBar.setProgress(progress);
						
						// Fade curve: the first five seconds ramp 0, 0.2 … 1.0, then the factor
						// falls linearly as 1 - num/(max-5). With max 1800, num 900 gives about
						// 0.50, and num 1795 gives 0.
						if(num>=0&&num<=5){
							current_progress=0.2f*num;
						}else{
							current_progress=1-(float)num/(progressBar.getMax()-5);
						}
						
						// Each existing player gets its slot's mix volume times the factor;
						// volume1 is indexed by player slot.
						if (MusicPlayer.mMediaPlayer != null) {
							MusicPlayer.mMediaPlayer.setVolume(current_progress
									* volume1[0]);
						}
						if (MusicPlayer.mMediaPlayer1 != null) {
							MusicPlayer.mMediaPlayer1.setVolume(current_progress
									* volume1[1]);
						}
						if (MusicPlayer.mMediaPlayer2 != null) {
							MusicPlayer.mMediaPlayer2.setVolume(current_progress
									* volume1[2]);
						}
						if (MusicPlayer.mMediaPlayer3 != null) {
							MusicPlayer.mMediaPlayer3.setVolume(current_progress
									* volume1[3]);
						}
						if (MusicPlayer.mMediaPlayer4 != null) {
							MusicPlayer.mMediaPlayer4.setVolume(current_progress
									* volume1[4]);
						}
						if (MusicPlayer.mMediaPlayer5 != null) {
							MusicPlayer.mMediaPlayer5.setVolume(current_progress
									* volume1[5]);
						}
					}
					// seekbar重新开始
					if (num >= progressBar.getMax()) {
						// Once the bar reaches its max, the bar and the countdown text restart.
						progressBar.setProgress(0);
						handleStartTime();
						handleTime(choice);
					}
				}else { 
					if(progress>=0&&progress<=5){
						float current_progress = 0.2f*progress;
						if (MusicPlayer.mMediaPlayer != null) {
							MusicPlayer.mMediaPlayer.setVolume(current_progress
									* volume1[0]);
						}
						if (MusicPlayer.mMediaPlayer1 != null) {
							MusicPlayer.mMediaPlayer1.setVolume(current_progress
									* volume1[1]);
						}
						if (MusicPlayer.mMediaPlayer2 != null) {
							MusicPlayer.mMediaPlayer2.setVolume(current_progress
									* volume1[2]);
						}
						if (MusicPlayer.mMediaPlayer3 != null) {
							MusicPlayer.mMediaPlayer3.setVolume(current_progress
									* volume1[3]);
						}
						if (MusicPlayer.mMediaPlayer4 != null) {
							MusicPlayer.mMediaPlayer4.setVolume(current_progress
									* volume1[4]);
						}
						if (MusicPlayer.mMediaPlayer5 != null) {
							MusicPlayer.mMediaPlayer5.setVolume(current_progress
									* volume1[5]);
						}
					}
				}
				
			}
		});
	}
	
	/**
	 * Does nothing until initHandler has created handler_view.
	 */
	public void clearRedDot4Charge(){
		if(handler_view!=null){
			handler_view.sendEmptyMessage(HANDLER_CLEAR_REDDOT);
		}
	}
	
	/**
	 * The end event value is a code followed by the saved minutes. Codes 6 and 7 are the two bone
	 * tracks; otherwise the code is the selected mix id, with -10 counted as 1. Bone track 0 at 30
	 * minutes sends "630"; mix 3 at 45 sends "345". Only types 0 and -10 send anything.
	 */
	private void sendStatisticsForBBTEnd(){
		try {
			HashMap<String, String> map = new HashMap<String,String>();
			if(isBone){
				// The saved time defaults to 0 here, so a missing value appends "0".
				if(BONESELECT.equals(Constant.boneMusic[0])){
					map.put("BBT_END", String.valueOf(6)+String.valueOf(setting.getInt("savetime", 0)));
					MobclickAgent.onEvent(context,"BBT_END",map);
				}else{
					map.put("BBT_END", String.valueOf(7)+String.valueOf(setting.getInt("savetime", 0)));
					MobclickAgent.onEvent(context,"BBT_END",map);
				}
			}else{
				// Types -1, 4 and others fall through and send no event.
				if(SharedPreferencesUtil.getMixAudioSelectType(context) == 0){
					int saveIds = SharedPreferencesUtil.getMixAudioSelectId(context);
					if(saveIds == -10){
						saveIds = 1;
					}
					map.put("BBT_END", String.valueOf(saveIds)+String.valueOf(setting.getInt("savetime", 0)));
					MobclickAgent.onEvent(context,"BBT_END",map);
				}else if(SharedPreferencesUtil.getMixAudioSelectType(context) == -10){
					int saveIds = SharedPreferencesUtil.getMixAudioSelectId(context);
					if(saveIds == -10){
						saveIds = 1;
					}
					map.put("BBT_END", String.valueOf(saveIds)+String.valueOf(setting.getInt("savetime", 0)));
					MobclickAgent.onEvent(context,"BBT_END",map);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	//点击后动画效果方法
	private void setViewPagerListener() {
		mViewPager.setOnPageChangeListener(new OnPageChangeListener() {
			// Showing any page hides the home widgets. The arrow slides from the previous page's x
			// to the new one; currIndex is updated before the animation starts.
			public void onPageSelected(int arg0) {
				
				mImageView.setVisibility(View.VISIBLE);
				
				main_textline.setVisibility(View.GONE);
				ll_running.setVisibility(View.GONE);
				monitor_image.setVisibility(View.GONE);

				switch (arg0) {
				case 0:
					if (currIndex == 1)
						animation = new TranslateAnimation(arrowX3,
							arrowX1, 0, 0);
					tabFlag1= 1;
					tabFlag2= 0;
					tabFlag3= 0;
					tabFlag4= 0;
					break;

				case 1:

					// Both language branches point the arrow at arrowX3 and mark tab 3 as open.
					if(Constant.getLanguage(context) == 1){
						if(currIndex == 0){
							animation = new TranslateAnimation(arrowX1, arrowX3, 0, 0);
						}
						else if(currIndex == 2){
							animation = new TranslateAnimation(arrowX4, arrowX3, 0, 0);
							
						}
						tabFlag1= 0;
						tabFlag2= 0;
						tabFlag3= 1;
						tabFlag4= 0;
					}else{
					if (currIndex == 1&&arg0==1){
						animation = new TranslateAnimation(arrowX1, arrowX3, 0, 0);
					}
					else if (currIndex == 2&&arg0==1) {
						animation = new TranslateAnimation(arrowX4, arrowX3, 0, 0);
					}
					tabFlag1= 0;
					tabFlag2= 0;
					tabFlag3= 1;
					tabFlag4= 0;
					}
					break;
					

				case 2:
						if (currIndex == 1)
							animation = new TranslateAnimation(arrowX3,
								arrowX4, 0, 0);
						tabFlag1= 0;
						tabFlag2= 0;
						tabFlag3= 0;
						tabFlag4= 1;
						break;

				case 3:
						if (currIndex == 2)
							animation = new TranslateAnimation(arrowX3,
								arrowX4, 0, 0);
						tabFlag1= 0;
						tabFlag2= 0;
						tabFlag3= 0;
						tabFlag4= 1;
						break;
					
				default:
					break;
				}
				// If no animation has been built yet, the NullPointerException is caught after
				// currIndex has already been updated.
				try {
					currIndex = arg0;
					animation.setFillAfter(true);					//True:图片停在动画结束位置
					animation.setDuration(300);						//设置动画时间
					mImageView.startAnimation(animation);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {}
			/**当页面的停止或非停止状态发生改变时(0 1 2)*/
			@Override
			public void onPageScrollStateChanged(int arg0) {}
		});
	}
	/************************点击事件 begin*************************/
	
	//点击某个按钮后跳转页面的方法(其中含有动画效果)
	@Override
	public void onClick(View v) {
		// Each tab case works as a toggle: tapping the open tab's icon closes the pager and puts
		// back the home widgets.
		switch (v.getId()) {
			// Opens or closes page 0 and plays the icon bounce on every tap.
			case R.id.btn1:
				tabFlag2 =0;
				tabFlag3 =0;
				tabFlag4 =0;
				mViewPager.setVisibility(View.VISIBLE);
				mImageView.setVisibility(View.VISIBLE);
				ScaleAnimation animation1 = RadioButtonAnimation(mImageView1);
				mImageView1.startAnimation(animation1);
				
				
				if(tabFlag1== 0){
					if(currIndex== 0){
						animation= new TranslateAnimation(arrowX1, arrowX1, 0, 0);
					}
					else if(currIndex== 1){
						animation= new TranslateAnimation(arrowX3, arrowX1, 0, 0);
					}
					else if(currIndex== 2){
						if(Constant.getLanguage(context) == 1)
							animation= new TranslateAnimation(arrowX4, arrowX1, 0, 0);
						else
							animation= new TranslateAnimation(arrowX4, arrowX1, 0, 0);
					}
					else if(currIndex== 3){
						animation= new TranslateAnimation(arrowX4, arrowX1, 0, 0);
					}
					currIndex= 0;
					animation.setFillAfter(true);					//True:图片停在动画结束位置
					animation.setDuration(300);						//设置动画时间
					mImageView.startAnimation(animation);
					mViewPager.setCurrentItem(0);
					tabFlag1= 1;
					
					main_textline.setVisibility(View.GONE);
					ll_running.setVisibility(View.GONE);
					monitor_image.setVisibility(View.GONE);
				}else{
					mViewPager.setVisibility(View.INVISIBLE);
					mImageView.clearAnimation();					//清除动画效果
					mImageView.setVisibility(View.INVISIBLE);		//使对勾不显示
					tabFlag1=0;
					currIndex = 0;
					main_textline.setVisibility(View.VISIBLE);
					ll_running.setVisibility(View.VISIBLE);
					monitor_image.setVisibility(View.VISIBLE);
					
				}
				
			break;
			// Opens the monitor screen with a right-to-left slide instead of a pager page.
			case R.id.btn2:
				startActivity(new Intent(activity,MonitorMainActivity_new.class));
				activity.overridePendingTransition(R.anim.in_righttoleft,R.anim.out_righttoleft);
				break;
				
			// Opens or closes page 1; currIndex becomes 1 in both branches.
			case R.id.btn4:
				Log.v("MainFragment", "btn4::start");
				mViewPager.setVisibility(View.VISIBLE);
				mImageView.setVisibility(View.VISIBLE);
				tabFlag1=0;
				tabFlag2= 0;
				tabFlag4= 0;
				tabFlag5= 0;
				ScaleAnimation animation3 = RadioButtonAnimation(mImageView3);
				mImageView3.startAnimation(animation3);
				// The start x depends on the last page index; index 1 starts from arrowX1.
				if(tabFlag3== 0){
					if(currIndex== 2){
						animation= new TranslateAnimation(arrowX4, arrowX3, 0, 0);
					}	
					else if(currIndex== 0){
						animation= new TranslateAnimation(arrowX1, arrowX3, 0, 0);
					}
					else if(currIndex== 1){
						animation= new TranslateAnimation(arrowX1, arrowX3, 0, 0);
					}
					else if(currIndex== 3){
							animation= new TranslateAnimation(arrowX4, arrowX3, 0, 0);
					}
					currIndex= 1;
					animation.setFillAfter(true);					//True:图片停在动画结束位置
					animation.setDuration(300);						//设置动画时间
					mImageView.startAnimation(animation);
					mImageView3.setPressed(true);
					mViewPager.setCurrentItem(1);
					tabFlag3=1;
					
					main_textline.setVisibility(View.GONE);
					ll_running.setVisibility(View.GONE);
					monitor_image.setVisibility(View.GONE);
				}else{
					Log.v("MainFragment", "btn4::5");
					mViewPager.setVisibility(View.INVISIBLE);
					mImageView.clearAnimation();					//清除动画效果
					mImageView.setVisibility(View.INVISIBLE);		//使对勾不显示
					tabFlag3=0;
					currIndex = 1;
					main_textline.setVisibility(View.VISIBLE);
					ll_running.setVisibility(View.VISIBLE);
					monitor_image.setVisibility(View.VISIBLE);
				}
				
			break;
			// Opens or closes page 2; currIndex becomes 2 in both branches.
			case R.id.btn5:
				
				mViewPager.setVisibility(View.VISIBLE);
				mImageView.setVisibility(View.VISIBLE);
				tabFlag1= 0;
				tabFlag2= 0;
				tabFlag3= 0;
				ScaleAnimation animation4 = RadioButtonAnimation(mImageView4);
				mImageView4.startAnimation(animation4);
				// A closed page slides the arrow to arrowX4 and shows the settings-side page.
				if(tabFlag4== 0){
					if(currIndex== 2){
						animation= new TranslateAnimation(arrowX4, arrowX4, 0, 0);
					}	
					else if(currIndex== 0){
						animation= new TranslateAnimation(arrowX1, arrowX4, 0, 0);
					}
					else if(currIndex== 1){
						animation= new TranslateAnimation(arrowX3, arrowX4, 0, 0);
					}
					else if(currIndex== 2){
						if(Constant.getLanguage(context) == 1)
							animation= new TranslateAnimation(arrowX3, arrowX4, 0, 0);
						else
							animation= new TranslateAnimation(arrowX4, arrowX4, 0, 0);
					}
					currIndex= 2;
					animation.setFillAfter(true);					//True:图片停在动画结束位置
					animation.setDuration(300);						//设置动画时间
					mImageView.startAnimation(animation);
					mImageView4.setPressed(true);
					mViewPager.setCurrentItem(2);
					tabFlag4=1;
					
					main_textline.setVisibility(View.GONE);
					ll_running.setVisibility(View.GONE);
					monitor_image.setVisibility(View.GONE);
				}else{
					mViewPager.setVisibility(View.INVISIBLE);
					mImageView.clearAnimation();					//清除动画效果
					mImageView.setVisibility(View.INVISIBLE);		//使对勾不显示
					tabFlag4=0;
					currIndex = 2;
					
					main_textline.setVisibility(View.VISIBLE);
					ll_running.setVisibility(View.VISIBLE);
					monitor_image.setVisibility(View.VISIBLE);
					
				}
			break;
			default:
				break;
		}
	}

	

	/**
	 * Clears the drifting and cloud animations first. The support Fragment's private
	 * mChildFragmentManager is then set to null by reflection, because it can't be reached
	 * directly; any reflective failure is only logged.
	 */
	@Override
	public void onDetach() {
		super.onDetach();
		try {
			//清空所有的animation	  不然不能在onDestroy里释放内存，会出现为释放的问题
			iv.clearAnimation();
			cloud.clearAnimation();
			//私有变量 直接调用的话 会报错  反射加载
			Field childFragmentManager = Fragment.class
					.getDeclaredField("mChildFragmentManager");
			childFragmentManager.setAccessible(true);
			childFragmentManager.set(this, null);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	

	/************************点击事件 end*************************/
	/******************************工具方法 begin*********************************/
	//获取屏幕尺寸
	public void getScreenMessage(Activity activity){
		// Full display pixels are copied into the static screenW and screenH.
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager manager = activity.getWindowManager();
        Display display = manager.getDefaultDisplay();
		display.getMetrics(dm);
		screenW = dm.widthPixels;
		screenH = dm.heightPixels;
	}
	/******************************工具方法 end*********************************/
	public TextView play_button;
	/**
	 * Shows the play icon; exceptions and out-of-memory errors are only logged.
	 */
	public void setMusicPauseBackground(){
		try {
			play_button.setBackgroundResource(R.drawable.btn_play_normal);
		}catch(Exception e){
			e.printStackTrace();
		}catch(OutOfMemoryError ee){
			ee.printStackTrace();
		}
	}
	// 让iv在屏幕上随机漂移
	public Handler handler1 = new Handler(){
		// Gets what 1 every four seconds from onResume's timer1. Each message slides iv over 2
		// seconds from x -50 to screenH+450, and from a random y to screenH plus that y plus 450.
		// With screenH 1920 and randomY 500: x -50→2370, y 500→2870.
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				
				try {
					//Top:图片距离原点的高度   Other:图片左边距的位置，距离屏幕边的距离
					int Top = 0;
					int Other = -50;
					
					Random random = new Random();
	            	// nextInt needs a positive bound, so a screenH of 0 throws and is handled by
	            	// the catch below.
	            	int randomY = random.nextInt(screenH);
	            	//动画的移动半径
	            	TranslateAnimation animation = new TranslateAnimation(Other, screenH+450, randomY+Top, screenH+randomY+450);
	            	animation.setDuration(2000);//设置动画持续时间
					iv.startAnimation(animation);
				} catch (Exception e) {
					e.printStackTrace();
					// After any failure screenH becomes 300, so later messages get a valid random
					// bound.
					screenH = 300;
				}
				break;
			default: break;
			}
		}
	};
	/**
	 * Shows pressed and normal backgrounds on down and up: pause icons while anything plays, play
	 * icons otherwise. Returning false lets the click listener still run.
	 */
	private void listenerTouch(View view){
		
		view.setOnTouchListener(new OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(v == MusicPlayer.newInstance().getmPlayButton()){
					if(MusicPlayer.newInstance().isOnePlaying()){
						if(event.getAction()==MotionEvent.ACTION_DOWN){
							v.setBackgroundResource(R.drawable.btn_pause_pressed);
						}else if(event.getAction()==MotionEvent.ACTION_UP){
							v.setBackgroundResource(R.drawable.btn_pause_normal);
						}
					}else{
						if(event.getAction()==MotionEvent.ACTION_DOWN){
							v.setBackgroundResource(R.drawable.btn_play_pressed);
						}else if(event.getAction()==MotionEvent.ACTION_UP){
							v.setBackgroundResource(R.drawable.btn_play_normal);
						}
					}
				}
				return false;
			}
		});
	}
	
	/**
	 * Shows the selected mix's icon and title. The id and type come from preferences, where -10
	 * means unset: type -10 is saved as type 0 with id 1, and id -10 is read as 1. Types -1 and 4
	 * read mix_custom; 0 and other types read mix.
	 */
	public void handleMixAudio(){
		try {
			int index = 0;
			int type = 0;
			String name = null;
			String icon = null;
			
			index = SharedPreferencesUtil.getMixAudioSelectId(context);
			type = SharedPreferencesUtil.getMixAudioSelectType(context);
			// Only the type triggers the save; a stored id of -10 with a valid type is just read
			// as 1 here.
			if(type == -10){				//当升级或第一次进入app时，type和index都-10。则type设为0,index设为1
				SharedPreferencesUtil.setMixAudioSelectIdAndType(context, 1, 0);
				type = 0;
			}
			if(index == -10){
				index = 1;
			}
			DBHelper dbHelper = new DBHelper(context);
			String[] key = {"name","icon"};
			Cursor cursor = null;
			String table = "";
			// Only type 0 also asks for name_en, so the English name can come from the built-in
			// table.
			switch(type){
			case -1:
				cursor = dbHelper.find("mix_custom", key, "id", index);
				table = "mix_audio_custom";
				break;
			case 0:
				String[] mix_key = {"name","icon","name_en"};
				cursor = dbHelper.find("mix", mix_key, "id", index);
				table = "mix_audio";
				break;
			case 4:
				cursor = dbHelper.find("mix_custom", key, "id", index);
				table = "mix_audio_custom";
				break;
			default:
				cursor = dbHelper.find("mix", key, "id", index);
				table = "mix_audio";
				break;
			}
			
			// Only the first row is used because of the break.
			if(cursor.getCount()>0){
				for(cursor.moveToFirst();!cursor.isAfterLast();cursor.moveToNext()){	//可有效的防止空指针异常（即容错性强）
					// For language 2, name_en is tried first and name is the fallback when that
					// column is missing.
					if(Constant.getLanguage(context) == 2){
						try {
							name = cursor.getString(cursor.getColumnIndexOrThrow("name_en"));
						} catch (Exception e) {
							e.printStackTrace();
							name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
						}
					}else{
						name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
					}
					icon = cursor.getString(cursor.getColumnIndexOrThrow("icon"));		//getColumnIndexOrThrow 只能识别列，如果不是列 会直接执行异常语句
					break;
				}
			}	
			
			// An icon without a dot is not a file name, so the drawable named by findBBTIcon for
			// this table and id is used instead.
			if(icon==null||icon.equals("")||icon.equals("null")||!icon.contains(".")){
				int resid = context.getResources().getIdentifier(context.getPackageName() + ":drawable/" + dbHelper.findBBTIcon(table, String.valueOf(index)),null, null);
				mix_image.setImageResource(resid);
				
			}else{
				try {
					BitmapFactory.Options opt = new BitmapFactory.Options();
					opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
					opt.inPurgeable = true;
					opt.inInputShareable = true;
					// Custom icons are files under the user mixpic folder on external storage; the
					// stream is closed after decoding.
					InputStream is = new FileInputStream(new File(Environment.getExternalStorageDirectory().getPath()+"/"+"garberia/hypnotherapist/user/mixpic"+"/"+icon));
					Bitmap bitmap = BitmapFactory.decodeStream(is,null,opt);
					if(is!=null){
						is.close();
						is = null;
					}
					mix_image.setImageBitmap(bitmap);
				}catch(Exception e){
					e.printStackTrace();
				}catch(OutOfMemoryError ee){
					ee.printStackTrace();
				}
			}
			mix_title.setText(name);
			dbHelper.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Decodes the user's custom background from external storage into bitMap. It returns false
	 * when opening or decoding throws, for example FileNotFoundException when the file is absent,
	 * or when memory runs out.
	 */
	private boolean SetDrawable() {
		boolean isBitmap = true;
		try{
			BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
			opt.inPurgeable = true;
			opt.inInputShareable = true;
			File pic = new File(Environment.getExternalStorageDirectory() + "/garberia/hypnotherapist"
					+ "/user/bg/bg.png");
			InputStream is = new FileInputStream(pic);
			bitMap = BitmapFactory.decodeStream(is, null, opt);
			if (is != null) {
				is.close();
				is = null;
			}
		}catch(OutOfMemoryError e){
			e.printStackTrace();
			isBitmap = false;
		}catch(Exception e){
			e.printStackTrace();
			isBitmap = false;
		}
		return isBitmap;
	}
	/**
	 * Decodes the bundled background and takes MainActivity.sbar off its height, plus xbar when
	 * smartBar is set. It scales both axes by the larger screen-to-bitmap ratio and then crops
	 * from the top-left to screenW by disposeH.
	 */
	private Bitmap setBitmap(){
		bitMap = BitmapFactory.decodeResource(getResources(), R.drawable.p_00002);
		int width = bitMap.getWidth();
		int height;
		if(MainActivity.smartBar){// 启动smartbar
			height = bitMap.getHeight()- MainActivity.sbar-MainActivity.xbar;
		}else{
			height = bitMap.getHeight()- MainActivity.sbar;
		}
		// Example: a 720x1280 bitmap with sbar 50 on a 1080x1920 screen gives 1.5 for width and
		// 1920/1230 ≈ 1.56 for height, so both axes use 1.56.
		float scaleWidth = ((float) screenW / width);  
		float scaleHeight = ((float) screenH / height) ;  
		Matrix matrix = new Matrix();  
		if(scaleWidth > scaleHeight) {  
			matrix.postScale(scaleWidth, scaleWidth);  
		} else {  
			matrix.postScale(scaleHeight,scaleHeight);  
		}
		int x = 0; 
		int y = 0; 
		bitMap = Bitmap.createBitmap(bitMap, x, y, width, height, matrix, true);// bmp要被裁剪的图片
		// The second crop keeps the top-left screenW by disposeH region of the scaled image.
		bitMap = Bitmap.createBitmap(bitMap, 0, 0, screenW,disposeH);
		return bitMap;
	}
	/**
	 * Returns versionCode for the context's own package; flag 0 asks for no extra package details.
	 */
	public Integer getVersionCode(Context context) {
		//获取packagemanager的实例 
		PackageManager packageManager = context.getPackageManager(); 
		//getPackageName()是你当前类的包名，0代表是获取版本信息 
		PackageInfo packInfo = null;
		try {
			packInfo = packageManager.getPackageInfo(context.getPackageName(),0);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		Integer versionCode = packInfo.versionCode;
		return versionCode;
	}
	
	/**
	 * Only the superclass handling takes effect; the orientation is read into a local variable.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		int orientation = newConfig.orientation;
	}
	/**
	 * Dismisses the shared time dialog if it is showing, recycles the background bitmap, and
	 * clears instance so newInstance builds a fresh fragment.
	 */
	@Override
	public void onDestroy(){
		super.onDestroy();
		if(TimeSettingDialog.newInstance(context).isShowing()){
			TimeSettingDialog.newInstance(context).dismiss();
		}
		//释放内存
		if(bitMap!=null&&!bitMap.isRecycled()){
			bitMap.recycle();
			bitMap=null;
		}
		// Clearing the static reference lets the next newInstance call create a new fragment.
		instance = null;
		System.gc();
	}
	/**
	 * Forwards a refresh to the mix page; does nothing when mixFragment is null.
	 */
	public void sendMixFragmentRefresh(){
		if(mixFragment!=null){
			mixFragment.sendRefresh();
		}
	}
	public void sendMixFragmentRefresh2(){
		if(mixFragment!=null){
			mixFragment.sendRefresh2();
		}
	}
	/**
	 * Uses the same value encoding as the end event.
	 */
	private void sendStatisticsForBBTStart(){
		try {
			// Returns early while isPause is true.
			if(isPause) return;
			HashMap<String, String> map = new HashMap<String,String>();
			if(isBone){
				if(BONESELECT.equals(Constant.boneMusic[0])){
					map.put("BBT_START", String.valueOf(6)+String.valueOf(setting.getInt("savetime", 0)));
					MobclickAgent.onEvent(context,"BBT_START",map);
				}else{
					map.put("BBT_START", String.valueOf(7)+String.valueOf(setting.getInt("savetime", 0)));
					MobclickAgent.onEvent(context,"BBT_START",map);
				}
			}else{
				if(SharedPreferencesUtil.getMixAudioSelectType(context) == 0){
					int saveIds = SharedPreferencesUtil.getMixAudioSelectId(context);
					if(saveIds == -10){
						saveIds = 1;
					}
					map.put("BBT_START", String.valueOf(saveIds)+String.valueOf(setting.getInt("savetime", 0)));
					MobclickAgent.onEvent(context,"BBT_START",map);
				}else if(SharedPreferencesUtil.getMixAudioSelectType(context) == -10){
					int saveIds = SharedPreferencesUtil.getMixAudioSelectId(context);
					if(saveIds == -10){
						saveIds = 1;
					}
					map.put("BBT_START", String.valueOf(saveIds)+String.valueOf(setting.getInt("savetime", 0)));
					MobclickAgent.onEvent(context,"BBT_START",map);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.v("MainFragment", "\u7edf\u8ba1\u7684\u4ee3\u7801\uff0c\u53ef\u4ee5\u5ffd\u7565");
		}
	}
	/**
	 * 播放方法
	 */
	public void play(){
		// The "save" flag, default true, means the mix must be reloaded. A successful loadListener
		// clears it, so later taps resume the existing players instead of rebuilding them.
		boolean save = false;
		try {
			if(setting==null)
				setting = this.getActivity().getSharedPreferences("setting",
						Context.MODE_PRIVATE);
			
			// While save is set, saveTime is read again from preferences in minutes.
			save = setting.getBoolean("save", true);
			if (save)
				saveTime = setting.getInt("savetime", 0);
			
			//未保存时间时默认为30
			if (isFirst && setting.getInt("savetime", 0) == 0){
				// On the first run with nothing stored, 30 minutes is used and saved.
				saveTime = 30;
				setting.edit().putInt("savetime", saveTime).commit();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
			
		// Pause path, taken only when something is playing and the button has just set isPause. It
		// stops players and timer but keeps minute, second and num, so the count goes on from
		// there.
		if (MusicPlayer.newInstance().isOnePlaying()&&isPause) {
			Log.v("testttt", "play()::pause");
			setMusicPauseBackground();
			MusicPlayer.newInstance().pause();
			mixFragment.sendMusicStop();
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
			if (timerTask != null) {
				timerTask = null;
			}
			isPause = true;
		} else {
			// Start or resume path; the icon and title are refreshed first.
			handleMixAudio();
			// A timer length of 0 or -1 loads the players but starts no timer.
			if (saveTime == 0 || saveTime == -1) {
				if (save) {
					try {
						loadListener();
						setting.edit().putBoolean("save", false).commit();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else {
				if(save){
					// false means the selection is unset or a local file is missing; playback
					// stops here, before any timer starts.
					if(loadListener()==false){
						mixFragment.sendMusicStop();
						return;
					}else{
						try {
							setting.edit().putBoolean("save", false).commit();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					if (timer != null) {
						timer.cancel();
						timer = null;
					}
					
					if (timerTask != null) {
						timerTask = null;
					}
					minute = 0;
					second = 0;
					handleStartTime();
					handleTime(choice);
					// saveTime now holds seconds, so 30 becomes 1800.
					saveTime = saveTime * 60;
				}
				
				// 传递给主线程
				if (timerTask == null) {
					// Pause and stop set both timer and task to null, so each start builds a new
					// task that posts what 0 to handler every 1000 ms from time 0.
					timerTask = new TimerTask() {
						@Override
						public void run() {
							Message msg = new Message();
							msg.what = 0;
							handler.sendMessage(msg);
						}
					};
				}
				//每1000毫秒进行重复，开启定时器   
				if (timer == null) {
					// The first tick runs at once, so the counters reach 0:01 right after start.
					timer = new Timer();
					timer.schedule(timerTask, 0, 1000);
				}
			}
			
			//统计开始页面
			sendStatisticsForBBTStart();
			
			//启动时修改播放按钮的图片
			try{
				MusicPlayer.newInstance().getmPlayButton().setBackgroundResource(R.drawable.btn_play_normal);
			}catch(Exception e){
				e.printStackTrace();
			}
			// After 300 ms the button shows pause and players 0 to saveChoose1-1 start, so a
			// three-track mix starts mMediaPlayer, mMediaPlayer1 and mMediaPlayer2.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					MusicPlayer.newInstance().getmPlayButton().setBackgroundResource(R.drawable.btn_pause_normal);
					if(MusicPlayer.mMediaPlayer!=null&&saveChoose1 >= 1){
						MusicPlayer.mMediaPlayer.Play();
					}
					if(MusicPlayer.mMediaPlayer1!=null&&saveChoose1 >= 2){
						MusicPlayer.mMediaPlayer1.Play();
					}
					if(MusicPlayer.mMediaPlayer2!=null&&saveChoose1 >= 3){
						MusicPlayer.mMediaPlayer2.Play();
					}
					if(MusicPlayer.mMediaPlayer3!=null&&saveChoose1 >= 4){
						MusicPlayer.mMediaPlayer3.Play();
					}
					if(MusicPlayer.mMediaPlayer4!=null&&saveChoose1 >= 5){
						MusicPlayer.mMediaPlayer4.Play();
					}
					if(MusicPlayer.mMediaPlayer5!=null&&saveChoose1 >= 6){
						MusicPlayer.mMediaPlayer5.Play();
					}
					
					
					// In bone mode mMediaPlayer is also started, because loadListener created that
					// one player.
					if(isBone){
						
						if(MusicPlayer.mMediaPlayer!=null)
							MusicPlayer.mMediaPlayer.Play();
					}
				}
			}, 300);
			try{
				mixFragment.sendMusicPlay();
			}catch(Exception e){
				e.printStackTrace();
			}
			isPause = false;
			isStop = false;
		}
	}
	/**
	 * Prepares the players for the current selection and returns false only when the selection is
	 * unset or a local track file is missing. In bone mode it picks the 30- or 60-minute bundled
	 * file, matches the timer and bar to it, stores the length, and creates one player.
	 */
	private boolean loadListener() {
		if(isBone){
			String musicPath = "";
			if(BONESELECT.equals(Constant.boneMusic[0])){
				musicPath = Constant.SD_PATH+Constant.mix30;
				choice=30;
				progressBar.setMax(30*60);
				handleTime(choice);
				setting.edit().putInt("savetime", 30).commit();
			}else if(BONESELECT.equals(Constant.boneMusic[1])){
				musicPath = Constant.SD_PATH+Constant.mix60;
				choice=60;
				progressBar.setMax(60*60);
				handleTime(choice);
				setting.edit().putInt("savetime", 60).commit();
			}
			
			try{
				MusicPlayer.newInstance().release();
				MusicPlayer.mMediaPlayer = new OMEPlayer();
				MusicPlayer.mMediaPlayer.setDataSource(musicPath);
			}catch(Exception e){
				if(BONESELECT.equals(Constant.boneMusic[0])){
					SharedPreferencesUtil.setPrecent(context, 0);
				}
				if(BONESELECT.equals(Constant.boneMusic[1])){
					SharedPreferencesUtil.setPrecent1(context, 0);
				}
				ToastUtil.show(context, R.string.message_download_music_play_error);
				e.printStackTrace();
			}
			
			// The fade listener reads volume1[0] for the single bone player.
			volume1 = new float[1];
			volume1[0] = 0.5f;
		}else{
			// In mix mode the tables are counted again and all six slots are released and cleared
			// before new players are assigned.
			loadData();
			MusicPlayer.newInstance().release();
			MusicPlayer.mMediaPlayer = null;
			MusicPlayer.mMediaPlayer1 = null;
			MusicPlayer.mMediaPlayer2 = null;
			MusicPlayer.mMediaPlayer3 = null;
			MusicPlayer.mMediaPlayer4 = null;
			MusicPlayer.mMediaPlayer5 = null;
			// Players are built only when the built-in mix table has rows.
			if (saveSize1 != 0) {// 在线音乐
				
				chooseMusic = new int[] { -2, -2, -2, -2, -2, -2 };
				chooseMusicI=new String[] { "", "", "", "", "", "" };
				String dateTableChild=null;
				int saveIds = 0;
				// Type -10 means nothing is selected yet, so loading stops with false.
				switch(SharedPreferencesUtil.getMixAudioSelectType(context)){
					case -10: {return false;}
					case -1: {dateTableChild = "mix_audio_custom";break;}
					case 0: {dateTableChild = "mix_audio";break;}
					case 4: {dateTableChild = "mix_audio_custom";break;}
					default: {break;}
				}
				// An unset id of -10 also stops loading with false.
				saveIds = SharedPreferencesUtil.getMixAudioSelectId(context);
				if(saveIds == -10){
					return false;
				}
				Cursor cursor = dbHelper.find(dateTableChild, mixAudioKey, "mix_id", saveIds);
				// 选择音乐数量
				saveChoose1 = cursor.getCount();
				// volume1 gets one entry per track row of the selected mix.
				volume1 = new float[saveChoose1];
				int i = 0;
				// Slots are filled in row order; the arrays have six slots, matching the six
				// player fields.
				while (cursor.moveToNext()) {
					// The minus one only marks the slot as filled, since empty slots stay -2; the
					// string form of audio_id is the lookup key.
					chooseMusic[i] = cursor.getInt(
							cursor.getColumnIndexOrThrow("audio_id")) - 1;
					chooseMusicI[i] = cursor.getString(
							cursor.getColumnIndexOrThrow("audio_id")) ;
					volume1[i] = Float.parseFloat(cursor.getString(
							cursor.getColumnIndexOrThrow("volume")));
					i++;
				}
				cursor.close();
				
				try {
					HashMap<String, Object> hashMap;
					
					// For each filled slot, type 0 is a local file that must exist; otherwise
					// stopMusic runs, a toast is shown and false is returned. Other types open the
					// stored path, to which loadAudio appended .ogg, through OMEPlayer.Create.
					if(chooseMusic[0]!=-2&&chooseMusic[0]!=-1){
						hashMap = (HashMap<String, Object>) mwhHashMap.get(chooseMusicI[0]);
						if(((Integer)hashMap.get("type")).intValue()==0){
							if(hashMap.get("path")==null){
								stopMusic();
								ToastUtil.show(context, R.string.local_music_unexist);
								
								
								return false;
							}
							if(isHaveFile(hashMap.get("path").toString())) {
								MusicPlayer.mMediaPlayer = new OMEPlayer();
								MusicPlayer.mMediaPlayer.setDataSource(hashMap.get("path").toString());
							} else{
								Log.v("testttt", "123456");
								stopMusic();
								ToastUtil.show(context, R.string.local_music_unexist);
								return false;
							}
						}else{
							MusicPlayer.mMediaPlayer = OMEPlayer.Create(hashMap.get("path").toString());
						}
						// Each player starts silent and looping; the SeekBar fade sets the audible
						// level.
						MusicPlayer.mMediaPlayer.setVolume(0);
						MusicPlayer.mMediaPlayer.setLooping(true);
						
					}
					
					if(chooseMusic[1]!=-2&&chooseMusic[1]!=-1){
						hashMap = (HashMap<String, Object>) mwhHashMap.get(chooseMusicI[1]);
						if(((Integer)hashMap.get("type")).intValue()==0){
							if(hashMap.get("path")==null){
								stopMusic();
								ToastUtil.show(context, R.string.local_music_unexist);
								return false;
							}
							if(isHaveFile(hashMap.get("path").toString())) {
								MusicPlayer.mMediaPlayer1 = new OMEPlayer();
								MusicPlayer.mMediaPlayer1.setDataSource(hashMap.get("path").toString());
							} else{
								Log.v("testttt", "123456");
								stopMusic();
								ToastUtil.show(context, R.string.local_music_unexist);
								return false;
							}
						}else{
							MusicPlayer.mMediaPlayer1 = OMEPlayer.Create(hashMap.get("path").toString());
						}
						MusicPlayer.mMediaPlayer1.setVolume(0);
						MusicPlayer.mMediaPlayer1.setLooping(true);
					}
					
					if(chooseMusic[2]!=-2&&chooseMusic[2]!=-1){
						hashMap = (HashMap<String, Object>) mwhHashMap.get(chooseMusicI[2]);
						if(((Integer)hashMap.get("type")).intValue()==0){
							if(hashMap.get("path")==null){
								stopMusic();
								ToastUtil.show(context, R.string.local_music_unexist);
								return false;
							}else if(!isHaveFile(hashMap.get("path").toString())) {
								stopMusic();
								ToastUtil.show(context, R.string.local_music_unexist);
								return false;
							}else{
								MusicPlayer.mMediaPlayer2 = new OMEPlayer();
								MusicPlayer.mMediaPlayer2.setDataSource(hashMap.get("path").toString());
							}
						}else{
							MusicPlayer.mMediaPlayer2 = OMEPlayer.Create(hashMap.get("path").toString());
						}
						MusicPlayer.mMediaPlayer2.setVolume(0);
						MusicPlayer.mMediaPlayer2.setLooping(true);
					}
					
					if(chooseMusic[3]!=-2&&chooseMusic[3]!=-1){
						hashMap = (HashMap<String, Object>) mwhHashMap.get(chooseMusicI[3]);
						if(((Integer)hashMap.get("type")).intValue()==0){
							if(hashMap.get("path")==null){
								stopMusic();
								ToastUtil.show(context, R.string.local_music_unexist);
								return false;
							}else if(!isHaveFile(hashMap.get("path").toString())) {
								stopMusic();
								ToastUtil.show(context, R.string.local_music_unexist);
								return false;
							}else{
								MusicPlayer.mMediaPlayer3 = new OMEPlayer();
								MusicPlayer.mMediaPlayer3.setDataSource(hashMap.get("path").toString());
							}
						}else{
							MusicPlayer.mMediaPlayer3 = OMEPlayer.Create(hashMap.get("path").toString());
						}
						MusicPlayer.mMediaPlayer3.setVolume(0);
						MusicPlayer.mMediaPlayer3.setLooping(true);
					}
					
					if(chooseMusic[4]!=-2&&chooseMusic[4]!=-1){
						hashMap = (HashMap<String, Object>) mwhHashMap.get(chooseMusicI[4]);
						if(((Integer)hashMap.get("type")).intValue()==0){
							if(hashMap.get("path")==null){
								stopMusic();

								ToastUtil.show(context, R.string.local_music_unexist);
								return false;
							}else if(!isHaveFile(hashMap.get("path").toString())) {
								stopMusic();
								ToastUtil.show(context, R.string.local_music_unexist);
								return false;
							}else{
								MusicPlayer.mMediaPlayer4 = new OMEPlayer();
								MusicPlayer.mMediaPlayer4.setDataSource(hashMap.get("path").toString());
							}
						}else{
							MusicPlayer.mMediaPlayer4 = OMEPlayer.Create(hashMap.get("path").toString());
						}
						MusicPlayer.mMediaPlayer4.setVolume(0);
						MusicPlayer.mMediaPlayer4.setLooping(true);
					}
					
					if(chooseMusic[5]!=-2&&chooseMusic[5]!=-1){
						hashMap = (HashMap<String, Object>) mwhHashMap.get(chooseMusicI[5]);
						if(((Integer)hashMap.get("type")).intValue()==0){
							if(hashMap.get("path")==null){
								stopMusic();
								ToastUtil.show(context, R.string.local_music_unexist);
								return false;
							}else if(!isHaveFile(hashMap.get("path").toString())) {
								stopMusic();
								ToastUtil.show(context, R.string.local_music_unexist);
								return false;
							}else{
								MusicPlayer.mMediaPlayer5 = new OMEPlayer();
								MusicPlayer.mMediaPlayer5.setDataSource(hashMap.get("path").toString());
							}
						}else{
							MusicPlayer.mMediaPlayer5 = OMEPlayer.Create(hashMap.get("path").toString());
						}			
						MusicPlayer.mMediaPlayer5.setVolume(0);
						MusicPlayer.mMediaPlayer5.setLooping(true);
					}
				} catch (Exception e) {
					// Exceptions while building players are only logged, and the method still
					// returns true.
					e.printStackTrace();
				}
			}
			// Closes the helper that loadData opened.
			dbHelper.close();
		}
		
		return true;
	}
	
	/**
	 * Looks up the path for an id in audio_new through SongIfcImpl.
	 */
	public String findSongPath(String id)
	{
		SongIfc songIfc = new SongIfcImpl(context, "audio_new");
		Song song = songIfc.findBySongPathID(id);
		return song.getPath();
	}
	/**
	 * Checks only that something exists at the path.
	 */
	public Boolean isHaveFile(String path)
	{
		File file = new File(path);
		return file.exists();
	}
	/**
	 * Returns the external storage root, or null when the storage is not mounted.
	 */
	public String getSDPath() 
	{ 
	  boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);   
	  if (sdCardExist) 
	  { 
	    return Environment.getExternalStorageDirectory().toString(); 
	  }
	  return null; 
	} 
	
	/**
	 * Counts the rows of mix, mix_custom and mix_share and copies name and id into saveName and
	 * saveId, back to back: 5, 2 and 1 rows fill indices 0–4, 5–6 and 7. dbHelper stays open for
	 * loadListener to use.
	 */
	public void loadData(){
		dbHelper = new DBHelper(context);
		if (dbHelper != null) {
			try {
				if(tbcursor!=null){
					tbcursor.close();
				}
				if(tbcursor1!=null){
					tbcursor1.close();
				}
				if(tbcursor2!=null){
					tbcursor2.close();
				}
				
				// Old cursors are closed before new ones are assigned.
				tbcursor = dbHelper.find("mix", mixKeys);
				tbcursor1 = dbHelper.find("mix_custom", mixKeys);
				tbcursor2 = dbHelper.find("mix_share", mixKeys);
				
			} catch (Exception e) {
				e.printStackTrace();
				
				if(tbcursor!=null){
					tbcursor.close();
				}
				if(tbcursor1!=null){
					tbcursor1.close();
				}
				if(tbcursor2!=null){
					tbcursor2.close();
				}
				
				// After a query failure, each table is queried once more without another catch.
				tbcursor = dbHelper.find("mix", mixKeys);
				tbcursor1 = dbHelper.find("mix_custom", mixKeys);
				tbcursor2 = dbHelper.find("mix_share", mixKeys);
			}
			
			if (tbcursor != null) {
				saveSize1 = tbcursor.getCount();
			} else {
				saveSize1 = 0;
			}
			if (tbcursor1 != null) {
				saveSize2 = tbcursor1.getCount();
			} else {
				saveSize2 = 0;
			}
			if (tbcursor2 != null) {
				saveSize3 = tbcursor2.getCount();
			} else {
				saveSize3 = 0;
			}
			
			// The combined size fixes both array lengths, so the three copy loops below share one
			// index range.
			saveSize = saveSize1 + saveSize2+saveSize3;

			saveName = new String[saveSize];
			saveId = new int[saveSize];

		}

		if (tbcursor != null) {
			tbcursor.moveToFirst();

			for (int i = 0; i < saveSize1; i++) {
				saveName[i] = tbcursor.getString(tbcursor
						.getColumnIndexOrThrow("name"));
				saveId[i] = tbcursor.getInt(tbcursor
						.getColumnIndexOrThrow("id"));
				// The cursor moves forward only while it is not on the last row, so the loop never
				// steps past the end.
				if (!tbcursor.isLast()) {
					tbcursor.moveToNext();
				}
			}
		}

		if (tbcursor1 != null) {
			tbcursor1.moveToFirst();

			// The second table starts at index saveSize1, straight after the first.
			for (int i = saveSize1; i < saveSize1 + saveSize2; i++) {
				saveName[i] = tbcursor1.getString(tbcursor1
						.getColumnIndexOrThrow("name"));
				saveId[i] = tbcursor1.getInt(tbcursor1
						.getColumnIndexOrThrow("id"));
				if (!tbcursor1.isLast()) {
					tbcursor1.moveToNext();
				}
			}
		}
		
		if (tbcursor2 != null) {
			tbcursor2.moveToFirst();

			for (int i = saveSize1 + saveSize2; i < saveSize; i++) {
				saveName[i] = tbcursor2.getString(tbcursor2
						.getColumnIndexOrThrow("name"));
				saveId[i] = tbcursor2.getInt(tbcursor2
						.getColumnIndexOrThrow("id"));
				if (!tbcursor2.isLast()) {
					tbcursor2.moveToNext();
				}
			}
		}
		
		
		if(tbcursor!=null){
			tbcursor.close();
		}
		if(tbcursor1!=null){
			tbcursor1.close();
		}
		if(tbcursor2!=null){
			tbcursor2.close();
		}
		
	}
/**
 * Rebuilds mwhHashMap from audio_new. The key is audioId, or localId when audioId is null or the
 * text "null"; the value holds the type and the path. Types other than 0 get ".ogg" appended, so
 * path P is stored as "P.ogg".
 */
public void loadAudio(){
	if(mwhHashMap != null){
		mwhHashMap.clear();
	}else{
		mwhHashMap = new HashMap<String, Object>();
	}
	
		try{
			dbHelper = new DBHelper(context);
			tbcursor = dbHelper.find("audio_new", audioKeys);
			if(tbcursor!=null){
				String[] saveFile = new String[tbcursor.getCount()];
				int i = 0;
				while (tbcursor.moveToNext()) {
					saveFile[i] = tbcursor.getString(tbcursor.getColumnIndexOrThrow("path"));		
					int type = tbcursor.getInt(tbcursor.getColumnIndexOrThrow("type"));							//0是本地资源，其余为在线资源
					String id = tbcursor.getString(tbcursor.getColumnIndexOrThrow("audioId"));						//获取在线资源的audioId
					// A later row with the same id replaces the earlier entry.
					if(id==null||id.equals("null"))
						id = tbcursor.getString(tbcursor.getColumnIndexOrThrow("localId"));						//获取本地资源的localId
					HashMap<String, Object> hashMap = new HashMap<String, Object>();
					hashMap.put("type", type);
					// Only non-zero types get the suffix; type 0 paths are used as stored.
					if(type!=0){
							hashMap.put("path",saveFile[i]+".ogg");
					}else{
						hashMap.put("path", saveFile[i]);
					}
					mwhHashMap.put(id, hashMap);
					
					i++;
				}
			}
			
		}catch(Exception e){
			e.printStackTrace();
			// Closes on failure; the lines after the catch close once more on both paths.
			if(tbcursor!=null){
				tbcursor.close();
			}
			if(dbHelper!=null){
				dbHelper.close();
			}
		}
		
		if(tbcursor!=null){
			tbcursor.close();
		}
		if(dbHelper!=null){
			dbHelper.close();
		}
	}
	/**
	 * Full stop: shows the play icon, pauses anything playing, cancels both timers, zeroes minute
	 * and second, and tells the mix page.
	 */
	public void stopMusic(){
		setMusicPauseBackground();
		if (MusicPlayer.newInstance().isOnePlaying()){
			MusicPlayer.newInstance().pause();
		}

		if (timer != null) {
			timer.cancel();
			timer =null;
			minute = 0;
			second = 0;
		}
		if (timerTask != null) {
			timerTask =null;
			minute = 0;
			second = 0;
		}
		if (timer1 != null) {
			timer1.cancel();
			timer1 = null;
			
		}
		if (task1 != null) {
			task1 = null;
		}
		// isPause false with nothing playing means the next button tap flips it to true, and
		// play() then takes its start path.
		isPause = false;
		isStop = true;
		if(mixFragment!=null){
			mixFragment.sendMusicStop();
		}
	}
	/**
	 * Same cleanup as stopMusic, but it leaves the state as paused rather than stopped.
	 */
	public void pauseMusic(){
		setMusicPauseBackground();
		if (MusicPlayer.newInstance().isOnePlaying()){
			MusicPlayer.newInstance().pause();
		}
		if (timer != null) {
			timer.cancel();
			timer =null;
			minute = 0;
			second = 0;
		}
		if (timerTask != null) {
			timerTask =null;
			minute = 0;
			second = 0;
		}
		if (timer1 != null) {
			timer1.cancel();
			timer1 = null;
			
		}
		if (task1 != null) {
			task1 = null;
		}
		// Unlike stopMusic, this leaves isPause true and isStop false.
		isPause = true;
		isStop = false;
		if(mixFragment!=null){
			mixFragment.sendMusicStop();
		}
	}

	/**
	 * Reloads preferences, the mix tables and the audio map, then starts the drifting-image timer
	 * if it is absent. A bubble stopped by a monitor tap restarts one second later, and a visible
	 * red dot is hidden and saved as hidden.
	 */
	@Override
	public void onResume() {
		setting = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
		loadData();
		loadAudio();
		if (task1 == null) {
			task1 = new TimerTask() {
				@Override
				public void run() {
					Message msg = new Message();
					msg.what = 1;
					handler1.sendMessage(msg);
				}
			};
		}
		if (timer1 == null) {
			// A daemon timer that posts what 1 to handler1 right away and then every four seconds.
			timer1 = new Timer(true);
			timer1.schedule(task1, 0, 4* 1000);
		}
		// The bubble restart is scheduled once per return from the monitor screen, and the flag is
		// then cleared.
		if(bubbleAnimation){
			new Timer().schedule(new TimerTask() {
				@Override
				public void run() {
					if(!monitor_image.isMoving()){
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
							monitor_image.startMove();
					}
				}
			}, 1000);
			bubbleAnimation = false;
		}
		super.onResume();
		// Runs after super.onResume; the hidden state is saved through mConfig.
		if(reddot_goldCharge.getVisibility() == View.VISIBLE){
			reddot_goldCharge.setVisibility(View.GONE);
			//save the show to false
			SharedPreferencesUtil.setRedDot4GoldCharge(mConfig, false);
		}
	}
	/**
	 * Builds a tap bounce that scales from 0.8 to 0.9 with a strong overshoot for 300 ms after a
	 * 100 ms delay, around the view's center, and keeps its end state. Callers start the returned
	 * animation on the same view passed in.
	 */
	public ScaleAnimation RadioButtonAnimation(final ImageView imageView){
		ScaleAnimation scale1 = new ScaleAnimation(0.8f, 0.9f, 0.8f, 0.9f, Animation.RELATIVE_TO_SELF, (float) 0.5, Animation.RELATIVE_TO_SELF, (float) 0.5);
		scale1.setDuration(300);
		scale1.setStartOffset(100);
		scale1.setFillAfter(true);
		//OvershootInterpolator是一个超过终点并再回来的移动，超过得越多这个值就越高。这种效果看起来像是反冲
		// 设置定制的加速器
		scale1.setInterpolator(new OvershootInterpolator(20f));
		
		// Second stage: 0.9 to 1.0 with a milder overshoot for 200 ms after a 100 ms delay.
		final ScaleAnimation scale2 = new ScaleAnimation(0.9f, 1, 0.9f, 1, Animation.RELATIVE_TO_SELF, (float) 0.5, Animation.RELATIVE_TO_SELF, (float) 0.5);
		scale2.setDuration(200);
		scale2.setStartOffset(100);
		scale2.setFillAfter(true);
		scale2.setInterpolator(new OvershootInterpolator(4f));
		
		// When the first stage ends, the second starts on the same view, so the icon finishes at
		// full size.
		scale1.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				imageView.startAnimation(scale2);
			}
		});
		
		return scale1;
	}
	
	
}
