/*
 * Shows a paged list of shared mix saves fetched as JSON from the server, and lets the user
 * preview one or download it into the local database, overwriting a local save of the same name.
 * onCreate hides the global player controls and shows a progress dialog. After 500 ms it builds
 * the footer, fetches page one, wires the buttons and closes the dialog; finish shows the controls
 * again. getFromServer copies the page and total values from each reply into fields, and the
 * load-more footer reads them to decide when to remove itself. Tapping a row copies that item's
 * fields into instance fields that the dialog callbacks read later. The download callback also
 * fills the shared Step fileMusic/fileVolume slots before writing them to the mix_share and
 * mix_audio_share tables.
 */
package com.garberia.hypnotherapist.activity;

import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garberia.hypnotherapist.util.web.CheckNetwork;
import com.garberia.hypnotherapist.MusicPlayer;
import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.absleep.Step;
import com.garberia.hypnotherapist.dao.DBHelper;
import com.garberia.hypnotherapist.entity.SuperhypnotistSave;
import com.garberia.hypnotherapist.util.dialog.CustomDialog;
import com.garberia.hypnotherapist.util.HttpUtil;
import com.garberia.hypnotherapist.util.ProgressDialogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareList extends ListActivity{
	private ListView shareList;		 			//列表
	private TextView loadMoreButton;     		//列表“更多”按钮
	private View loadMoreView;     				//列表“更多”按钮XML布局
	/**
	 * Current page; each successful reply overwrites it with the page number the server reports.
	 */
	private int page = 1;       				//当前页
	/**
	 * Total pages as reported by the server; while it is 0 the removal checks never drop the
	 * footer.
	 */
	private int total = 1;       				//总页数
	private int row = 10;       				//每页多少条数据
	/**
	 * The same list object is handed to the adapter through setList, so addAll followed by
	 * notifyDataSetChanged shows new rows.
	 */
	private ArrayList<SuperhypnotistSave> allResoult;	//列表数据
	private Handler handler = new Handler();
	private Button returnC;
	private Button chat;
	private Button back;
	/**
	 * getFromServer both writes and returns this field, so when parsing throws it returns whatever
	 * the previous call left, or null before any reply.
	 */
	private JSONArray array;
	private String parentUrl;					//服务器路径	
	private Bundle bundle;
	/**
	 * Set to 1 when the launching Intent carried any extras; the back button and back key then
	 * make NewTopic.newTopicLL visible again.
	 */
	private int fromNewTopic;					//判断上个页面是否是newTopic
	public static int[] musicWareHouse;
	public static MusicPlayer musicPlayer;
	private Step config;	
	private String volume;
	private String name;
	private String[] name1;
	private String music;
	private String bg;
	/**
	 * Starts as the tapped item's server id; the download scan replaces it with the local row id
	 * when a local save has the same name, and the overwrite branch uses it as the mix_share key.
	 */
	private int saveId;
	private String sharename;
	/**
	 * True when no preview is playing; the preview button toggles it, and the exit paths release
	 * playback when it is false.
	 */
	private Boolean start;
	private DBHelper dbHelper;
	private ShowAdapterSave adapter;
	
	private static String[] audioKeys = new String[] {"file", "id", "introduce", "type", "name"};
	/**
	 * Columns read from mix_share when checking for a local save with the same name.
	 */
	private String[] mixKeys = new String[] {"id", "name", "icon"};  // 表
	/**
	 * Opened on each row tap; finish closes it together with dbHelper.
	 */
	private Cursor tbcursor;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sharelist);
		config = ((Step)getApplicationContext());
		// Six mix slots, where an empty name marks an unused slot and -1 marks an unset volume;
		// the download handler resets them the same way before filling them.
		config.fileMusic = new String[] {"","","","","",""};
		config.fileVolume = new float[] {-1,-1,-1,-1,-1,-1};
		 start = true;
		dbHelper = new DBHelper(this);
		adapter  = new ShowAdapterSave(this);
		//隐藏播放控件
		if(MusicPlayer.mPlayButton != null){
			MusicPlayer.mPlayButton.setVisibility(View.GONE);
			MusicPlayer.mLeftButton.setVisibility(View.GONE);
			MusicPlayer.mRightButton.setVisibility(View.GONE);
			MusicPlayer.mSeekBar.setVisibility(View.GONE);
			CoverActivity.timeAndAlarm.setVisibility(View.INVISIBLE);
		}
		//接收上一页的值（判断是否是newTopic过来的int值）
		bundle = this.getIntent().getExtras();
		// Any extras at all count as coming from NewTopic; their content is never read.
		if(bundle != null){
			fromNewTopic = 1;
		}
		// Setup and the first network fetch run on the main thread after 500 ms, so the progress
		// dialog shown just below appears first. initFooter must run before showList, which adds
		// loadMoreView, and loadButton must run before the two methods that use the buttons.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				parentUrl = (String) getText(R.string.url);
				allResoult = new ArrayList<SuperhypnotistSave>();
				initFooter();
				showList();
				// 加载button类
				loadButton();
				// 加载touch事件
				loadTouchListener();
				// 加载onClick事件
				loadListener();
				ProgressDialogUtil.close(); // 关闭 ProgressDialog
			}
		}, 500L);
		ProgressDialogUtil.show(ShareList.this);
	}
	/**
	 * 加载按钮类
	 */
	public void loadButton() {
		returnC = (Button) findViewById(R.id.returnC);
		chat = (Button) findViewById(R.id.chat);
		back = (Button) findViewById(R.id.back);
	}
	/**
	 * 加载TouchListener事件
	 */
	private void loadTouchListener() {
		listenerTouch(returnC);
		listenerTouch(chat);
		listenerTouch(back);
	}
	/**
	 * 加载OnClick事件
	 */
	public void loadListener() {
		returnC.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ShareList.this , CoverActivity.class);
				startActivity(intent);
				finish();
			}
		});
		
		chat.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ShareList.this , Chat.class);
				startActivity(intent);
				finish();
			}
		});
		
		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(fromNewTopic == 1){
					NewTopic.newTopicLL.setVisibility(View.VISIBLE);
				}
				finish();
			}
		});
	}
	/**
	 * 布局列表
	 */
	private void initFooter() {
		// Also keeps the ListView in shareList, which both footer-removal checks use.
		shareList = getListView();
		loadMoreView = getLayoutInflater().inflate(R.layout.loadmoresharelist, null);		//加载列表
		loadMoreButton = (TextView) loadMoreView.findViewById(R.id.loadMoreButton);			
		loadMoreButton.setText("查看更多");
		loadMoreButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				loadMoreButton.setText("正在加载中...");
				// Fetches the next page 2 s later on the main thread; page is advanced first, then
				// getFromServer overwrites it with the page the server reports.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						++page;
						array = getFromServer(page, row);	//服务器获得list数据
						//将新获取的数据设置到list中去
						ArrayList<SuperhypnotistSave> temp = SuperHypnotistConvertUtil.addJSONArrayToArrayListSave(array);
						allResoult.addAll(temp);
						adapter.notifyDataSetChanged();
						loadMoreButton.setText("查看更多...");
						// Example with total 3: after page 2 loads, nowPage is 3 and the footer
						// stays; after page 3, nowPage is 4, which is greater than 3, so the
						// footer is removed.
						int nowPage = page + 1;
						if (nowPage > total && total != 0) {
							shareList.removeFooterView(loadMoreView); // 移除footer
						}
					}
				}, 2000L);
			}
		});
	}
	/**
	 * 显示列表
	 */
	private void showList() {
		// Stays null when no network is available, so the list starts empty but still gets its
		// footer.
		JSONArray array = null;
		boolean available = false;
		ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when no network is active, so it is checked before
		// isAvailable is read.
		if (manager.getActiveNetworkInfo() != null) {
			available = manager.getActiveNetworkInfo().isAvailable();
		}
		if (available) {
			array = getFromServer(page, row);
		}
		if (array != null) {
			Log.v("test","showList..............array.length():"+array.length());
			ArrayList<SuperhypnotistSave> temp = SuperHypnotistConvertUtil.addJSONArrayToArrayListSave(array); // 将服务器获得json数据转为list			
			allResoult.addAll(temp);
		}
		// setList must come before setListAdapter because getCount reads the list directly.
		adapter.setList(allResoult);
		// Added before setListAdapter; on older Android versions addFooterView throws once an
		// adapter is set.
		getListView().addFooterView(loadMoreView); // 添加footer
		setListAdapter(adapter);
		int nowPage = page + 1;
		// Removes the footer only when the server reported a single page: with page 1 and total 1,
		// nowPage is 2, which is greater than 1.
		if (total==1&&nowPage > total && total != 0) {
			shareList.removeFooterView(loadMoreView);
		}
	}

	/**
	 * 从服务器得到列表数据
	 */
	private JSONArray getFromServer(int page, int row) {
		try {
			System.out.println("getFromServer");
			StringBuffer url = new StringBuffer();
			url.append(parentUrl + "superhypnotist/listAllSaveNew");
			url.append("?page=" + page);
			url.append("&rows=" + row);
			String body = HttpUtil.queryStringForPost(url.toString());
			if (body != null) {
				Log.v("test","body != null");
				JSONObject jsonObjSplit = new JSONObject(body);
				array = jsonObjSplit.getJSONArray("superHypnotistSaveList");
				// Side effect: these fields now follow the server's values, which the footer logic
				// reads.
				this.page = jsonObjSplit.getInt("page");
				this.total = jsonObjSplit.getInt("total");
			} else {
				Log.v("test","body == null");
				array = new JSONArray();
				CheckNetwork.checkConnectionTimeout(this);
			}
		} catch (Exception e) {
			Log.v("test","e.getMessage():"+e.getMessage());
		}
		return array;
	}
	/**
	 * Stops a preview left playing from an earlier tap, copies the tapped item into fields, and
	 * opens a dialog to download, preview or exit.
	 */
	@Override
	protected void onListItemClick(ListView l, View v, final int position, long id) {
		if(!start){
			ChatContent.musicRelease();
			start = true;
		}
		
		// Reads every local shared save so the download handler can check for a name clash; name1
		// is sized to the row count.
		tbcursor = dbHelper.find("mix_share", mixKeys);
		name1 = new String[tbcursor.getCount()];
		 // These fields, not the position, are what the dialog callbacks below read.
		 name = allResoult.get(position).getSaveName();
		 music = allResoult.get(position).getSaveMusic();
		 saveId=allResoult.get(position).getSaveId();
		 volume=allResoult.get(position).getSaveVolume();
		 sharename=allResoult.get(position).getShareName();
		Log.v("test", volume+sharename+"     "+music+name);
		CustomDialog.Builder alertDialog = new CustomDialog.Builder(this);  
		alertDialog.setMessage("下载"); 
		alertDialog.setTitle("是否下载这个分享?");
		//下载
		alertDialog.setPositiveButton("确定", 
				new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int which) {
				// Asks the server to count a download of this item; its reply does not change what
				// happens next, and JSON errors are only printed.
				try {
					StringBuffer url = new StringBuffer();
					url.append(parentUrl + "superhypnotist/addDownloadNew");
					url.append("?id="+allResoult.get(position).getSaveId());
					String body = HttpUtil.queryStringForPost(url.toString());
					if (body != null) {
						JSONObject json=new JSONObject(body);
						 String message = json.getString("message");
						if (message.equals("SUCCESS")) {
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Scans every local row. A matching name switches to the overwrite path and takes
				// that row's id as saveId; the isLast check keeps the cursor on the last row
				// instead of moving past it.
				Boolean bIsSave = true;
				tbcursor.moveToFirst();
				for(int i = 0 ;i<tbcursor.getCount();i++){
					name1[i] = tbcursor.getString(tbcursor.getColumnIndexOrThrow("name"));	
					if(name.equals(name1[i])){				
						bIsSave = false;
						saveId=tbcursor.getInt(tbcursor.getColumnIndexOrThrow("id"));
					}
					if (!tbcursor.isLast()) {						
						tbcursor.moveToNext();
					}
				}
				config.fileMusic = new String[] {"","","","","",""};
				config.fileVolume = new float[] {-1,-1,-1,-1,-1,-1};
				// Example: music "a,b" and volume "50,80" give slots a, b and four empty names,
				// with volumes 0.5, 0.8 and four -1 values; the server's percentages are divided
				// by 100, and there are six slots in all.
				String[] musicName = music.split(",");
					for(int i = 0;i<musicName.length;i++){			
						config.fileMusic[i] = musicName[i];
					}
				String[] newVolume = volume.split(",");
					for(int i=0;i<newVolume.length;i++){
						config.fileVolume[i] = Float.parseFloat(newVolume[i])/100;		
					}
					// New save: inserts a mix_share row, then one mix_audio_share row for each
					// non-empty slot, keyed by the returned id. i reaches 6 only when no slot
					// insert failed, which tells success apart from the break.
					if(bIsSave){
						returnId = dbHelper.InsertOrUpdateSave1("mix_share", null, name, "");
						Boolean[] bIsMixSave = new Boolean[]{true,true,true,true,true,true};		
						int i = 0;
						if(returnId >0){
							for(i = 0;i<6;i++){		
								Log.v("test", "chatcontent"+config.fileMusic[i]);
								if(!config.fileMusic[i].equals("")){
									bIsMixSave[i] = dbHelper.InsertOrUpdateMixSave("mix_audio_share", null, (int)returnId, config.fileMusic[i],config.fileVolume[i]);
								}
								if(!bIsMixSave[i]){
									Toast.makeText(ShareList.this, "保存失败", Toast.LENGTH_SHORT).show();
									break;
								}
							}
							if(i==6){
								Toast.makeText(ShareList.this, "保存成功", Toast.LENGTH_SHORT).show();
								dialog.dismiss();
							}
						}else{
							Toast.makeText(ShareList.this, "保存失败", Toast.LENGTH_SHORT).show();
						}
					}else{
						// Name clash: a second dialog asks before the existing save's audio rows
						// are replaced.
						CustomDialog.Builder alertDialog = new CustomDialog.Builder(ShareList.this); 
						alertDialog.setMessage("是否覆盖");
						alertDialog.setTitle("下载目录已有相同名字的存档");
						//覆盖
						alertDialog.setPositiveButton("覆盖", 
								new DialogInterface.OnClickListener(){
							public void onClick(DialogInterface dialog, int which) {
								// Updates the existing mix_share row by saveId, deletes its old
								// audio rows, then reinserts each non-empty slot; the delete
								// result is only logged.
								returnId = dbHelper.InsertOrUpdateSave1("mix_share", saveId, name, "");
 								Boolean[] bIsMixSave = new Boolean[]{true,true,true,true,true,true};		
								int i = 0;
								if(saveId >0){
									//先删除原存档中的mixAudio值
										if(dbHelper.deleteMixAudio("mix_audio_share",saveId)){
											Log.v("test", "删除存档成功");
										}else{
											Log.v("test", "删除存档失败");
										}
										for(i = 0;i<6;i++){			
											if(!config.fileMusic[i].equals("")){
												bIsMixSave[i] = dbHelper.InsertOrUpdateMixSave("mix_audio_share", null, saveId, config.fileMusic[i],config.fileVolume[i]);
											}
											if(!bIsMixSave[i]){
												Toast.makeText(ShareList.this, "覆盖失败", Toast.LENGTH_SHORT).show();
												break;
											}
										}
										if(i==6){
											Toast.makeText(ShareList.this, "覆盖成功", Toast.LENGTH_SHORT).show();
											dialog.dismiss();
										}else{
											Toast.makeText(ShareList.this, "覆盖失败", Toast.LENGTH_SHORT).show();
										}
								}else{
									Toast.makeText(ShareList.this, "覆盖失败", Toast.LENGTH_SHORT).show();
								}
							}
						});
						alertDialog.setNegativeButton(R.string.exit,
								new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int which) {
									dialog.dismiss();						
								}});
						alertDialog.create().show();
					}
			}
		});	
				//试听
				alertDialog.setNeutralButton("试听", 
						new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface dialog, int which) {
						if(start){
							start = false;
								ChatContent.lyrics(ShareList.this,volume, music);
						}else{
							start = true;
							ChatContent.musicRelease();
						}
					}
				});				
				// Exit releases any preview still playing before closing the dialog.
				alertDialog.setNegativeButton(R.string.exit,
					new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int which) {
						if(!start){
							ChatContent.musicRelease();
						}
						dialog.dismiss();
						
					}
				});
			alertDialog.create().show();
		super.onListItemClick(l, v, position, id);
	}
	/**
	 * Swaps each button's background between its pressed and normal drawable on touch down and up;
	 * returning false leaves the event to the button, so its click listener still fires.
	 */
	private void listenerTouch(View v) {
		v.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {			
				if (v == returnC) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						v.setBackgroundResource(R.drawable.sharelist_returnc_bg_click);
					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						v.setBackgroundResource(R.drawable.sharelist_returnc_bg);
					}
				}
				if (v == chat) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						v.setBackgroundResource(R.drawable.sharelist_chat_bg_click);
					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						v.setBackgroundResource(R.drawable.sharelist_chat_bg);
					}
				}
				if (v == back) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						v.setBackgroundResource(R.drawable.sharelist_back_click);
					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						v.setBackgroundResource(R.drawable.sharelist_back);
					}
				}
				return false;
			}
		});
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key does the same as the back button, then still passes the event on to super.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			if(fromNewTopic == 1){
				NewTopic.newTopicLL.setVisibility(View.VISIBLE);
			}
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onDestroy() {
		ChatContent.musicRelease();

		super.onDestroy();
	}
	
	/**
	 * Local id returned by InsertOrUpdateSave1; the new-save path treats any value above 0 as
	 * success.
	 */
	public long returnId ;
	@Override
	public void finish() {
		// The cursor exists only after a row tap, so dbHelper is closed only in that case too.
		if(tbcursor != null){	
			tbcursor.close();
			dbHelper.close();
		}
		if(!start){
			ChatContent.musicRelease();
		}
		// Re-shows the player controls hidden in onCreate, with the same null check as onCreate.
		if(MusicPlayer.mPlayButton != null){
			MusicPlayer.mPlayButton.setVisibility(View.VISIBLE);
			MusicPlayer.mLeftButton.setVisibility(View.VISIBLE);
			MusicPlayer.mRightButton.setVisibility(View.VISIBLE);
			MusicPlayer.mSeekBar.setVisibility(View.VISIBLE);
			CoverActivity.timeAndAlarm.setVisibility(View.VISIBLE);
		}
		super.finish();
	}
}
