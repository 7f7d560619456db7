/*
 * Shows a four-page swipeable picker of mix tracks, one page per audio category read from the
 * local "audio" table, and hands the choice on to MixSettingActivity. onCreate sets up the page
 * dots, the shared config slots and six static MediaPlayers. initPages then loads each category
 * into parallel arrays and wraps them in a TrackAdapter, and readEditIntent turns on edit mode
 * when the launching intent asks for it. The save button checks config.trackVolumes before opening
 * the settings screen, and a result code of 1 from that screen closes this one too. Static helpers
 * list, confirm and delete audio files under the external Download folder through MediaStore.
 */
package com.garberia.hypnotherapist.mix;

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
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.adapter.TrackAdapter;
import com.garberia.hypnotherapist.util.config.AppConfig;
import com.garberia.hypnotherapist.util.dbhelp.DBHelper;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MixingActivity extends BaseActivity 
implements ViewPager.OnPageChangeListener ,View.OnTouchListener{

	private View pageView1, pageView2,pageView3,pageView4;	
	private TextView titleView1, titleView2,titleView3,titleView4;	
	private ViewPager viewPager;
	List<View> pageViews;
	private LinearLayout indicatorLayout;
	private ImageView[] indicators;
	/**
	 * currentPage is the page whose dot is disabled; setCurrentPage keeps it in step with the
	 * ViewPager.
	 */
	private int indicatorCount,currentPage;	
	private ListView listView1,listView2,listView3,listView4;
	private TrackAdapter listAdapter1, listAdapter2,listAdapter3,listAdapter4;
	private Cursor cursor;
	private Button saveButton,button2,button3,button4;
	public int index;
	private int[] levels,volumes;
	private int rawIds1[],rawIds2[],rawIds3[],rawIds4[];
	private int iconIds1[],iconIds2[],iconIds3[],iconIds4[],ifIconIds1[],ifIconIds2[],ifIconIds3[],ifIconIds4[];
	private int mixCount,trackCount,audioIds[],sampleCount;
	private float[] volumeValues;
	private String[] introduces1,ids1,ids2,ids3,ids4;	
	private String idsText,volumesText,names1[],names2[],names3[],names4[];
	public TextView headerText1,headerText2,headerText3,headerText4,headerText5;
	private int playPosition = 0;
	/**
	 * Columns read from the "audio" table by each loadCategory method; they are fetched by name,
	 * so their order here does not matter.
	 */
	private String[] audioColumns = { "file","id","introduce","type","name", };
	static int[] pendingIds;
	private int nextId;	
	public boolean pending = false;
	/**
	 * mediaIds, mediaTitles and mediaFilePaths are parallel arrays filled row by row by
	 * loadDownloadedMusic, so one index picks the same MediaStore entry in all three.
	 */
	private static int[] mediaIds;
	private static String[] mediaTitles;
	static String[] mediaFilePaths;	
	private static Cursor mediaCursor;	
	static DBHelper dbHelper;
	static SharedPreferences preferences;
	public static AppConfig config;   	
	private int maxTracks;
	/**
	 * Titles for pages 1 to 4 in order, matching the "type" values 1 to 4 that loadCategory1 to
	 * loadCategory4 query.
	 */
	String[] categoryNames = {"双声拍","乐器声","自然之声","轻音乐"};

	public boolean editMode = false;
	/**
	 * Static, so every instance of this screen shares the same players; onDestroy releases them
	 * only from the instance stored in currentActivity.
	 */
	public static MediaPlayer mainPlayer,musicPlayer1,musicPlayer2,musicPlayer3,musicPlayer4,musicPlayer5;
	/**
	 * The order matters: loadDownloadedMusic reads the title at index 0, the _ID at index 3 and
	 * the file path (DATA) at index 5.
	 */
	static String[] queryColumns = new String[] {	
		MediaStore.Audio.Media.TITLE,
		MediaStore.Audio.Media.DURATION,
		MediaStore.Audio.Media.ARTIST,
		MediaStore.Audio.Media._ID,
		MediaStore.Audio.Media.DISPLAY_NAME,
		MediaStore.Audio.Media.DATA,
		MediaStore.Audio.Media.ALBUM_ID, };	
	static String[] mixColumns = { "id","mix_id","audio_id","volume", };
	private ImageView leftIcon;
	public static Activity currentActivity;
	
	GestureDetector gestureDetector;
	public int[] editAudioIds;
	public int[] editTypes;
	public float[] editVolumes;
	public TextView centerTitle;
	public static int selectedIndex =0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		/** 加载UI布局 */
		setContentView(R.layout.mixing);
		
		/** 小圆点导航图标 */
		indicatorLayout = (LinearLayout)findViewById(R.id.llayoutmix);
		// The number of dots comes from the layout's child count, and setCurrentPage uses it as
		// the upper bound for page numbers.
		indicatorCount = indicatorLayout.getChildCount();
		currentActivity = this;
		config=new AppConfig(); 
		indicators = new ImageView[indicatorCount];
		for (int i = 0; i < indicatorCount; i++) {
			indicators[i] = (ImageView)indicatorLayout.getChildAt(i);
			indicators[i].setEnabled(true);
			// Each dot is enabled except the one for the current page, so disabling dot 0 below
			// marks the first page as shown.
			indicators[i].setTag(i);			
		}
		
		currentPage = 0;
		indicators[currentPage].setEnabled(false);	
		
		// Per-track level and volume tables for up to 34 tracks start at volume 50 and level 0.
		maxTracks = 34;
		levels = new int[maxTracks];
		volumes = new int[maxTracks];
		for (int i = 0; i < maxTracks; i++) {
			volumes[i] = 50;
			levels[i] = 0;
		}
		
		/** 返回按钮 */
		leftIcon = (ImageView) findViewById(R.id.title_ib_left1);
		leftIcon.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Clearing the shared selection counters before finishing keeps a fresh instance
				// from starting with an old selection count.
				config.selectedCount = 0;
				selectedIndex =0;
				finish();
				overridePendingTransition(R.anim.zoomin, R.anim.zoomout);			
			}
		});
		
		// Six track slots shared through the static config; a volume of -1 marks a slot as empty,
		// which is what the save button tests against.
		config.trackFiles = new String[]{"","","","","",""};
		config.trackVolumes = new float[]{-1,-1,-1,-1,-1,-1};
		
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
		mainPlayer = new MediaPlayer();
		mainPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		
		// viewPager and pageViews must exist before initPages runs, because it adds the pages to
		// the list and sets the adapter on the pager.
		viewPager = (ViewPager)findViewById(R.id.viewPagermix);
		viewPager.setOnPageChangeListener(this);		
		viewPager.setOnTouchListener(this);
		LayoutInflater inflater = LayoutInflater.from(this);
		pageViews = new ArrayList<View>();
		initPages(inflater);	
		// Must run after initPages, because that method looks up centerTitle, and readEditIntent
		// writes the edit title into it.
		readEditIntent();
	}

	/**
	 * In edit mode the intent must carry "audio_id", "type" and "volume" arrays; a missing one
	 * returns null from the getter, and reading its length then throws a NullPointerException.
	 */
	public void readEditIntent() {
		editMode = getIntent().getBooleanExtra("edit", false);
		if (editMode) {
			editAudioIds = new int[getIntent().getIntArrayExtra("audio_id").length];
			editTypes = new int[getIntent().getIntArrayExtra("type").length];
			editVolumes = new float[getIntent().getFloatArrayExtra("volume").length];
			// These assignments replace the arrays allocated just above with the intent's own
			// arrays, which bindSaveButton later passes on unchanged.
			editAudioIds = getIntent().getIntArrayExtra("audio_id");
			editTypes = getIntent().getIntArrayExtra("type");
			editVolumes = getIntent().getFloatArrayExtra("volume");
			centerTitle.setText("修改混音");
		}
	}
	
	PagerAdapter pagerAdapter = new MixPagerAdapter(this);
	public Boolean selected;

	/**
	 * All four pages inflate the same layout, so each needs its own title and list lookups. The
	 * loadCategory calls must come before the setupList calls, because setupList reads the arrays
	 * they fill.
	 */
	public void initPages(LayoutInflater inflater) {
		
	    pageView1 = inflater.inflate(R.layout.control_music1, null);	    
	    titleView1 = (TextView)pageView1.findViewById(R.id.title_tv);
		listView1 = (ListView)pageView1.findViewById(R.id.fragment_list_id);
		
	    pageView2 = inflater.inflate(R.layout.control_music1, null);	    
	    titleView2 = (TextView)pageView2.findViewById(R.id.title_tv);
		listView2 = (ListView)pageView2.findViewById(R.id.fragment_list_id);

	    pageView3 = inflater.inflate(R.layout.control_music1, null);	    
	    titleView3 = (TextView)pageView3.findViewById(R.id.title_tv);
		listView3 = (ListView)pageView3.findViewById(R.id.fragment_list_id);
		
	    pageView4 = inflater.inflate(R.layout.control_music1, null);	    
	    titleView4 = (TextView)pageView4.findViewById(R.id.title_tv);
		listView4 = (ListView)pageView4.findViewById(R.id.fragment_list_id);
		
		centerTitle = (TextView) findViewById(R.id.title_ib_center);
		
		// Only the first category's title gets the "(必选)" suffix, marking it as the one required
		// pick.
		titleView1.setText(categoryNames[0]+"(必选)");
		titleView2.setText(categoryNames[1]);
		titleView3.setText(categoryNames[2]);
		titleView4.setText(categoryNames[3]);

		loadCategory1();
		loadCategory2();
		loadCategory3();
		loadCategory4();
		
		setupList1();
		setupList2();
		setupList3();
		setupList4();
		/** 保存混音按钮*/
		saveButton = (Button) findViewById(R.id.save);
		bindSaveButton();
		
		/** 添加每一页视图 */
		pageViews.add(pageView1);
		pageViews.add(pageView2);
		pageViews.add(pageView3);
		pageViews.add(pageView4);
		
		viewPager.setAdapter(pagerAdapter);
	}
	
  public void setupList1() {  	
  	List<Map<String, String>> data1 = new ArrayList<Map<String, String>>();
		// Only the first five rows become visible list entries, while the adapter still receives
		// the full raw, label and icon arrays. With 7 rows of type 1, the list shows rows 0 to 4.
		for (int index = 0; index < names1.length; index++) {
			if (index >=0 && index <5) {
				Map<String, String> map1 = new HashMap<String, String>();
				map1.put("key1", names1[index]);			
				data1.add(map1);
			}
		}
			listAdapter1 = new TrackAdapter(this, R.layout.musiclist,data1,new String[] { "key1" }, 
					new int[] { R.id.music },config,this);
			listAdapter1.setTrackIds(rawIds1);
			listAdapter1.setLabels(ids1);
			listAdapter1.setIntroductions(introduces1);
			// The tag base is the category number (1 to 4 across the setupList methods), which
			// lets TrackAdapter tell the four lists apart.
			listAdapter1.setTagBase(1);
			// Building the first list resets the shared static selectedIndex to 0.
			selectedIndex = 0;
			listAdapter1.notifyDataSetChanged();
			listAdapter1.setLevels(iconIds1);
			listAdapter1.setOffsets(ifIconIds1);           
			listView1.setAdapter(listAdapter1);
  }	

  public void setupList2() {  	
  	List<Map<String, String>> data2 = new ArrayList<Map<String, String>>();
  	

			// Unlike list 1, lists 2 to 4 show every row their category returned.
			for (int index = 0; index < names2.length; index++) {
				Map<String, String> map2 = new HashMap<String, String>();
				map2.put("key1", names2[index]);			
				data2.add(map2);						
			}
			
			listAdapter2 = new TrackAdapter(this, R.layout.musiclist,data2,new String[] { "key1" }, 
					new int[] { R.id.music },config,this);
			listAdapter2.setTrackIds(rawIds2);
			listAdapter2.setLabels(ids2);
			listAdapter2.setTagBase(2);
			listAdapter2.setLevels(iconIds2);
			listAdapter2.setOffsets(ifIconIds2);
			listView2.setAdapter(listAdapter2);
  }		

  public void setupList3() {  	
  	List<Map<String, String>> data3 = new ArrayList<Map<String, String>>();
			for (int index = 0; index < names3.length; index++) {
				Map<String, String> map3 = new HashMap<String, String>();
				map3.put("key1", names3[index]);			
				data3.add(map3);		
			}
			listAdapter3 = new TrackAdapter(this, R.layout.musiclist,data3,new String[] { "key1" }, 
					new int[] { R.id.music },config,this);
			listAdapter3.setTrackIds(rawIds3);
			listAdapter3.setLabels(ids3);
			listAdapter3.setTagBase(3);
			listAdapter3.setLevels(iconIds3);
			listAdapter3.setOffsets(ifIconIds3);
			listView3.setAdapter(listAdapter3);
  }		

  public void setupList4() {  	
  	List<Map<String, String>> data4 = new ArrayList<Map<String, String>>();
			for (int index = 0; index < names4.length; index++) {
				Map<String, String> map4 = new HashMap<String, String>();
				map4.put("key1", names4[index]);			
				data4.add(map4);						
			}
			listAdapter4 = new TrackAdapter(this, R.layout.musiclist,data4,new String[] { "key1" }, 
					new int[] { R.id.music },config,this);
			listAdapter4.setTrackIds(rawIds4);
			listAdapter4.setLabels(ids4);
			listAdapter4.setTagBase(4);
			listAdapter4.setLevels(iconIds4);
			listAdapter4.setOffsets(ifIconIds4);
			listView4.setAdapter(listAdapter4);
  }		
  
	/**
	 * Reads every type-1 row into parallel arrays indexed by row order: display names,
	 * introductions, string ids, and the resource ids resolved from the row's "file" value.
	 * loadCategory2 to loadCategory4 follow the same steps for types 2 to 4, without
	 * introductions.
	 */
	public void loadCategory1(){			
			dbHelper = new DBHelper(this);
		if (dbHelper != null) {			
			// dbHelper was just constructed, so this test always passes, and the query runs every
			// time.
			cursor = dbHelper.queryByField("audio", audioColumns, "type", "1");
		}
		if (cursor != null) {
			cursor.moveToFirst();        			
			names1 = new String[cursor.getCount()];		
			introduces1 = new String[cursor.getCount()];
			rawIds1 = new int[cursor.getCount()];
			iconIds1 = new int[cursor.getCount()];
			ifIconIds1 = new int[cursor.getCount()];
			String[] files = new String[cursor.getCount()];
			ids1 = new String[cursor.getCount()];
			for (int index = 0; index < cursor.getCount(); index++) {								
				files[index] = cursor.getString(cursor.getColumnIndexOrThrow("file"));
				names1[index] = cursor.getString(cursor.getColumnIndexOrThrow("name"));				
				ids1[index] = cursor.getString(cursor.getColumnIndexOrThrow("id"));	
				introduces1[index] = cursor.getString(cursor.getColumnIndexOrThrow("introduce"));
				Resources res = getResources();				
				// getIdentifier returns 0 when no raw resource has that name, so that slot keeps
				// the default 0 from the new int array.
				int fileId = res.getIdentifier(MixingActivity.this.getPackageName() +":raw/"+ files[index],null,null);				
				if (fileId > 0) {
					rawIds1[index] = fileId;
				}
				// The icon names are the file name plus "i" and plus "if"; for a file "abc", it
				// looks up drawables "abc" + "i" and "abc" + "if".
				int imageId = res.getIdentifier(MixingActivity.this.getPackageName() +":drawable/"+ files[index]+"i",null,null);
				if (imageId > 0) {
					iconIds1[index] = imageId;
				}
				int imageId2 = res.getIdentifier(MixingActivity.this.getPackageName() +":drawable/"+ files[index]+"if",null,null);
				if (imageId2 > 0) {
					ifIconIds1[index] = imageId2;
				}
				// Moving only when the cursor is not on the last row keeps it on a valid row; each
				// loop step reads the current row once.
				if (!cursor.isLast()) {
					cursor.moveToNext();
				}
			}
		}		
		dbHelper.close();
		cursor.close();
	}	
	
	public void loadCategory2(){			
			dbHelper = new DBHelper(this);
		if (dbHelper != null) {			
			cursor = dbHelper.queryByField("audio", audioColumns, "type", "2");
		}
		if (cursor != null) {
			cursor.moveToFirst();        			
			names2 = new String[cursor.getCount()];						
			rawIds2 = new int[cursor.getCount()];
			iconIds2 = new int[cursor.getCount()];
			ifIconIds2 = new int[cursor.getCount()];
			String[] files = new String[cursor.getCount()];
			ids2 = new String[cursor.getCount()];
			for (int index = 0; index < cursor.getCount(); index++) {								
				files[index] = cursor.getString(cursor.getColumnIndexOrThrow("file"));
				names2[index] = cursor.getString(cursor.getColumnIndexOrThrow("name"));				
				ids2[index] = cursor.getString(cursor.getColumnIndexOrThrow("id"));					
				Resources res = getResources();				
				int fileId = res.getIdentifier(MixingActivity.this.getPackageName() +":raw/"+ files[index],null,null);				
				if (fileId > 0) {
					rawIds2[index] = fileId;
				}
				int imageId = res.getIdentifier(MixingActivity.this.getPackageName() +":drawable/"+ files[index]+"i",null,null);
				if (imageId > 0) {
					iconIds2[index] = imageId;
				}
				int imageId2 = res.getIdentifier(MixingActivity.this.getPackageName() +":drawable/"+ files[index]+"if",null,null);
				if (imageId2 > 0) {
					ifIconIds2[index] = imageId2;
				}
				if (!cursor.isLast()) {
					cursor.moveToNext();
				}
			}
		}		
		dbHelper.close();
		cursor.close();
	}		

	public void loadCategory3(){			
			dbHelper = new DBHelper(this);
		if (dbHelper != null) {			
			cursor = dbHelper.queryByField("audio", audioColumns, "type", "3");
		}
		if (cursor != null) {
			cursor.moveToFirst();        			
			names3 = new String[cursor.getCount()];						
			rawIds3 = new int[cursor.getCount()];
			iconIds3 = new int[cursor.getCount()];
			ifIconIds3 = new int[cursor.getCount()];
			String[] files = new String[cursor.getCount()];
			ids3 = new String[cursor.getCount()];
			for (int index = 0; index < cursor.getCount(); index++) {								
				files[index] = cursor.getString(cursor.getColumnIndexOrThrow("file"));
				names3[index] = cursor.getString(cursor.getColumnIndexOrThrow("name"));				
				ids3[index] = cursor.getString(cursor.getColumnIndexOrThrow("id"));					
				Resources res = getResources();				
				int fileId = res.getIdentifier(MixingActivity.this.getPackageName() +":raw/"+ files[index],null,null);				
				if (fileId > 0) {
					rawIds3[index] = fileId;
				}
				int imageId = res.getIdentifier(MixingActivity.this.getPackageName() +":drawable/"+ files[index]+"i",null,null);
				if (imageId > 0) {
					iconIds3[index] = imageId;
				}
				int imageId2 = res.getIdentifier(MixingActivity.this.getPackageName() +":drawable/"+ files[index]+"if",null,null);
				if (imageId2 > 0) {
					ifIconIds3[index] = imageId2;
				}
				if (!cursor.isLast()) {
					cursor.moveToNext();
				}
			}
		}		
		dbHelper.close();
		cursor.close();
	}	

	public void loadCategory4(){			
			dbHelper = new DBHelper(this);
		if (dbHelper != null) {			
			cursor = dbHelper.queryByField("audio", audioColumns, "type", "4");
		}
		if (cursor != null) {
			cursor.moveToFirst();        			
			names4 = new String[cursor.getCount()];						
			rawIds4 = new int[cursor.getCount()];
			iconIds4 = new int[cursor.getCount()];
			ifIconIds4 = new int[cursor.getCount()];
			String[] files = new String[cursor.getCount()];
			ids4 = new String[cursor.getCount()];
			for (int index = 0; index < cursor.getCount(); index++) {								
				files[index] = cursor.getString(cursor.getColumnIndexOrThrow("file"));
				names4[index] = cursor.getString(cursor.getColumnIndexOrThrow("name"));				
				ids4[index] = cursor.getString(cursor.getColumnIndexOrThrow("id"));	
				Resources res = getResources();				
				int fileId = res.getIdentifier(MixingActivity.this.getPackageName() +":raw/"+ files[index],null,null);				
				if (fileId > 0) {
					rawIds4[index] = fileId;
				}
				int imageId = res.getIdentifier(MixingActivity.this.getPackageName() +":drawable/"+ files[index]+"i",null,null);
				if (imageId > 0) {
					iconIds4[index] = imageId;
				}
				int imageId2 = res.getIdentifier(MixingActivity.this.getPackageName() +":drawable/"+ files[index]+"if",null,null);
				if (imageId2 > 0) {
					ifIconIds4[index] = imageId2;
				}
				if (!cursor.isLast()) {
					cursor.moveToNext();
				}
			}
		}		
		dbHelper.close();
		cursor.close();
	}		
			
	/**
	 * Needs idsText and volumesText to hold at least trackCount comma-separated numbers; fewer
	 * entries throw ArrayIndexOutOfBoundsException, and non-numeric ones throw
	 * NumberFormatException.
	 */
	public void parseSelection() {
			audioIds = new int[trackCount];
			volumeValues = new float[trackCount];
			String[] editAudioIds = new String[trackCount];
			String[] editVolumes = new String[trackCount];
			String[] ids_array = idsText.split(",");
			String[] volumes_array = volumesText.split(",");
			for (int index = 0; index < trackCount; index++) {
				System.out.println("kkkk:" + ids_array[index] + "  " + index);
				audioIds[index] = Integer.parseInt(ids_array[index]);
				volumeValues[index] = Float.parseFloat(volumes_array[index]);				
			}
			// nextId is one more than the first id in the list; for idsText "7,3", audioIds
			// becomes {7,3} and nextId becomes 8.
			nextId = Integer.parseInt(ids_array[0]) + 1;
	}
	
	public void bindSaveButton(){		
		saveButton.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				// The button background changes right away as press feedback; the else branch sets
				// it to a different image when the check fails.
				saveButton.setBackgroundResource(R.drawable.mix222);				 
				//判断音量和音频
				if (config.trackVolumes[1] >= 0 || config.trackVolumes[2] >= 0 || config.trackVolumes[3] >= 0 || config.trackVolumes[4] >= 0) {
				// The settings screen opens 200 ms later with request code 0, carrying the current
				// pager page and, in edit mode, the arrays read by readEditIntent.
				new Handler().postDelayed(new Runnable() {    
					public void run(){
						Intent intent = new Intent();
						intent.setClass(MixingActivity.this, MixSettingActivity.class);
						intent.putExtra("page", viewPager.getCurrentItem());
						if (editMode) {
							intent.putExtra("edit", true);
							intent.putExtra("audio_id", editAudioIds);
							intent.putExtra("type", editTypes);
							intent.putExtra("volume", editVolumes);
						}
						startActivityForResult(intent, 0);
					}
				}, 200);				
			} else {
				showSelectAudioToast();
				saveButton.setBackgroundResource(R.drawable.mix333);
				
			}
			}
		});
	}
	
