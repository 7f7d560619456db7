/*
 * Builds the mix list and the per-mix audio maps the app reads. findAllRecords opens one DBHelper,
 * lists the custom mixes from mix_custom and then the public mixes from mix, and closes the
 * helper. Custom mixes that are deleted or owned by another member, according to mix_audio_sync,
 * are skipped. For each remaining custom mix, private helpers fill in the sync id, icon, icon URL,
 * cloud flag, a download status derived from its audios' audio_new rows, and whether it holds a
 * local recording. The map finders convert stored volume fractions into whole percentages and
 * attach each audio's type. insertRecord only maps a MixEntity's status to a download status code
 * and does not touch the database.
 */
package com.garberia.hypnotherapist.util.dao.ifcImpl;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.garberia.hypnotherapist.util.dao.MapDao;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.dbhelp.DBHelper;
import com.garberia.hypnotherapist.util.family.MixEntity;

import java.util.ArrayList;
import java.util.HashMap;

public class MixEntityQueryIfcImpl implements MapDao {
	private Context context;

	public MixEntityQueryIfcImpl(Context context) {
		this.context = context;
	}
	
	@Override
	public ArrayList<MixEntity> findAllRecords() {
		ArrayList<MixEntity> mixInfoArray = new ArrayList<MixEntity>();
		
		DBHelper db = new DBHelper(context);
		
		// Custom mixes are added before public ones, so they always come first in the returned
		// list.
		addCustomMixes(db, mixInfoArray);
		
		addPublicMixes(db, mixInfoArray);
		
		db.close();
		return mixInfoArray;
	}

	@Override
	public ArrayList<HashMap<String, Object>> findRecordMaps(String mixId) {
		ArrayList<HashMap<String, Object>> hashMaps = new ArrayList<HashMap<String, Object>>();

		DBHelper db = new DBHelper(context);

		Cursor cursor = db.queryByField("mix_audio_custom",
				new String[] { "audio_id,volume" }, "mix_id", mixId);
		while (cursor.moveToNext()) {
			HashMap<String, Object> hashMap = new HashMap<String, Object>();
			String id = cursor.getString(cursor
					.getColumnIndexOrThrow("audio_id"));
			float volume = Float.parseFloat(cursor.getString(cursor
					.getColumnIndexOrThrow("volume")));
			int v = (int) (volume * 100);

			Cursor c = db.queryAudioOrLocalAll("audio_new",
					"type , status", id);
			// An audio with no row in audio_new is skipped.
			if (!c.moveToFirst()) {
				c.close();
				continue;
			}
			int type = c.getInt(c.getColumnIndexOrThrow("type"));
			c.close();

			hashMap.put("id", id);
			hashMap.put("volume", v);
			hashMap.put("type", type);
			Log.v("MixEntityQueryIfcImpl", "findMixCustomAudio::" + "hashMap::" + hashMap);

			hashMaps.add(hashMap);
		}
		cursor.close();
		db.close();
		return hashMaps;
	}

	@Override
	public ArrayList<HashMap<String, Object>> findRecordMapsByKey(String key) {
		ArrayList<HashMap<String, Object>> hashMaps = new ArrayList<HashMap<String, Object>>();

		DBHelper db = new DBHelper(context);

		Cursor c = db.queryByField("mix_audio", null, "mix_id", key);

		while (c.moveToNext()) {
			HashMap<String, Object> hashMap = new HashMap<String, Object>();
			String id = c.getString(c.getColumnIndexOrThrow("audio_id"));
			float volume = Float.parseFloat(c.getString(c
					.getColumnIndexOrThrow("volume")));
			int v = (int) (volume * 100);
			hashMap.put("id", id);
			hashMap.put("volume", v);
			
			Cursor audioCursor = db.queryByField("audio_new",
					new String[] { "type" }, "audioId", id);
			if (!audioCursor.moveToFirst()) {
				audioCursor.close();
				continue;
			}
			int type = audioCursor.getInt(audioCursor
					.getColumnIndexOrThrow("type"));
			audioCursor.close();

			hashMap.put("type", type);

			hashMaps.add(hashMap);
		}
		c.close();
		db.close();
		return hashMaps;
	}

	@Override
	public boolean hasRecord(String record) {
		return record == null || record.equals("") || record.equals("null") ? true : false;
	}
	
	/**
	 * Uses the first mix_audio_sync row for the mix. The mix is excluded when that row is marked
	 * deleted or belongs to a member other than the current one; a mix with no sync row is kept.
	 */
	private boolean isExcluded(DBHelper db, int mixId) {
		boolean isExcluded = false;
		Cursor syncCursor = db.queryByMixNumber("mix_audio_sync", mixId);
		if(syncCursor.getCount() > 0) {
			syncCursor.moveToFirst();
			int isDeleted = syncCursor.getInt(syncCursor.getColumnIndexOrThrow("is_deleted"));
			int memberId = syncCursor.getInt(syncCursor.getColumnIndexOrThrow("memberId"));
			syncCursor.close();
			if(isDeleted == 1 || (memberId != AppPreferences.getMemberId(context))) {
				isExcluded = true;
			}
		} else {
			if(syncCursor != null)
				syncCursor.close();
		}
		return isExcluded;
	}
	
