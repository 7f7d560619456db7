/*
 * Lets the user pick one of their saved mixes and hands it back to the calling screen.
 * loadMixItems reads every mix_custom row and joins it with its sync, audio-link and audio_new
 * data from the local database. It drops mixes that are deleted, owned by another member or whose
 * audio fails the type and status checks. The result goes into mixItems and then into mixEntries,
 * which the list adapter and click handler share. Tapping a row returns that MixSound with
 * RESULT_OK and closes the activity.
 */
package com.garberia.hypnotherapist.community;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.community.adapter.MixListAdapter;
import com.garberia.hypnotherapist.community.entity.MixSound;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.data.UserData;
import com.garberia.hypnotherapist.util.dbhelp.DBHelper;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择 mix 界面
 */
public class SelectMixActivity extends BaseActivity{

	/**
	 * Controls
	 * */
	private ListView listView;
	private MixListAdapter adapter;
	/**
	 * TAG
	 * */
	private String tag = "aTest::SelectSoundActivity";
	
	/**
	 * Intermediate per-mix key/value rows built while reading the database, before conversion to
	 * MixSound.
	 */
	private ArrayList<HashMap<String, String>> mixItems = new ArrayList<HashMap<String,String>>();

	/**
	 * Backs the adapter, so list position i is mixEntries.get(i); it must be filled before
	 * initViews creates the adapter.
	 */
	List<MixSound> mixEntries = new ArrayList<MixSound>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_sound_layout);
		
		// Data is loaded first because initViews wraps mixEntries in the adapter right away.
		initData();
		initTitleBar();
		initViews();
	}
	
	@Override
	protected void initData() {
		super.initData();
		loadMixItems();
	}
	
	@Override
	protected void initTitleBar() {
		super.initTitleBar();
		TitleBarUtil.setTitleText(activity, R.string.title_select_sound);
		findViewById(R.id.title_line).setVisibility(View.VISIBLE);
		TitleBarUtil.setTitleBack(activity);
	}
	
	@Override
	protected void initViews() {
		super.initViews();
		listView = (ListView)findViewById(R.id.lv_select_sound);
		listView.setDivider(null);
		adapter = new MixListAdapter(this, mixEntries);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent data = new Intent();
				// The list position indexes mixEntries directly, since the adapter was built on
				// that same list.
				data.putExtra("sound", mixEntries.get(position));
				SelectMixActivity.this.setResult(RESULT_OK, data);
				SelectMixActivity.this.finish();
			}
		});
	
	}
	
	/**
	 * 读取可选的 mix 列表
	 * */
	private void loadMixItems(){
		DBHelper helper = new DBHelper(context);
		Cursor cursor = helper.queryAll("mix_custom", new String[]{"id", "name", "icon"});
		try {
			while(cursor.moveToNext()){
				try {
				HashMap<String, String> hashMap = new HashMap<String, String>();
				// Looks up the sync row for this mix id; a mix with no sync row skips the
				// delete/owner check and gets no iconUrl.
				Cursor syncCursor = helper.queryByMixNumber("mix_audio_sync", cursor.getInt(cursor.getColumnIndexOrThrow("id")));
				if(syncCursor.getCount()>0){
					syncCursor.moveToFirst();
					int deleteCode = syncCursor.getInt(syncCursor.getColumnIndexOrThrow("is_deleted"));
					int memberId = syncCursor.getInt(syncCursor
		                    .getColumnIndexOrThrow("memberId"));
					// Drops mixes flagged deleted or belonging to a member other than the
					// signed-in one; the cursor is closed before continue, since the later close
					// would be skipped.
					if(deleteCode == 1 || memberId!=UserData.getMemberId(context)){
						syncCursor.close();
						continue;
					}
					Log.v("MixFragment:loadData", "iconUrl::"+syncCursor.getString(syncCursor.getColumnIndexOrThrow("icon_url")));
					hashMap.put("iconUrl", syncCursor.getString(syncCursor.getColumnIndexOrThrow("icon_url")));
				}
				syncCursor.close();
				hashMap.put("id", cursor.getString(cursor.getColumnIndexOrThrow("id")));
				hashMap.put("name", cursor.getString(cursor.getColumnIndexOrThrow("name")));
				// icon 为空时从 mix_audio_custom 中取
				String icon = cursor.getString(cursor.getColumnIndexOrThrow("icon"));
				// Treats null, empty and the literal text "null" alike as missing and falls back
				// to the icon stored in mix_audio_custom.
				if(icon == null || icon.equals("") || icon.equals("null")){
					icon = helper.queryIconByMix("mix_audio_custom", hashMap.get("id"));
				}
				hashMap.put("icon", icon);
				// Maps sync type "0" to "-1" and "1" to "4"; any other value passes through
				// unchanged.
				String mtype = helper.queryTypeByMix("mix_audio_sync", hashMap.get("id"));
				if (mtype.equals("0")) {
					mtype = String.valueOf(-1);					
				}else if(mtype.equals("1")){
					mtype = String.valueOf(4);					
				}
				// A non-numeric type makes Integer.valueOf throw, which the inner catch turns into
				// skipping this mix.
				int mType = Integer.valueOf(mtype).intValue();
				
				hashMap.put("type", mtype);
				String audioId = getMixAudioId(Integer.valueOf(hashMap.get("id")), helper);
				int type = getAudioType(audioId, helper);
				int status = getAudioStatus(audioId, helper);

				// Type 0 audio is kept only with status 3, 4, 5 or 11 and a sync type of "0":
				// status 4 with "0" is listed, status 2 is not. Other audio is kept unless its
				// type is 10 (also the default when no audio_new row matches) or the mapped sync
				// type is 4.
				if (type == 0) {
					if ((status == 3 || status == 4 || status ==5 ||status == 11) && mType == -1) {
						mixItems.add(hashMap);
					}
				} else {
					Log.e(tag, "4name" + hashMap.get("name"));

					Log.e(tag, "type" + type);
					Log.e(tag, "status" + status);
					Log.e(tag, "mtype = " + mType);
					Log.e(tag, "hashMap" + hashMap.toString());
					if(type != 10 && mType !=4){
						mixItems.add(hashMap);						
					}		
					

				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			}
		} catch (Exception e) {
			// An exception in a single row skips only that mix. Any other exception stops reading
			// the remaining rows. Items already collected are kept,
			// and the finally block still closes the cursor and helper.
			e.printStackTrace();
		}finally{
			if(cursor != null){
				cursor.close();
			}
			helper.close();
		}
		try {
			// Converts each kept row to a MixSound; a bad id stops conversion, and entries already
			// added stay in the list.
			for (int i = 0; i < mixItems.size(); i++) {
				MixSound s = new MixSound();
				HashMap<String, String> hashMap = mixItems.get(i);
				s.setName(hashMap.get("name"));
				s.setId(Integer.valueOf(hashMap.get("id")));
				s.setIcon(hashMap.get("icon"));
				s.setIconUrl(hashMap.get("iconUrl"));
				mixEntries.add(s);
			}
		} catch (Exception e) {
			// TODO: handle exception
		}
		
		if (mixEntries != null) {
			mixEntries.size();
		}
	}
	
	/**
	 * 根据 mixId 获取 audio_id
	 * */
	private String getMixAudioId(int mixId, DBHelper helper){
		// Uses the first mix_audio_custom row for the mix; with no row the cursor is not
		// positioned, getString throws, and the caller skips that mix.
		Cursor cs = (new DBHelper(context)).queryByField("mix_audio_custom", new String[]{"audio_id,volume"}, "mix_id", mixId);
		cs.moveToNext();
		String id = cs.getString(cs.getColumnIndexOrThrow("audio_id"));
		if(cs != null){
			cs.close();
		}
		return id;
	}
	private int getAudioType(String audioId, DBHelper dbHelper) {
		// Matches audioId or localId against the same value; when several rows match the last one
		// wins, and none gives 10.
		Cursor cursor = (new DBHelper(context)).queryByFieldOr("audio_new", "audioId", "localId", audioId);
		int type = 10;
		while (cursor.moveToNext()) {
			type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
		}
		if (cursor != null) {
			cursor.close();
		}
		return type;
	}

	private int getAudioStatus(String audioId, DBHelper dbHelper) {
		Cursor cursor = (new DBHelper(context)).queryByFieldOr("audio_new", "audioId", "localId", audioId);
		// Same lookup as getAudioType but reads status, with the same default of 10 when nothing
		// matches.
		int status = 10;
		while (cursor.moveToNext()) {
			status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
		}
		if (cursor != null) {
			cursor.close();
		}
		return status;
	}
}