@Override
protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
	
	super.onActivityResult(requestCode, resultCode, intent);
	// Result code 1 from the settings screen makes this screen report RESULT_OK to its own caller
	// and close after a 200 ms delay. The request code is not checked.
	if (resultCode == 1) {
		new Handler().postDelayed(new Runnable() {    
		public void run(){    
			setResult(RESULT_OK, null);
			finish();
			
		}    
		}, 200);    		
	}
}

	public void showMaxBackgroundToast() {
		Toast.makeText(MixingActivity.this, "最多一个双声拍加五个背景音", Toast.LENGTH_SHORT).show();	
	}
	
	public void showSelectAudioToast() {
		Toast.makeText(MixingActivity.this, "请选择一个音频", Toast.LENGTH_SHORT).show();	
	}
	
	public void showMustSelectToast() {
		Toast.makeText(MixingActivity.this, "必须选择一个双声拍", Toast.LENGTH_SHORT).show();	
	}
	
  /**
   * Lists MediaStore audio whose DATA path starts with the external storage path plus "/Download",
   * sorted by title key. When storage is not mounted, the prefix becomes the text "null/Download".
   */
  private static void loadDownloadedMusic(Context context,Activity activity) {	  
		String Sdcard_path = getExternalStoragePath()+"/Download";
		String whereClause = MediaStore.Audio.Media.DATA + " like '"+ Sdcard_path + "%'";

		mediaCursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, queryColumns,whereClause, 
				null, MediaStore.Audio.Media.TITLE_KEY);
		
		// With no cursor or no rows it returns early, so the static media arrays keep whatever an
		// earlier call stored in them.
		if (mediaCursor == null|| mediaCursor.getCount() == 0) {
			return;
		}
		mediaCursor.moveToFirst();		
		mediaIds = new int[mediaCursor.getCount()];
		mediaTitles = new String[mediaCursor.getCount()];
		mediaFilePaths = new String[mediaCursor.getCount()];		
		
		for (int index = 0; index < mediaCursor.getCount(); index++) {								
			mediaIds[index] = mediaCursor.getInt(3);
			mediaTitles[index] = mediaCursor.getString(0);				
			mediaFilePaths[index] = mediaCursor.getString(5);	
			mediaCursor.moveToNext();
		}
		
		List<Map<String, String>> data1 = new ArrayList<Map<String, String>>();
		
		for (int index = 0; index < mediaCursor.getCount(); index++) {
				Map<String, String> map1 = new HashMap<String, String>();
				map1.put("key1", mediaTitles[index]);			
				data1.add(map1);						
		}
		return;	
}
  
  /**
   * The index refers to the arrays filled by loadDownloadedMusic, so that method must have run and
   * which must be within its row count.
   */
  public static void deleteFile(int which) {
	  File file = new File(mediaFilePaths[which]);
	  file.delete();
  }
  
  private static void deleteMediaRecord(int which ,Context context){
	  // Removes the MediaStore row by its _ID; deleteFile only removes the file from disk, so both
	  // are needed to keep the index in step.
	  context.getContentResolver().delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "_id=" + mediaIds[which], null);

  }
  
  
	/**
	 * Builds a confirm dialog; OK runs deleteClick for the given index, and Cancel has no
	 * listener, so it only dismisses the dialog.
	 */
	public static void  showDeleteDialog(int which, Context context, Activity activity) {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(R.string.dialog_title_sure_delete_music)
		.setPositiveButton(R.string.btn_ok,new deleteClick(activity,which,context))
		.setNegativeButton(R.string.btn_cancel, null);
	    AlertDialog alert = builder.create();
	    alert.show();
	}
	
	/**
	 * Carries the chosen row index, the activity and the context from showDeleteDialog into the OK
	 * handler.
	 */
	private static class deleteClick implements DialogInterface.OnClickListener{		
		
		int i;
		Activity activity;
		Context context;
		
		public deleteClick(Activity activity, int which, Context context) {
			i = which;
			this.activity = activity;
			this.context = context;
		}

		@Override
		public void onClick(DialogInterface arg0, int arg1) {
			deleteFile(i);			
			deleteMediaRecord(i,context);			
			loadDownloadedMusic(context, activity);
		}
	}
		
	@Override
	public void onPageScrolled(int position, float positionOffset,int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int item) {
	}

	@Override
	public void onPageSelected(int item) {
		setCurrentPage(item);
	}	
	
	@Override
	public void onDestroy() {
		stopAllPlayers();
		// A newer instance replaces currentActivity in onCreate, so an older instance being
		// destroyed does not release the players the newer one is using.
		if (currentActivity == this) {
			releasePlayers();
		}
		super.onDestroy();
	}

	/**
	 * Releases each shared player and nulls all six fields, so later null-checked calls such as
	 * stopAllPlayers skip them.
	 */
	private void releasePlayers() {
		MediaPlayer[] players = {mainPlayer, musicPlayer1, musicPlayer2, musicPlayer3, musicPlayer4, musicPlayer5};
		for (MediaPlayer player : players) {
			if (player != null) {
				player.release();
			}
		}
		mainPlayer = musicPlayer1 = musicPlayer2 = musicPlayer3 = musicPlayer4 = musicPlayer5 = null;
	}

	/**
	 * Besides stopping each existing player, it resets the shared selection counters so the next
	 * pick starts at zero.
	 */
	public void stopAllPlayers() {
		if (mainPlayer!=null) {
			mainPlayer.stop();
		}
		if (musicPlayer1!=null) {
			musicPlayer1.stop();
		}
		if (musicPlayer2!=null) {
			musicPlayer2.stop();
		}
		if (musicPlayer3!=null) {
			musicPlayer3.stop();
		}
		if (musicPlayer4!=null) {
			musicPlayer4.stop();
		}
		if (musicPlayer5!=null) {
			musicPlayer5.stop();
		}
		selectedIndex =0;
		config.selectedCount = 0;
	}
	
	@Override
	public void finish() {
		onDestroy();
		super.finish();
	}
  
	private void setCurrentPage(int item) {
		// Out-of-range pages and the page already shown are ignored. Moving from page 0 to page 2
		// enables dot 0, disables dot 2 and sets currentPage to 2.
		if (item < 0 || item > indicatorCount-1 || currentPage == item) {
			return;
		}		
		indicators[currentPage].setEnabled(true);
		indicators[item].setEnabled(false);
		currentPage = item;
	}
	
	/**
	 * Returns null when external storage is not mounted.
	 */
	public static String getExternalStoragePath() {
		// 获取外存目录
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED);
		String dir = null;
		if (sdCardExist) {
			dir = Environment.getExternalStorageDirectory().toString();
		}
		return dir;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		event.getAction();
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent e) {
		// The back key resets the selection index and finishes here, with the same transition as
		// the back icon, and then still passes the key on to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			selectedIndex =0;
			finish();
		}
		return super.onKeyDown(keyCode, e);
	}
}