	private void addCustomMixes(DBHelper db, ArrayList<MixEntity> mixInfoArray) {
		// An exception stops the loop. Mixes already added stay in the list, and the cursor is
		// closed in the finally block.
		Cursor mixCustomCursor = null;
		try {
			/** 获取CustomMix列表 */
			mixCustomCursor = db.queryAll("mix_custom",
					null);
			
			/** 根据CustomMix的信息赋value */
			while(mixCustomCursor.moveToNext()) {
				int mixIdKey = mixCustomCursor.getInt(mixCustomCursor.getColumnIndexOrThrow("id"));
				/** 多个用户根据MixId区分不开 */
				if(isExcluded(db, mixIdKey)) {
					continue;
				}
				MixEntity mixEntity = new MixEntity();
				// queryMixAudioId returns null when the mix has no sync row for the current member.
				mixEntity.setMixAudioId(queryMixAudioId(db, mixIdKey));
				mixEntity.setId(String.valueOf(mixIdKey));
				mixEntity.setName(mixCustomCursor.getString(mixCustomCursor.getColumnIndexOrThrow("name")));
				mixEntity.setIcon(resolveIcon(db, mixIdKey, mixCustomCursor.getString(mixCustomCursor.getColumnIndexOrThrow("icon"))));
				mixEntity.setIconUrl(queryIconUrl(db, mixIdKey, mixCustomCursor.getString(mixCustomCursor.getColumnIndexOrThrow("icon"))));
				mixEntity.setSyncFlag(queryCloudStatus(db, mixIdKey));
				mixEntity.setDownloadStatus(computeCustomStatus(db, mixIdKey));
				mixEntity.setLocalAudio(hasLocalAudio(db, mixIdKey));
				mixInfoArray.add(mixEntity);
			}
		}catch (Exception e) {
			e.printStackTrace();
		} finally{
			if(mixCustomCursor != null) {
				mixCustomCursor.close();
			}
		}
	}
	
	private void addPublicMixes(DBHelper db, ArrayList<MixEntity> mixInfoArray) {
		Cursor mixCursor = null;
		try {
			/** 获取公共Mix列表 */
			mixCursor = db.queryAll("mix", null);
			/** 根据公共Mix的信息赋value */
			while(mixCursor.moveToNext()) {
				MixEntity mixEntity = new MixEntity();
				String idKey = mixCursor.getString(mixCursor.getColumnIndexOrThrow("id"));
				mixEntity.setId(idKey);
				mixEntity.setName(mixCursor.getString(mixCursor.getColumnIndexOrThrow("name")));
				mixEntity.setIcon(mixCursor.getString(mixCursor.getColumnIndexOrThrow("icon")));
				mixEntity.setDownloadStatus(3);
				// Public mixes always get download status 3. Ids "6" and "7" get sync flag 2 and
				// all others get 0.
				if(idKey.equals("6") || idKey.equals("7")) {
					mixEntity.setSyncFlag(2);
				} else {
					mixEntity.setSyncFlag(0);
				}
				
				mixInfoArray.add(mixEntity);
			}	
		} catch (Exception e) {
			e.printStackTrace();
		} finally{
			if(mixCursor != null) {
				mixCursor.close();
			}
		}
	}
	
	/**
	 * A blank icon falls back to the value queryIconByMix finds in mix_audio_custom for this mix.
	 */
	private String resolveIcon(DBHelper db, int mixId, String icon) {
		if(hasRecord(icon)) {
			return db.queryIconByMix("mix_audio_custom", String.valueOf(mixId));
		} else {
			return icon;
		}
	}
	
	private String queryMixAudioId(DBHelper db, int mixId) {
		StringBuilder iconBuilder = new StringBuilder();
		iconBuilder.append("select mix_audio_id from ").append("mix_audio_sync").append(" where mix_id = ")
		.append(mixId).append(" and memberId = ").append(AppPreferences.getMemberId(context));
		Cursor iconCursor = db.rawQuery(iconBuilder.toString());
		String mixAudioId = null;
		if(iconCursor.moveToFirst()) {
			mixAudioId = iconCursor.getString(iconCursor.getColumnIndexOrThrow("mix_audio_id"));
		}
		iconCursor.close();
		return mixAudioId;
	}
	
	/**
	 * The URL is looked up only when the mix has a non-blank icon; otherwise the result is null.
	 */
	private String queryIconUrl(DBHelper db, int mixId, String icon) {
		String iconUrl = null;
		if(!hasRecord(icon)) {
			Cursor downloadCursor = db.queryByMixNumber("mix_audio_sync", mixId);
			if(downloadCursor.moveToFirst()) {
				iconUrl = downloadCursor.getString(downloadCursor.getColumnIndexOrThrow("icon_url"));
			}
			downloadCursor.close();
		}
		return iconUrl;
	}
	
