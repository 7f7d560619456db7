/*
 * Builds the list of the user's custom mixes for selection and shows it in a ListView. onCreate
 * calls loadData first, and only then initView. This order matters because loadMixes fills
 * `items`, and the MixAdapter is then built over that same list. loadMixes reads every row of
 * mix_custom and drops mixes whose sync record is deleted or belongs to another member. It also
 * filters on the type and status of each mix's first audio, then converts the kept maps into
 * MyMixSound items. Item clicks go to SelectSoundItemClickListener and the back button to
 * SelectMixCloseListener.
 */
package com.garberia.hypnotherapist.fourm;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.fourm.adapter.MixAdapter;
import com.garberia.hypnotherapist.fourm.model.MyMixSound;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.dbhelp.DBHelper;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择声音活动
 */
public class SelectMixActivity extends BaseActivity{

	int exitMode;

	private ListView listView; // mix列表控件
	private MixAdapter adapter; // 适配器
	private String logTag="aTest::SelectSoundActivity";
	/**
	 * Each map holds the keys id, name, icon and type. It also holds iconUrl when a sync row
	 * exists. The maps are filled by loadMixes and then copied into items.
	 */
	private ArrayList<HashMap<String, String>> mixList;// mix列表

	public SelectMixActivity() {
		mixList = new ArrayList<HashMap<String, String>>();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_sound_layout);
		loadData();// 加载数据
		initTitleBar();// 初始化标题栏
		initView();// 初始化控件
		
	}

	protected void loadData() {
		loadMixes();
		Log.e(logTag,"arrayList"+mixList.size());
		Log.e(logTag,"arrayList"+mixList.toString());
	}

	@Override
	protected void initTitleBar() {
		super.initTitleBar();
		TitleBarUtil.setCommonTitle(activity, R.string.title_select_sound);
		TitleBarUtil.setLeftImageButton(activity, R.drawable.back_comm).setOnClickListener(new SelectMixCloseListener(this));
		findViewById(R.id.title_line).setVisibility(View.VISIBLE);
		findViewById(R.id.titlebar).setBackgroundColor(getResources().getColor(R.color.title_bar_comm));
	}

	protected void initView() {
		listView = (ListView) findViewById(R.id.lv_select_sound);
		listView.setDivider(null);
		// The adapter shares the items list that loadMixes has already filled, so loadData must
		// run before this method.
		adapter = new MixAdapter(SelectMixActivity.this,items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener( new SelectSoundItemClickListener(this) );
	}
	/**
	 * These are the MyMixSound rows shown by the list. They are built from mixList at the end of
	 * loadMixes.
	 */
	List<MyMixSound> items=new ArrayList<MyMixSound>();
	/**
	 * 加载所有自定义混合(过滤)
	 */
	private void loadMixes() {
		DBHelper dbHelper = new DBHelper(context);
		Cursor cursor = dbHelper.queryAll("mix_custom", new String[] { "id", "name", "icon" });
		try {
			while (cursor.moveToNext()) {
				HashMap<String, String> hashMap = new HashMap<String, String>();
				// Looks up the type-0 sync row for this mix id, and only its first row is read. A
				// mix with no sync row skips the deleted and member checks and goes on to the
				// later filters.
				Cursor c = dbHelper.queryByMixAndType("mix_audio_sync", 0, cursor.getInt(cursor.getColumnIndexOrThrow("id")));
				if (c.getCount() > 0) {
					c.moveToFirst();
					int isDeleted = c.getInt(c.getColumnIndexOrThrow("is_deleted"));
					int memberId = c.getInt(c.getColumnIndexOrThrow("memberId"));
					// A mix is skipped when its sync record is marked deleted (1). It is also
					// skipped when its memberId differs from the member stored in AppPreferences.
					// The inner cursor is closed before continuing to avoid leaving it open.
					if (isDeleted == 1 || memberId != AppPreferences.getMemberId(context)) {
						c.close();
						continue;
					}
					Log.v("MixFragment:loadData", "iconUrl::" + c.getString(c.getColumnIndexOrThrow("icon_url")));
					hashMap.put("iconUrl", c.getString(c.getColumnIndexOrThrow("icon_url")));
				}
				c.close();
				hashMap.put("id", cursor.getString(cursor.getColumnIndexOrThrow("id")));
				hashMap.put("name", cursor.getString(cursor.getColumnIndexOrThrow("name")));
				
				String icon = cursor.getString(cursor.getColumnIndexOrThrow("icon"));
				// A null, empty or literal "null" icon falls back to the icon stored for the mix
				// in mix_audio_custom.
				if (icon == null || icon.equals("") || icon.equals("null")) {
					icon = dbHelper.queryIconByMix("mix_audio_custom", hashMap.get("id"));
				}
				hashMap.put("icon", icon);

				String type = dbHelper.queryTypeByMix("mix_audio_sync", hashMap.get("id"));
				
				// Sync type "0" becomes -1 and "1" becomes 4, and other values pass through
				// unchanged. A non-numeric or null type throws in the next steps. The catch below
				// swallows that and ends the whole scan, keeping the mixes already added.
				if (type.equals("0")) {
					type = String.valueOf(-1);
				} else if (type.equals("1")) {
					type = String.valueOf(4);
				}
				int mtype = Integer.valueOf(type);
				hashMap.put("type", type);

				int audio_id = Integer.valueOf(hashMap.get("id"));
				// Only the first audio of the mix decides its audio type and status.
				String sondid = loadAudioId(audio_id,dbHelper);
				
				int t= loadAudioType(sondid,dbHelper);
				int s =	loadAudioStatus(sondid,dbHelper);
				
				// Worked cases. t=0, s=4 and mtype=-1 are added, while t=0, s=4 and mtype=4 are
				// only logged. t=0 with s=2 is dropped. t=1 with mtype=-1 is added, but t=10 (no
				// audio_new match) or mtype=4 is dropped.
				if(t==0){
					if(s==3||s==4||s==5||s==11){
						if(mtype==-1){
							Log.e(logTag, "1name"+hashMap.get("name"));
							mixList.add(hashMap);
						}else if(mtype==4){
							Log.e(logTag, "2name"+hashMap.get("name"));
						}
					}else{
						Log.e(logTag, "3name"+hashMap.get("name"));
					}
				}else{
					Log.e(logTag, "4name"+hashMap.get("name"));
					Log.e(logTag, "type"+t);
					Log.e(logTag, "status"+s);
					Log.e(logTag, "mtype = "+mtype);
					Log.e(logTag, "hashMap"+hashMap.toString());
					if(t!=10&&mtype!=4){
						mixList.add(hashMap);
					}
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			dbHelper.close();
		}
		
	    // A non-numeric id makes Integer.valueOf throw, which silently stops the conversion. Items
	    // built before it are kept.
	    try {
	    	for(int i=0;i<mixList.size();i++)
			{
				MyMixSound mixSound=new MyMixSound();
				HashMap<String, String> map=  mixList.get(i);
				mixSound.setName(map.get("name"));
				mixSound.setId(Integer.valueOf(map.get("id")));
				mixSound.setIcon(map.get("icon"));	
				mixSound.setUrlIcon(map.get("iconUrl"));
				items.add(mixSound);
			}
		} catch (Exception e) {
		}
	    if(items!=null){
	    	items.size();
	    }
	}
	/**
	 * Returns audio_id from the first mix_audio_custom row of the mix. If the mix has no rows,
	 * reading the unpositioned cursor throws, and loadMixes catches that.
	 */
	private String loadAudioId(int id,DBHelper dbHelper){
		DBHelper db = new DBHelper(context);
		Cursor c = db.queryByField("mix_audio_custom", new String[]{"audio_id,volume"}, "mix_id", id);
		c.moveToNext();
		String audioId = c.getString(c.getColumnIndexOrThrow("audio_id"));
		if (c != null) {
			c.close();
		}
		return audioId;
	}
	/**
	 * The cursor is walked to the end, so the type of the last row matched by queryByFieldOr on
	 * audioId/localId wins. The result is 10 when nothing matches.
	 */
	private int loadAudioType(String id,DBHelper dbHelper){
		DBHelper db = new DBHelper(context);
		Cursor c = db.queryByFieldOr("audio_new", "audioId", "localId", id );
		int audioType=10;
		while (c.moveToNext()) {
			audioType = c.getInt(c.getColumnIndexOrThrow("type"));
		}
		if (c != null) {
			c.close();
		}
		return audioType;
	}
	/**
	 * Works the same way as loadAudioType but reads status. It defaults to 10 when no audio_new
	 * row matches.
	 */
	private int loadAudioStatus(String id,DBHelper dbHelper){
		DBHelper db = new DBHelper(context);
		Cursor c = db.queryByFieldOr("audio_new", "audioId","localId", id );
		int status=10;
		while (c.moveToNext()) {
			status = c.getInt(c.getColumnIndexOrThrow("status"));
		}
		if (c != null) {
			c.close();
		}
		return status;
	}
	/**
	 * Only type -1 is checked, and every other type returns true. For each audio of the mix, the
	 * first audio_new row with type 0 decides the result: false if its path is null, true
	 * otherwise. Rows of other types are skipped, and true is returned if none has type 0.
	 */
	private boolean checkAudioPath(int type, int mixId, String audioId) {
		if (type == -1) {
			int iAudioId = 0;
			if (audioId != null) {
				iAudioId = Integer.parseInt(audioId);
			}
			DBHelper dbHelper = new DBHelper(context);
			Cursor c = dbHelper.queryByField("mix_audio_custom", new String[]{"audio_id"}, "mix_id", mixId);
			while(c.moveToNext()){
				String audioIdOrLocalId=c.getString(c.getColumnIndexOrThrow("audio_id"));
				Log.e(logTag, "audioIdOrLocalId"+audioIdOrLocalId);
				Cursor d = dbHelper.queryAudioOrLocalAll("audio_new","type , path" ,audioIdOrLocalId);
				d.moveToFirst();
				if (d.getInt(d.getColumnIndexOrThrow("type"))==0) {
					if (d.getString(d.getColumnIndexOrThrow("path"))==null) {
						d.close();
						c.close();
						dbHelper.close();
						return false;
					}
					d.close();
					c.close();
					dbHelper.close();
					return true;
				}else {
					d.close();
				}
			}
			c.close();
			dbHelper.close();
		}
		return true;
	}

}
