/*
 * Builds a five-page, swipeable screen for choosing background sounds. Pages one to four list rows
 * of the "audio" table with type 1 to 4, and page five lists audio files that MediaStore reports
 * under the external storage Download folder. onCreate reads the "setting" preferences and creates
 * six public static MediaPlayers. It then inflates five copies of one page layout into a
 * ViewFlipper and calls loadButton, which runs each page's loadDate/loadListMusic pair and wires
 * the bottom buttons. Each page gets an AdapterForLinearLayout fed with parallel arrays of names,
 * row ids, raw sound ids and icon ids, plus the Step application object whose musicMax count the
 * save, reset and cover buttons read or zero. Horizontal flings flip pages and move a five-dot
 * indicator. Static members let deleteItem remove a custom file and rebuild page five.
 */
package com.garberia.hypnotherapist.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.GestureDetector;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.absleep.Step;
import com.garberia.hypnotherapist.dao.DBHelper;
import com.garberia.hypnotherapist.util.AdapterForLinearLayout;
import com.garberia.hypnotherapist.util.FriendlyScrollView;
import com.garberia.hypnotherapist.util.MyLinearLayoutForListAdapter;
import com.garberia.hypnotherapist.util.ScanSDCardReceiver;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ControlMusicMain extends Activity {
	private Button save;
	private Button reset;
	private Button cover;
	private Button defaultprogram;
	private ViewGroup group;
	private ImageView imageView;
	private ImageView[] imageViews;
	/**
	 * Application object cast to Step; onCreate clears its fileMusic and fileVolume slots, and the
	 * save, reset and cover handlers read or zero its musicMax.
	 */
	private Step config;

	/**
	 * Set only by chooseinter, to the first stored music index plus one.
	 */
	private int chooseinterface;
	private MyLinearLayoutForListAdapter listMusic1;
	private MyLinearLayoutForListAdapter listMusic2;
	private MyLinearLayoutForListAdapter listMusic3;
	private MyLinearLayoutForListAdapter listMusic4;
	/**
	 * Static so that the static setListData and deleteItem can refill page five's list.
	 */
	private static MyLinearLayoutForListAdapter moreMusic;
	public TextView textListName1;
	public TextView textListName2;
	public TextView textListName3;
	public TextView textListName4;
	public TextView textListName5;
	public View view1;
	public View view2;
	public View view3;
	public View view4;
	public View view5;
	private String[] musicNameText1;// 显示的名字集合
	private String[] musicNameText2;// 显示名字集合
	private String[] musicNameText3;// 显示名字集合
	private String[] musicNameText4;// 显示名字集合
	/**
	 * Filled only by loadDate1 and handed only to adapter1, so only page one gets introduction
	 * texts.
	 */
	private String[] introduction;
	private int[] backgroundMusic1;// 背景音集合
	private int[] backgroundMusic2;// 背景音集合
	private int[] backgroundMusic3;// 背景音集合
	private int[] backgroundMusic4;// 背景音集合

	private int[] background1;// 图标集合
	private int[] background2;// 图标集合
	private int[] background3;// 图标集合
	private int[] background4;// 图标集合
	private int[] backgroundfalse1;// 图标集合
	private int[] backgroundfalse2;// 图标集合
	private int[] backgroundfalse3;// 图标集合
	private int[] backgroundfalse4;// 图标集合

	/**
	 * Row "id" strings for each page, parallel by index with that page's name, sound and icon
	 * arrays; passed to the adapter through setId.
	 */
	private String[] saveId1;
	private String[] saveId2;
	private String[] saveId3;
	private String[] saveId4;
	/**
	 * The six players are created in onCreate, stopped together by musicRelease and released and
	 * nulled in onDestroy.
	 */
	public static MediaPlayer musicPlayer1;
	public static MediaPlayer musicPlayer2;
	public static MediaPlayer musicPlayer3;
	public static MediaPlayer musicPlayer4;
	public static MediaPlayer musicPlayer5;
	public static MediaPlayer musicPlayer6;
	/**
	 * Static because the static deleteItem reassigns it from the activity it is given.
	 */
	private static SharedPreferences setting;
	public Boolean bool;
	/**
	 * Read from the "ten" preference in onCreate.
	 */
	public int iIsTureTen;
	private AdapterForLinearLayout adapter1;
	private AdapterForLinearLayout adapter2;
	private AdapterForLinearLayout adapter3;
	private AdapterForLinearLayout adapter4;
	private static AdapterForLinearLayout adapter5;
	private int sum;
	private int musicSum;
	// 配置存储的数组
	private int[] volume;
	/**
	 * Both arrays hold musicSum (34) entries; onCreate sets every volume to 50 and every sound to
	 * 0.
	 */
	private int[] sound;
	private int num;

	/**
	 * Reused by every loader; each one closes it after copying the rows into arrays.
	 */
	private Cursor tbcursor;
	private static Cursor c;

	private FriendlyScrollView s1;
	private FriendlyScrollView s2;
	private FriendlyScrollView s3;
	private FriendlyScrollView s4;
	private FriendlyScrollView s5;
	private LinearLayout mainLL;
	/**
	 * Background choices indexed by the "bgk" preference, so the stored value must lie in 0..6 or
	 * onCreate throws an index exception.
	 */
	private int[] mainBg = { R.drawable.bg, R.drawable.bg1, R.drawable.bg2,
			R.drawable.bg3, R.drawable.bg4, R.drawable.bg5, R.drawable.bg6 };

	private ViewFlipper vf;
	/**
	 * Index of the highlighted indicator dot; onFling keeps it in step with the ViewFlipper page
	 * and wraps it within 0..4.
	 */
	private int ballbg = 0;
	GestureDetector mGestureDetector;
	private int bgk;
	private ScanSDCardReceiver receiver = null;
	private static AlertDialog ad = null;
	private static AlertDialog.Builder builder = null;
	/**
	 * _ids, _titles and _path are parallel arrays filled by setListData and indexed by list
	 * position; deleteItem, deleteMusic and deleteMusicFile all use that same position.
	 */
	private static int[] _ids;
	/** 歌曲名称 */
	private static String[] _titles;
	/** 歌曲路径 */
	private static String[] _path;
	/** 存放音频元数据内字符串的数组 */
	static String[] media_info = new String[] { MediaStore.Audio.Media.TITLE,
			MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.ARTIST,
			MediaStore.Audio.Media._ID, MediaStore.MediaColumns.DISPLAY_NAME,
			MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.ALBUM_ID };

	private static DBHelper dbHelper;

	/**
	 * Columns read from the "audio" table; the loaders fetch them by name, so their order here is
	 * free.
	 */
	private String[] audioKeys = { "file", "id", "introduce", "type", "name" };

	/**
	 * Columns read from "mix_audio_custom" when a custom file is deleted.
	 */
	private static String[] mixAudioKey = { "id", "mix_id", "audio_id",
			"volume" };

	/**
	 * One slot per mix_audio_custom row: 0 means keep, any other value is the mix_id to delete.
	 */
	private static int[] delId;
	/**
	 * Count of stored selections from "choose1", default 1; chooseinter reads exactly this many
	 * entries from each list.
	 */
	private int choose;
	private int[] chooseMusic;
	private float[] chooseVolume;
	/**
	 * Comma-separated sound indices from "music1" (default "0"); chooseVolumes holds the matching
	 * volumes from "volume1" (default "50").
	 */
	private String chooseMusics;
	private String chooseVolumes;
	private int formcover;
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// 去标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 去全屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.control_music_main);

		// Preferences file "setting" is shared with deleteItem, which reopens it by the same name.
		setting = getSharedPreferences("setting", Context.MODE_PRIVATE);
		mainLL = (LinearLayout) findViewById(R.id.mainLL);
		bgk = setting.getInt("bgk", 0);
		mainLL.setBackgroundResource(mainBg[bgk]);

		iIsTureTen = setting.getInt("ten", 0);
		// Sizes the per-sound volume and sound arrays created just below.
		musicSum = 34;

		sound = new int[musicSum];
		volume = new int[musicSum];
		for (int i = 0; i < musicSum; i++) {
			volume[i] = 50;
			sound[i] = 0;
		}
		// The application class must be Step or this cast throws ClassCastException.
		config = (Step) getApplicationContext();
		formcover  = setting.getInt("formcover",1);
		System.out.println("formcover"+formcover);
		chooseMusics = setting.getString("music1", "0");
		chooseVolumes = setting.getString("volume1", "50");
		choose = setting.getInt("choose1", 1);
		// One detector serves the flipper and all five scroll views, so a fling anywhere reaches
		// the same onFling.
		mGestureDetector = new GestureDetector(new CommonGestureListener());
		// Every launch of this screen resets all six shared slots to an empty name and volume -1.
		config.fileMusic = new String[] { "", "", "", "", "", "" };
		config.fileVolume = new float[] { -1, -1, -1, -1, -1, -1 };
		// Each player is created before any page is built, so every handler and adapter finds six
		// non-null players.
		musicPlayer6 = new MediaPlayer();
		musicPlayer6.setAudioStreamType(AudioManager.STREAM_MUSIC);
		musicPlayer1 = new MediaPlayer();
		musicPlayer1.setAudioStreamType(AudioManager.STREAM_MUSIC);
		musicPlayer2 = new MediaPlayer();
		musicPlayer2.setAudioStreamType(AudioManager.STREAM_MUSIC);
		musicPlayer3 = new MediaPlayer();
		musicPlayer3.setAudioStreamType(AudioManager.STREAM_MUSIC);
		musicPlayer4 = new MediaPlayer();
		musicPlayer4.setAudioStreamType(AudioManager.STREAM_MUSIC);
		musicPlayer5 = new MediaPlayer();
		musicPlayer5.setAudioStreamType(AudioManager.STREAM_MUSIC);

		LayoutInflater factory = LayoutInflater.from(this);
		// The same layout is inflated five times, so each page looks up identical ids (s1,
		// musiclist, textlistname) inside its own view.
		view1 = factory.inflate(R.layout.control_music1, null);
		view2 = factory.inflate(R.layout.control_music1, null);
		view3 = factory.inflate(R.layout.control_music1, null);
		view4 = factory.inflate(R.layout.control_music1, null);
		view5 = factory.inflate(R.layout.control_music1, null);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);

		vf = (ViewFlipper) findViewById(R.id.vf);
		s1 = (FriendlyScrollView) view1.findViewById(R.id.s1);
		s2 = (FriendlyScrollView) view2.findViewById(R.id.s1);
		s3 = (FriendlyScrollView) view3.findViewById(R.id.s1);
		s4 = (FriendlyScrollView) view4.findViewById(R.id.s1);
		s5 = (FriendlyScrollView) view5.findViewById(R.id.s1);

		// Each scroll view forwards its touches to the gesture detector, so a horizontal fling
		// over a list still flips the page.
		s1.setOnTouchListener(onTouchListener);
		s1.setGestureDetector(mGestureDetector);
		s2.setOnTouchListener(onTouchListener);
		s2.setGestureDetector(mGestureDetector);
		s3.setOnTouchListener(onTouchListener);
		s3.setGestureDetector(mGestureDetector);
		s4.setOnTouchListener(onTouchListener);
		s4.setGestureDetector(mGestureDetector);
		s5.setOnTouchListener(onTouchListener);
		s5.setGestureDetector(mGestureDetector);

		group = (ViewGroup) findViewById(R.id.viewGroup);
		// One dot per page; the count of 5 must match the five views added to the flipper and the
		// wrap bounds in onFling.
		imageViews = new ImageView[5];
		// 循环加入ViewGroup，设定各自点的大小，以及底色
		for (int i = 0; i < 5; i++) {
			imageView = new ImageView(ControlMusicMain.this);
			// Each dot is 25 by 25 pixels with 30 pixels of padding on its left and right.
			imageView.setLayoutParams(new ViewGroup.LayoutParams(25, 25));
			imageView.setPadding(30, 0, 30, 0);
			imageViews[i] = imageView;
			// The first dot starts focused because the flipper first shows view1 and ballbg starts
			// at 0.
			if (i == 0) {
				imageViews[i]
						.setBackgroundResource(R.drawable.page_indicator_focused);
			} else {
				imageViews[i].setBackgroundResource(R.drawable.page_indicator);
			}
			group.addView(imageViews[i]);
		}
		vf.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View view, MotionEvent event) {
				return mGestureDetector.onTouchEvent(event);
			}
		});
		// The order of these calls fixes the page order, which must match the page numbers the
		// adapters are given and the dot indices.
		vf.addView(view1, params);
		vf.addView(view2, params);
		vf.addView(view3, params);
		vf.addView(view4, params);
		vf.addView(view5, params);

		// 加载控制音乐主页面所有的按钮
		loadButton();

	}

	// 数据库中读取第一页数据
	public void loadDate1() {
		// 建立数据库连接
		dbHelper = new DBHelper(this);
		// Queries "audio" rows with type "1" and fills parallel arrays, one slot per row: display
		// name, id, introduction, raw sound id, icon and alternate icon.
		if (dbHelper != null) {
			tbcursor = dbHelper.find("audio", audioKeys, "type", "1");
		}
		if (tbcursor != null) {
			tbcursor.moveToFirst();
			// Every array is sized by the row count, so zero rows give empty arrays and an empty
			// first page.
			musicNameText1 = new String[tbcursor.getCount()];
			introduction = new String[tbcursor.getCount()];
			backgroundMusic1 = new int[tbcursor.getCount()];
			background1 = new int[tbcursor.getCount()];
			backgroundfalse1 = new int[tbcursor.getCount()];
			String[] saveFile = new String[tbcursor.getCount()];
			saveId1 = new String[tbcursor.getCount()];
			for (int ii = 0; ii < tbcursor.getCount(); ii++) {
				saveFile[ii] = tbcursor.getString(tbcursor
						.getColumnIndexOrThrow("file"));
				musicNameText1[ii] = tbcursor.getString(tbcursor
						.getColumnIndexOrThrow("name"));
				saveId1[ii] = tbcursor.getString(tbcursor
						.getColumnIndexOrThrow("id"));
				introduction[ii] = tbcursor.getString(tbcursor
						.getColumnIndexOrThrow("introduce"));

				Resources resources = getResources();
				// The "file" column names the resources: a file value "abc" looks up raw/abc,
				// drawable/abci and drawable/abcif. getIdentifier returns 0 when nothing matches,
				// so the > 0 checks leave such slots at 0.
				int indentifyMusic = resources.getIdentifier(getPackageName()
						+ ":raw/" + saveFile[ii], null, null);
				if (indentifyMusic > 0)
					backgroundMusic1[ii] = indentifyMusic;

				int indentifyIcon = resources.getIdentifier(getPackageName()
						+ ":drawable/" + saveFile[ii] + "i", null, null);
				if (indentifyIcon > 0)
					background1[ii] = indentifyIcon;

				int indentifyIconF = resources.getIdentifier(getPackageName()
						+ ":drawable/" + saveFile[ii] + "if", null, null);
				if (indentifyIconF > 0)
					backgroundfalse1[ii] = indentifyIconF;

				// The cursor advances only while not on the last row, so it never moves past the
				// end during the count-bounded loop.
				if (!tbcursor.isLast())
					tbcursor.moveToNext();
			}
		}
		// Closing both is safe at this point because every value has already been copied into the
		// arrays.
		dbHelper.close();
		tbcursor.close();

	}

	// 读取第二页
	public void loadDate2() {
		// Same steps as loadDate1 for rows of type "2", except that no introduction array is
		// built.
		dbHelper = new DBHelper(this);
		if (dbHelper != null) {
			tbcursor = dbHelper.find("audio", audioKeys, "type", "2");
		}
		if (tbcursor != null) {
			tbcursor.moveToFirst();
			musicNameText2 = new String[tbcursor.getCount()];
			backgroundMusic2 = new int[tbcursor.getCount()];
			background2 = new int[tbcursor.getCount()];
			backgroundfalse2 = new int[tbcursor.getCount()];
			String[] saveFile = new String[tbcursor.getCount()];
			saveId2 = new String[tbcursor.getCount()];
			for (int ii = 0; ii < tbcursor.getCount(); ii++) {
				saveFile[ii] = tbcursor.getString(tbcursor
						.getColumnIndexOrThrow("file"));
				musicNameText2[ii] = tbcursor.getString(tbcursor
						.getColumnIndexOrThrow("name"));
				saveId2[ii] = tbcursor.getString(tbcursor
						.getColumnIndexOrThrow("id"));

				Resources resources = getResources();
				int indentifyMusic = resources.getIdentifier(getPackageName()
						+ ":raw/" + saveFile[ii], null, null);
				if (indentifyMusic > 0)
					backgroundMusic2[ii] = indentifyMusic;

				int indentifyIcon = resources.getIdentifier(getPackageName()
						+ ":drawable/" + saveFile[ii] + "i", null, null);
				if (indentifyIcon > 0)
					background2[ii] = indentifyIcon;

				int indentifyIconF = resources.getIdentifier(getPackageName()
						+ ":drawable/" + saveFile[ii] + "if", null, null);
				if (indentifyIconF > 0)
					backgroundfalse2[ii] = indentifyIconF;

				if (!tbcursor.isLast())
					tbcursor.moveToNext();
			}
		}
		dbHelper.close();
		tbcursor.close();
	}

	// 读取第三页
	public void loadDate3() {
		// Same steps as loadDate1 for rows of type "3", without introduction texts.
		dbHelper = new DBHelper(this);
		if (dbHelper != null) {
			tbcursor = dbHelper.find("audio", audioKeys, "type", "3");
		}
		if (tbcursor != null) {
			tbcursor.moveToFirst();
			musicNameText3 = new String[tbcursor.getCount()];
			backgroundMusic3 = new int[tbcursor.getCount()];
			background3 = new int[tbcursor.getCount()];
			backgroundfalse3 = new int[tbcursor.getCount()];
			String[] saveFile = new String[tbcursor.getCount()];
			saveId3 = new String[tbcursor.getCount()];
			for (int ii = 0; ii < tbcursor.getCount(); ii++) {
				saveFile[ii] = tbcursor.getString(tbcursor
						.getColumnIndexOrThrow("file"));
				musicNameText3[ii] = tbcursor.getString(tbcursor
						.getColumnIndexOrThrow("name"));
				saveId3[ii] = tbcursor.getString(tbcursor
						.getColumnIndexOrThrow("id"));

				Resources resources = getResources();
				int indentifyMusic = resources.getIdentifier(getPackageName()
						+ ":raw/" + saveFile[ii], null, null);
				if (indentifyMusic > 0)
					backgroundMusic3[ii] = indentifyMusic;

				int indentifyIcon = resources.getIdentifier(getPackageName()
						+ ":drawable/" + saveFile[ii] + "i", null, null);
				if (indentifyIcon > 0)
					background3[ii] = indentifyIcon;

				int indentifyIconF = resources.getIdentifier(getPackageName()
						+ ":drawable/" + saveFile[ii] + "if", null, null);
				if (indentifyIconF > 0)
					backgroundfalse3[ii] = indentifyIconF;

				if (!tbcursor.isLast())
					tbcursor.moveToNext();
			}
		}
		dbHelper.close();
		tbcursor.close();
	}

	public void loadDate4() {
		// Same steps as loadDate1 for rows of type "4", without introduction texts.
		dbHelper = new DBHelper(this);
		if (dbHelper != null) {
			tbcursor = dbHelper.find("audio", audioKeys, "type", "4");
		}
		if (tbcursor != null) {
			tbcursor.moveToFirst();
			musicNameText4 = new String[tbcursor.getCount()];
			backgroundMusic4 = new int[tbcursor.getCount()];
			background4 = new int[tbcursor.getCount()];
			backgroundfalse4 = new int[tbcursor.getCount()];
			String[] saveFile = new String[tbcursor.getCount()];
			saveId4 = new String[tbcursor.getCount()];
			for (int ii = 0; ii < tbcursor.getCount(); ii++) {
				saveFile[ii] = tbcursor.getString(tbcursor
						.getColumnIndexOrThrow("file"));
				musicNameText4[ii] = tbcursor.getString(tbcursor
						.getColumnIndexOrThrow("name"));
				saveId4[ii] = tbcursor.getString(tbcursor
						.getColumnIndexOrThrow("id"));
				Resources resources = getResources();
				int indentifyMusic = resources.getIdentifier(getPackageName()
						+ ":raw/" + saveFile[ii], null, null);
				if (indentifyMusic > 0)
					backgroundMusic4[ii] = indentifyMusic;

				int indentifyIcon = resources.getIdentifier(getPackageName()
						+ ":drawable/" + saveFile[ii] + "i", null, null);
				if (indentifyIcon > 0)
					background4[ii] = indentifyIcon;

				int indentifyIconF = resources.getIdentifier(getPackageName()
						+ ":drawable/" + saveFile[ii] + "if", null, null);
				if (indentifyIconF > 0)
					backgroundfalse4[ii] = indentifyIconF;

				if (!tbcursor.isLast())
					tbcursor.moveToNext();
			}
		}
		dbHelper.close();
		tbcursor.close();
	}

	/**
	 * Turns the stored comma lists into arrays. For example, with choose 2, "3,7" and "40,60" it
	 * gives chooseMusic {3,7}, chooseVolume {40.0,60.0} and chooseinterface 4. Each list must hold
	 * at least choose entries, or indexing throws.
	 */
	public void chooseinter() {

		chooseMusic = new int[choose];
		chooseVolume = new float[choose];
		String[] ss = new String[choose];
		String[] ss1 = new String[choose];
		String[] musicParts = chooseMusics.split(",");
		String[] volumeParts = chooseVolumes.split(",");

		for (int i=0;i<choose;i++) {
			System.out.println("kkkk:"+musicParts[i]+"  "+i);
			chooseMusic[i] = Integer.parseInt(musicParts[i]);
			chooseVolume[i] = Float.parseFloat(volumeParts[i]);
		}
		
		chooseinterface = Integer.parseInt(musicParts[0]) + 1;

	}

	// 加载按钮
	public void loadButton() {

		// The list containers live inside the inflated page views, so they are looked up there
		// rather than through the activity.
		listMusic1 = (MyLinearLayoutForListAdapter) view1
				.findViewById(R.id.musiclist);
		listMusic2 = (MyLinearLayoutForListAdapter) view2
				.findViewById(R.id.musiclist);
		listMusic3 = (MyLinearLayoutForListAdapter) view3
				.findViewById(R.id.musiclist);
		listMusic4 = (MyLinearLayoutForListAdapter) view4
				.findViewById(R.id.musiclist);
		moreMusic = (MyLinearLayoutForListAdapter) view5
				.findViewById(R.id.musiclist);
		loadListTitle();

		// Each loader runs its own database query before building its page, so the pages fill one
		// after another on the calling thread.
		loadListMusic1();
		loadListMusic2();
		loadListMusic3();
		loadListMusic4();
		loadMoreMusic();
		// The four buttons sit in the activity layout, outside the flipper pages, and must be
		// found before loadListener attaches handlers.
		save = (Button) findViewById(R.id.save);
		reset = (Button) findViewById(R.id.reset);
		cover = (Button) findViewById(R.id.cover);
		defaultprogram = (Button) findViewById(R.id.defaultb);
		loadListener();
	}

	// 加载各页列表标题
	public void loadListTitle() {
		textListName1 = (TextView) view1.findViewById(R.id.textlistname);
		textListName2 = (TextView) view2.findViewById(R.id.textlistname);
		textListName3 = (TextView) view3.findViewById(R.id.textlistname);
		textListName4 = (TextView) view4.findViewById(R.id.textlistname);
		textListName5 = (TextView) view5.findViewById(R.id.textlistname);
		// 建立数据库连接
		String[] keys = { "id", "name" };
		// Reads the audio_type rows in cursor order; the first four row names become the titles of
		// pages one to four.
		dbHelper = new DBHelper(this);
		if (dbHelper != null) {
			tbcursor = dbHelper.find("audio_type", keys);
		}
		if (tbcursor != null) {
			tbcursor.moveToFirst();
			String[] NameText = new String[tbcursor.getCount()];
			for (int ii = 0; ii < tbcursor.getCount(); ii++) {
				NameText[ii] = tbcursor.getString(tbcursor
						.getColumnIndexOrThrow("name"));
				if (!tbcursor.isLast())
					tbcursor.moveToNext();
				textListName1.setText(NameText[0]);
				textListName2.setText(NameText[1]);
				textListName3.setText(NameText[2]);
				textListName4.setText(NameText[3]);
			}
		}
		dbHelper.close();
		tbcursor.close();
		// Page five always gets this fixed title.
		textListName5.setText("自定义背景音");
	}

	// 加载listView
	public void loadListMusic1() {
		// 设置第一页listView
		loadDate1();
		// Each name is wrapped in a map under "key1", which the adapter binds to R.id.music in the
		// musiclist row layout.
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		for (int i = 0; i < musicNameText1.length; i++) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("key1", musicNameText1[i]);
			list.add(map);
		}

		adapter1 = new AdapterForLinearLayout(this, R.layout.musiclist, list,
				new String[] { "key1" }, new int[] { R.id.music }, this);
		// The sound, id and icon arrays are parallel to the list by index; setNumber tags the
		// adapter with its page number, 1 here.
		adapter1.setMusic(backgroundMusic1);
		adapter1.setId(saveId1);
		adapter1.setIntroduction(introduction);
		adapter1.setNumber(1);
		adapter1.setBackground(background1);
		adapter1.setBackgroundF(backgroundfalse1);

		
		listMusic1.setAdapter(adapter1);

	}

	public void loadListMusic2() {
		// 设置第二页listView
		loadDate2();
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		for (int i = 0; i < musicNameText2.length; i++) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("key1", musicNameText2[i]);
			list.add(map);
		}
		// Same as page one with page number 2, but without introduction texts.
		adapter2 = new AdapterForLinearLayout(this, R.layout.musiclist, list,
				new String[] { "key1" }, new int[] { R.id.music }, this);
		adapter2.setMusic(backgroundMusic2);
		adapter2.setId(saveId2);
		adapter2.setNumber(2);
		adapter2.setBackground(background2);
		adapter2.setBackgroundF(backgroundfalse2);
		listMusic2.setAdapter(adapter2);

	}

	public void loadListMusic3() {
		// 设置第三页listView
		loadDate3();
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		for (int i = 0; i < musicNameText3.length; i++) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("key1", musicNameText3[i]);
			list.add(map);
		}
		// Same as page one with page number 3, without introduction texts.
		adapter3 = new AdapterForLinearLayout(this, R.layout.musiclist, list,
				new String[] { "key1" }, new int[] { R.id.music }, this);
		adapter3.setMusic(backgroundMusic3);
		adapter3.setId(saveId3);
		adapter3.setNumber(3);
		adapter3.setBackground(background3);
		adapter3.setBackgroundF(backgroundfalse3);
		listMusic3.setAdapter(adapter3);

	}

	public void loadListMusic4() {
		// 设置第四页listView
		loadDate4();
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		for (int i = 0; i < musicNameText4.length; i++) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("key1", musicNameText4[i]);
			list.add(map);
		}
		// Same as page one with page number 4, without introduction texts.
		adapter4 = new AdapterForLinearLayout(this, R.layout.musiclist, list,
				new String[] { "key1" }, new int[] { R.id.music }, this);
		adapter4.setMusic(backgroundMusic4);
		adapter4.setId(saveId4);
		adapter4.setNumber(4);
		adapter4.setBackground(background4);
		adapter4.setBackgroundF(backgroundfalse4);
		listMusic4.setAdapter(adapter4);

	}

	public void moren() {

	}

	// 控件监听
	public void loadListener() {
		// Gives each button its pressed and released background; those listeners return false so
		// the click handlers below still run.
		listenerTouch(save);
		listenerTouch(reset);
		listenerTouch(cover);
		listenerTouch(defaultprogram);
		// Starts a fixed web address in the platform browser activity, named explicitly by class;
		// startActivity throws ActivityNotFoundException if that activity is absent.
		defaultprogram.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent it = new Intent(Intent.ACTION_VIEW, Uri
						.parse("http://music.baidu.com/"));
				it.setClassName("com.android.browser",
						"com.android.browser.BrowserActivity");
				startActivity(it);

			}
		});

		save.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens SaveDialog only when at least one sound is counted in musicMax; otherwise
				// it shows a toast.
				if (config.musicMax >= 1) {
					Intent intent = new Intent(ControlMusicMain.this,
							com.garberia.hypnotherapist.activity.SaveDialog.class);
					startActivity(intent);
				} else {
					loadSaveMessage();
				}
			}
		});

		reset.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// 释放音乐

				musicPlayer6.stop();
				// Reset stops all six players, zeroes the count, and rebuilds all five lists from
				// the database and storage, which also discards each row's selection state.
				musicPlayer1.stop();
				musicPlayer2.stop();
				musicPlayer3.stop();
				musicPlayer4.stop();
				musicPlayer5.stop();
				config.musicMax = 0;

				listMusic1.removeAllViews();
				listMusic2.removeAllViews();
				listMusic3.removeAllViews();
				listMusic4.removeAllViews();
				moreMusic.removeAllViews();
				loadListMusic1();
				loadListMusic2();
				loadListMusic3();
				loadListMusic4();
				loadMoreMusic();
			}
		});
		
		
		cover.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Stops playback and zeroes musicMax before opening CoverActivity.
				musicRelease();
				Intent intent = new Intent(ControlMusicMain.this,
						CoverActivity.class);
				startActivity(intent);
			}
		});
	}

	public void loadMessage() {
		Toast.makeText(this, "最多一个双声拍加五个背景音", Toast.LENGTH_SHORT).show();
	}

	public void loadSaveMessage() {
		Toast.makeText(this, "请选择一个音频", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onDestroy() {
		// 释放音乐
		musicRelease();
		// musicRelease stops playback; each player is then released and nulled. The null checks
		// make a repeat call a no-op, which matters because finish calls this method too.
		if (musicPlayer1 != null) { musicPlayer1.release(); musicPlayer1 = null; }
		if (musicPlayer2 != null) { musicPlayer2.release(); musicPlayer2 = null; }
		if (musicPlayer3 != null) { musicPlayer3.release(); musicPlayer3 = null; }
		if (musicPlayer4 != null) { musicPlayer4.release(); musicPlayer4 = null; }
		if (musicPlayer5 != null) { musicPlayer5.release(); musicPlayer5 = null; }
		if (musicPlayer6 != null) { musicPlayer6.release(); musicPlayer6 = null; }
		super.onDestroy();

	}

	/**
	 * Stops the players without releasing them; a stopped MediaPlayer must be prepared again
	 * before it can start.
	 */
	public void musicRelease() {

		System.out.println("释放");
		if (musicPlayer6 != null) {
			musicPlayer6.stop();
		}
		if (musicPlayer1 != null) {
			musicPlayer1.stop();
		}
		if (musicPlayer2 != null) {
			musicPlayer2.stop();
		}
		if (musicPlayer3 != null) {
			musicPlayer3.stop();
		}
		if (musicPlayer4 != null) {
			musicPlayer4.stop();
		}
		if (musicPlayer5 != null) {
			musicPlayer5.stop();
		}
		config.musicMax = 0;
	}

	/**
	 * 按钮点击效果
	 * 
	 * @param view
	 */
	private void listenerTouch(View view) {
		view.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Chooses the drawables by button: the middle style for defaultprogram and save,
				// the right style for reset and the left style for cover.
				if (v == defaultprogram) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						v.setBackgroundResource(R.drawable.controlbuttonmidf);

					} else if (event.getAction() == MotionEvent.ACTION_UP) {

						v.setBackgroundResource(R.drawable.controlbuttonmid);

					}
				}

				if (v == save) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						v.setBackgroundResource(R.drawable.controlbuttonmidf);

					} else if (event.getAction() == MotionEvent.ACTION_UP) {

						v.setBackgroundResource(R.drawable.controlbuttonmid);

					}
				}

				if (v == reset) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						v.setBackgroundResource(R.drawable.controlbuttonrightf);

					} else if (event.getAction() == MotionEvent.ACTION_UP) {

						v.setBackgroundResource(R.drawable.controlbuttonright);

					}
				}
				if (v == cover) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						v.setBackgroundResource(R.drawable.controlbuttonleftf);

					} else if (event.getAction() == MotionEvent.ACTION_UP) {

						v.setBackgroundResource(R.drawable.controlbuttonleft);

					}
				}
				// Returning false leaves the event unconsumed, so the normal click still fires.
				return false;
			}

		});

	}

	@Override
	public void finish() {
		// Runs the stop-and-release steps as soon as closing is requested, before the framework
		// finish.
		onDestroy();
		super.finish();
	}

	// 设置我的最新音乐
	public void loadMoreMusic() {

		// Page five comes from MediaStore rather than the bundled database.
		setListData(this, this);

	}
	// 获取SD卡路径
		public static String getSDPath() {
	         // Returns the external storage root as a string, or null when storage is not mounted.
	         File sdDir = null;  
	         boolean sdCardExist = Environment.getExternalStorageState()   
	        .equals(android.os.Environment.MEDIA_MOUNTED);   //判断sd卡是否存在  
	                   
	         if  (sdCardExist)   {                               
	         //获取根目录  
	         sdDir = Environment.getExternalStorageDirectory();
	                   
	         return  sdDir.toString();   }   
	                   
			return null; 

		}
	static private void setListData(Context context, Activity activity) {
		// When storage is unmounted the prefix becomes "null/Download". The selection is a LIKE
		// prefix match on the file path, so files in subfolders of Download also match; results
		// are sorted by TITLE_KEY.
		String fileName = getSDPath()+"/Download";

		// 从音频查询获取系统我歌曲的数据
		c = context.getContentResolver().query(
				MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, media_info,
				MediaStore.Audio.Media.DATA + " like '" + fileName + "%'", null,
				MediaStore.Audio.Media.TITLE_KEY);
		// 判断指针是否存在媒体文件
		if (c == null || c.getCount() == 0){
			// With no matching files it shows a dialog and returns, leaving _ids, _titles, _path
			// and adapter5 as they were from the last successful load.
			builder = new AlertDialog.Builder(context);
			builder.setMessage("自定义背景音乐列表为空...").setPositiveButton("确定", null);
			ad = builder.create();
			ad.show();
			return;
		}

		// The cursor starts on the first row and is advanced once per row in the loop.
		c.moveToFirst();
		_ids = new int[c.getCount()];
		_titles = new String[c.getCount()];
		_path = new String[c.getCount()];
		// 开始获得文件名并赋值
		for (int i = 0; i < c.getCount(); i++) {
			// These indices follow media_info: column 3 is _ID, 0 is TITLE and 5 is DATA (the
			// path).
			_ids[i] = c.getInt(3);
			_titles[i] = c.getString(0);
			_path[i] = c.getString(5);
			c.moveToNext();
		}
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		for (int i = 0; i < c.getCount(); i++) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("key1", _titles[i]);
			list.add(map);
		}
		// Page five's adapter receives file paths instead of raw ids and is tagged with page
		// number 5.
		adapter5 = new AdapterForLinearLayout(context, R.layout.musiclist,
				list, new String[] { "key1" }, new int[] { R.id.music },
				activity);
		adapter5.setPath(_path);
		adapter5.setNumber(5);
		moreMusic.setAdapter(adapter5);

	}

	public static void deleteMusicFile(int position) {
		// Deletes the file at the path stored for this list position.
		File f = new File(_path[position]);
		f.delete();
	}

	static private void deleteMusic(int position, Context context) {
		// Removes the MediaStore row whose _ID matches the one stored at this position.
		context.getContentResolver()
				.delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
						MediaStore.Audio.Media._ID + "=" + _ids[position], null);
	}

	static public void deleteItem(final int num, final Context context,
			final Activity activity) {
		// Asks for confirmation first; all deletion work happens only in the positive button's
		// handler.
		final AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage("真的要删除这首歌曲吗")
				.setPositiveButton("是", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						// Reassigned from the given activity because this static path may run
						// without onCreate having set the preferences.
						setting = activity.getSharedPreferences("setting",
								Context.MODE_PRIVATE);
						dbHelper = new DBHelper(activity);
						Cursor cursor = dbHelper.find("mix_audio_custom",
								mixAudioKey);
						if (cursor != null) {
							// The first pass marks each mix row whose audio_id equals this file's
							// path, recording its mix_id. Custom mixes therefore refer to files by
							// their path.
							delId = new int[cursor.getCount()];
							cursor.moveToFirst();
							for (int i = 0; i < cursor.getCount(); i++) {
								delId[i] = 0;
								if (_path[num]
										.equals(cursor
												.getString(cursor
														.getColumnIndexOrThrow("audio_id"))))
									delId[i] = cursor.getInt(cursor
											.getColumnIndexOrThrow("mix_id"));

								if (!cursor.isLast())
									cursor.moveToNext();
							}

							// The second pass deletes each marked mix from mix_custom and, only if
							// that succeeds, its rows in mix_audio_custom; unmarked slots are
							// skipped.
							for (int b = 0; b < cursor.getCount(); b++) {
								if (delId[b] != 0) {
									// 在混合音乐表
									if (dbHelper.delete("mix_custom", delId[b])) {
										// 在混合音乐里面
										if (dbHelper.deleteMixAudio(
												"mix_audio_custom", delId[b])) {

										}
									}

								}
							}
						}
						// 从媒体库中删除对应记录
						deleteMusic(num, context);
						// 本地sd卡中删除对应文件
						deleteMusicFile(num);
						// 重新加载第五页自定义音乐列表
						moreMusic.removeAllViews();
						// Runs after the MediaStore row and the file are gone, so the new query no
						// longer lists the deleted song.
						setListData(context, activity);
						// Sets coverarg back to 0, sets CoverActivity's static coverSpinner text,
						// and raises the "save" and "isRoadSave" flags.
						setting.edit().putInt("coverarg", 0).commit();
						CoverActivity.coverSpinner.setText("放松(白噪音)");
						setting.edit().putBoolean("save", true).commit();
						setting.edit().putBoolean("isRoadSave", true).commit();
						// Notifies the adapter built by setListData above; if that call found no
						// files, this is the earlier adapter.
						adapter5.notifyDataSetChanged();
					}
				}).setNegativeButton("否", null);
		// This local dialog hides the static ad field, which is left untouched here.
		AlertDialog ad = builder.create();
		ad.show();
	}

	/**
	 * Shared by the five scroll views; it passes each event to the gesture detector and returns
	 * its result.
	 */
	private OnTouchListener onTouchListener = new OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			return mGestureDetector.onTouchEvent(event);
		}
	};

	/**
	 * 继承SimpleOnGestureListener类来写自己的监听器，可以监听所有事件，而不局限于前、后、左、右。
	 */
	public class CommonGestureListener extends SimpleOnGestureListener {

		/**
		 * Returning false from onDown leaves the gesture detector to report only the later events
		 * of a gesture.
		 */
		@Override
		public boolean onDown(MotionEvent e) {
			return false;
		}

		@Override
		public void onShowPress(MotionEvent e) {

			super.onShowPress(e);

		}

		@Override
		public void onLongPress(MotionEvent e) {

		
		}

		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			
			return false;
		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			
			return false;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			// Only horizontal travel from the down event to the up event counts, and it must
			// exceed 120 pixels. For example, down at x=400 and up at x=200 gives 200, so the next
			// page slides in from the right.
			if (e1.getX() - e2.getX() > 120) {
				vf.setInAnimation(AnimationUtils.loadAnimation(
						ControlMusicMain.this, R.anim.push_left_in));
				vf.setOutAnimation(AnimationUtils.loadAnimation(
						ControlMusicMain.this, R.anim.push_left_out));
				vf.showNext();
				// ViewFlipper wraps from the last page to the first, so the dot index wraps from 4
				// to 0 to stay matched.
				ballbg = ballbg + 1;

				if (ballbg > 4) {
					ballbg = 0;
				}

				// Leaves only the dot at ballbg focused and resets the other four.
				for (int i = 0; i < imageViews.length; i++) {

					imageViews[ballbg]
							.setBackgroundResource(R.drawable.page_indicator_focused);
					if (ballbg != i) {
						imageViews[i]
								.setBackgroundResource(R.drawable.page_indicator);
					}

				}
			} else if (e1.getX() - e2.getX() < -120) {
				// A rightward fling of more than 120 pixels shows the previous page with the
				// mirrored animations.
				vf.setInAnimation(AnimationUtils.loadAnimation(
						ControlMusicMain.this, R.anim.push_right_in));
				vf.setOutAnimation(AnimationUtils.loadAnimation(
						ControlMusicMain.this, R.anim.push_right_out));
				vf.showPrevious();
				ballbg = ballbg - 1;
				// Wraps from 0 back to 4, matching the flipper's wrap from the first page to the
				// last.
				if (ballbg < 0) {
					ballbg = 4;
				}

				for (int i = 0; i < imageViews.length; i++) {

					imageViews[ballbg]
							.setBackgroundResource(R.drawable.page_indicator_focused);
					if (ballbg != i) {
						imageViews[i]
								.setBackgroundResource(R.drawable.page_indicator);
					}

				}
			}

			// Reports the fling as handled even when neither threshold was met.
			return true;
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {

			// Scrolling is left to the default handling, so the scroll views still scroll
			// vertically.
			return super.onScroll(e1, e2, distanceX, distanceY);
		}
	}

}