	/**
	 * Returns 4 when the sync type is 1 and -1 for any other integer. A type that is not an
	 * integer, including null, throws NumberFormatException, which addCustomMixes catches, ending
	 * the custom-mix listing.
	 */
	private int queryCloudStatus(DBHelper db, int mixId) {
		String type = db.queryTypeByMix("mix_audio_sync", String.valueOf(mixId));
		if(Integer.parseInt(type) == 1) {
			return 4;
		} else {
			return -1;
		}
	}
	
	/**
	 * Counts only audios whose audio_new type is 0. Audios with no audio_new row, or whose row
	 * fails to parse, still raise count_unexist. With no local audios the result is 3.
	 */
	private int computeCustomStatus(DBHelper db, int mixId) {
		int mixStatus = 0;
		Cursor audioCursor = db.queryByField("mix_audio_custom", new String[]{"audio_id"}, "mix_id", mixId);
		int count_localSum = 0;
		int count_unexist = 0;
		int count_dling = 0;
		int count_cloud = 0;
		int count_finish = 0;
		while(audioCursor.moveToNext()) {
			/** 查询当前ID的audio的状态,若存在多个, 暂时默认第一个 */
			Cursor c2 = db.queryAudioOrLocalAll("audio_new",
					"type ,status", audioCursor.getString(audioCursor.getColumnIndexOrThrow("audio_id")));
			if (c2.getCount() > 0) {
				c2.moveToFirst();
				try {
					String statusStr = c2.getString(c2.getColumnIndexOrThrow("status"));
					int status;
					// A blank status counts as 11.
					if(hasRecord(statusStr)) {
						status = 11;
					} else {
						status = Integer.parseInt(statusStr);
					}
					int type = c2.getInt(c2.getColumnIndexOrThrow("type"));
					if(type == 0) {
						count_localSum++;
						if(status == 0) {
							count_unexist++;
						} else if(status == 4) {
							count_cloud++;
						} else if(status == 5) {
							count_dling++;
						} else if(status == 11) {
							count_finish++;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					count_unexist++;
				}
			} else {
				count_unexist++;
			}
			c2.close();
		}
		audioCursor.close();
		
		/** 当前无本地录音, 则返回FINISH */
		if(count_localSum > 0) {
			if(count_unexist > 0) {
				mixStatus = 0;
			}
			/** 如果有部分或全部本地录音正在下载, 则返回DOWNLOADING */
			else if(count_dling > 0) {
				mixStatus = 2;
			}
			/** 如果本地录音都为云端状态, 则返回CLOUD */
			else if(count_cloud == count_localSum) {
				mixStatus = 1;
			}
			/** 如果本地录音都为完成状态, 则返回FINISH */
			else if(count_finish == count_localSum) {
				mixStatus = 3;
			} 
		} else {
			mixStatus = 3;
		}
		Log.v("getMixCustomStatus::mixid::" + mixId, "count_localSum::" + count_localSum);
		Log.v("getMixCustomStatus::mixid::" + mixId, "count_unexist::" + count_unexist);
		Log.v("getMixCustomStatus::mixid::" + mixId, "count_dling::" + count_dling);
		Log.v("getMixCustomStatus::mixid::" + mixId, "count_cloud::" + count_cloud);
		Log.v("getMixCustomStatus::mixid::" + mixId, "count_finish::" + count_finish);
		
		return mixStatus;
	}
	
	/**
	 * Joins mix_audio_custom to audio_new on either audioId or localId and returns true at the
	 * first joined row with type 0.
	 */
	private boolean hasLocalAudio(DBHelper db, int mixId) {
		StringBuilder audioBuilder = new StringBuilder();
		audioBuilder.append("SELECT ").append("audio_new").append(".type FROM ").append("audio_new").append(" , ")
		.append("mix_audio_custom").append(" WHERE ").append("mix_audio_custom").append(".mix_id = ")
		.append(mixId)
		.append(" AND (").append("audio_new").append(".audioId = ").append("mix_audio_custom").append(".audio_id ")
		.append("OR ").append("audio_new").append(".localId = ").append("mix_audio_custom").append(".audio_id)");
		Log.v("getMixCustomIsHaveLocal", audioBuilder.toString());
		Cursor audioCursor = db.rawQuery(audioBuilder.toString());
		while(audioCursor.moveToNext()) {
			if(audioCursor.getInt(audioCursor.getColumnIndexOrThrow("type")) == 0) {
				audioCursor.close();
				return true;
			}
		}
		audioCursor.close();
		return false;
	}


	@Override
	public int insertRecord(MixEntity mixEntity) {
		int downloadStatus = -1;
		if (mixEntity.getStatus() == -1) {
			if (mixEntity.isLocalAudio()) {
				if (mixEntity.getSource() == 0) {
					downloadStatus = 1;
				}
				else {
					downloadStatus = 6;
				}
			}
		}
		else {
			if (mixEntity.getStatus() == 4) {
				if (mixEntity.isLocalAudio()) {
					downloadStatus = 8;
				}
				else {
					downloadStatus = 4;
				}
			}
			else {
				downloadStatus = mixEntity.getStatus();
			}
		}
		
		return downloadStatus;
	}
}
