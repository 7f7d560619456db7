/*
 * Supplies alarm sound choices from two sources: audio files listed by the device's MediaStore,
 * and local tables read through a DBHelper built per instance. Device tracks become ReminderConfig
 * entries holding id, title and file path. The audio_new table yields AlarmEntity rows. Any table
 * named by the caller can be read as ReminderEntry id and name pairs.
 */
package com.garberia.hypnotherapist.util.dao.ifcImpl;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.garberia.hypnotherapist.util.alarm.AlarmEntity;
import com.garberia.hypnotherapist.util.dao.ReminderDao;
import com.garberia.hypnotherapist.util.dbhelp.DBHelper;
import com.garberia.hypnotherapist.util.family.ReminderConfig;
import com.garberia.hypnotherapist.util.family.ReminderEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * 闹钟音频的访问实现类
 */
public class SleepAlarmAudioIfcImpl implements ReminderDao {

	DBHelper dbHelper = null;
	
	String mixTableName = "mix";
	
	String customMixTableName = "mix_custom";
	
	String audioTableName = "audio_new";
	
	Context context;
	
	public SleepAlarmAudioIfcImpl(Context c){
		
		this.dbHelper = new DBHelper(c);
		
		this.context = c;
	}

	@Override
	public List<ReminderConfig> findReminderList() {

		List<ReminderConfig> configLists = new ArrayList<ReminderConfig>();
		
		ReminderConfig config = null;
		
		//从手机内存卡获取音频
		Cursor cursor = this.context.getContentResolver().query(android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Audio.Media.TITLE + " asc");
		
		// Covers the reading loop. If query returned null or a column is missing, the exception is
		// caught, a message is printed, and the entries read so far are returned, possibly none.
		try{
			while(cursor.moveToNext()){
				config = new ReminderConfig();
				
				String id = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));  //音乐id  
	            String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));//音乐标题 
	            // DATA holds the track's file path on storage and becomes the config's path.
	            String url = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));  //文件路径 
	            
	            config.setId(id);
	            config.setTitle(title);
	            config.setPath(url);
				
				configLists.add(config);
			}
		}catch (Exception e) {
			System.out.println("查找用户SSD卡音乐没有数据");
		}
		
		if(null != cursor)
			cursor.close();
		
		return configLists;
	}

	@Override
	public List<ReminderEntry> findAllReminders() {

		return null;
	}

	@Override
	public List<AlarmEntity> findAlarms() {

		List<AlarmEntity> entityLists = new ArrayList<AlarmEntity>();
		
		AlarmEntity entity = null;
		
		// Reads every row of audio_new; each AlarmEntity copies introduce, file, name, type and
		// id.
		Cursor cursor = this.dbHelper.queryTable(this.audioTableName);
		
		while(cursor.moveToNext()){
			entity = new AlarmEntity();
			
			entity.setIntroduce(cursor.getString(cursor.getColumnIndexOrThrow("introduce")));
			entity.setFile(cursor.getString(cursor.getColumnIndexOrThrow("file")));
			entity.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
			entity.setType(cursor.getInt(cursor.getColumnIndexOrThrow("type")));
			entity.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
			
			entityLists.add(entity);
		}
		
		if(null != cursor)
			cursor.close();
		
		return entityLists;
	}

	@Override
	public List<ReminderEntry> findRemindersByKey(String key) {

		List<ReminderEntry> entityLists = new ArrayList<ReminderEntry>();
		
		ReminderEntry entity = null;
		
		// The key is used as a table name, so it must name a table with id and name columns, or
		// getColumnIndexOrThrow throws.
		Cursor cursor = this.dbHelper.queryTable(key);
		
		while(cursor.moveToNext()){
			entity = new ReminderEntry();
			
			entity.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
			entity.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
			
			entityLists.add(entity);
		}
		
		if(null != cursor)
			cursor.close();
		
		return entityLists;
	}

}
