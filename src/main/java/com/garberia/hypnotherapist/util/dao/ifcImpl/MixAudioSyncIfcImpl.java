/*
 * Stores custom audio mixes received from sync and reads them back. findItems walks mix_audio_sync
 * rows and joins each to its mix_custom row for name and icon, to mix_audio_custom for its audios
 * and volumes, and to audio_new for each audio's type. insertItems opens one DBHelper for the
 * whole batch, runs updateItem and then deleteItem on each item, closes the helper, and then
 * messages the application handler. updateItem reuses the local mix_id when the mix_audio_id is
 * already recorded; otherwise it falls through to insertItem, which creates the mix_custom row
 * first. deleteItem refreshes audio URLs from the server for mixes that contain local recordings.
 */
package com.garberia.hypnotherapist.util.dao.ifcImpl;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.garberia.hypnotherapist.util.config.Config;
import com.garberia.hypnotherapist.util.dao.ItemDao;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.dbhelp.DBHelper;
import com.garberia.hypnotherapist.util.family.AudioInfo;
import com.garberia.hypnotherapist.util.family.MixAudioSync;
import com.garberia.hypnotherapist.util.remote.SyncUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MixAudioSyncIfcImpl implements ItemDao {
	private Context context;

	public MixAudioSyncIfcImpl(Context context) {
		this.context = context;
	}

	@Override
	public List<MixAudioSync> findItems(int memberId, String recordDate) {
		List<MixAudioSync> mixAudioSyncArray = new ArrayList<MixAudioSync>();
		DBHelper db = new DBHelper(context);
		Cursor mixAudioSyncCursor = db.updateMemberAndQuery("mix_audio_sync",
				memberId, recordDate);
		try {
			while (mixAudioSyncCursor.moveToNext()) {
				MixAudioSync mixAudioSync = new MixAudioSync();
				mixAudioSync
						.setMixAudioId(mixAudioSyncCursor
								.getString(mixAudioSyncCursor
										.getColumnIndexOrThrow("mix_audio_id")));
				mixAudioSync.setRecordDate(mixAudioSyncCursor
						.getString(mixAudioSyncCursor
								.getColumnIndexOrThrow("record_date")));
				mixAudioSync.setIsDeleted(mixAudioSyncCursor
						.getInt(mixAudioSyncCursor
								.getColumnIndexOrThrow("is_deleted")));

				int mixId = mixAudioSyncCursor.getInt(mixAudioSyncCursor
						.getColumnIndexOrThrow("mix_id"));
				int type = mixAudioSyncCursor.getInt(mixAudioSyncCursor
						.getColumnIndexOrThrow("type"));

				// Stays empty when the mix has no mix_custom row. The mix is still added to the
				// result, with no name or icon.
				List<AudioInfo> audioInfos = new ArrayList<AudioInfo>();

				Cursor mixCustomCursor = db.queryByField("mix_custom",
						new String[] { "name", "icon" }, "id", mixId);

				if (mixCustomCursor.getCount() > 0) {
					mixCustomCursor.moveToFirst();
					mixAudioSync.setName(mixCustomCursor
							.getString(mixCustomCursor
									.getColumnIndexOrThrow("name")));
					String icon = mixCustomCursor
							.getString(mixCustomCursor
									.getColumnIndexOrThrow("icon"));
					// The icon is kept only when mix_audio_sync also holds an icon URL for this
					// mix; otherwise resolveIcon returns an empty string.
					mixAudioSync.setIcon(resolveIcon(db, icon, mixId));
					Cursor mixAudioCustomCursor = db.queryByField(
							"mix_audio_custom", new String[] { "audio_id",
									"volume" }, "mix_id", mixId);

					while (mixAudioCustomCursor.moveToNext()) {
						AudioInfo audioInfo = new AudioInfo();
						audioInfo
								.setAudioId(mixAudioCustomCursor
										.getString(mixAudioCustomCursor
												.getColumnIndexOrThrow("audio_id")));
						// Volumes are stored as fraction strings and turned into whole percentages
						// by truncation. For example, "0.75" becomes 75 and "0.333" becomes 33. A
						// non-numeric value throws and is caught by the outer catch.
						audioInfo
								.setVolume((int) (Float
										.valueOf(mixAudioCustomCursor
												.getString(mixAudioCustomCursor
														.getColumnIndexOrThrow("volume")))
										.floatValue() * 100.0F));
						Cursor audioNewCursor = db.queryAudioOrLocalAll(
								"audio_new", "type", audioInfo.getAudioId());
						// If audio_new has no row for the audio, its type keeps the AudioInfo
						// default.
						if (audioNewCursor.getCount() > 0) {
							audioNewCursor.moveToFirst();
							audioInfo.setType(audioNewCursor
									.getInt(audioNewCursor
											.getColumnIndexOrThrow("type")));
						}
						if (audioNewCursor != null) {
							audioNewCursor.close();
						}
						audioInfos.add(audioInfo);
					}

					if (mixAudioCustomCursor != null) {
						mixAudioCustomCursor.close();
					}
				}

				if (mixCustomCursor != null) {
					mixCustomCursor.close();
				}

				mixAudioSync.setAudioInfos(audioInfos);

				mixAudioSyncArray.add(mixAudioSync);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (mixAudioSyncCursor != null) {
				mixAudioSyncCursor.close();
			}
			db.close();
		}
		return mixAudioSyncArray;
	}

	@Override
	public void insertItems(List<MixAudioSync> items) {
		DBHelper db = new DBHelper(context);
		for (MixAudioSync item : items) {
			updateItem(db, item);
			deleteItem(db, item);
		}
		db.close();
		Config config = (Config) context.getApplicationContext();
		if (config.getHandler() != null) {
			config.getHandler().sendEmptyMessage(2025);
		}
	}

	@Override
	public void insertItem(DBHelper db, MixAudioSync mixAudioSync) {
		// mix_audio_custom is keyed by the mix_id that insertAndGetId returns, so it has to run
		// before the audio rows are written.
		int mixId = db.insertAndGetId("mix_custom", mixAudioSync.getTitle(),
				mixAudioSync.getIcon());
		Log.v("MixAudioSyncIfcImpl:insertOrUpdate", "mix_id::" + mixId);
		/** 删除MixAudio中与此MixID相关的Item */
		db.deleteByMixId("mix_audio_custom", mixId);
		/** 添加当前MixID及相关summaries */
		for (AudioInfo audioInfo : mixAudioSync.getAudioInfos()) {
			Log.v("MixAudioSyncIfcImpl:insertOrUpdate", "mixAudio::"
					+ audioInfo.toString());

			db.replaceMixAudio("mix_audio_custom", mixId,
					audioInfo.getAudioId(), audioInfo.getVolume());
			Log.v("MixAudioSyncIfcImpl:insertOrUpdate", "volume::"
					+ audioInfo.getVolume());
			// 如果是本地录音
			if (audioInfo.getType() == 0) {
				if (mixAudioSync.getType() == 0) {
					db.replaceLocalAudio("audio_new",
							AppPreferences.getMemberId(context),
							audioInfo.getAudioId(), audioInfo.getType());
				} else if (mixAudioSync.getType() == 1) {
					db.insertAudioStatus("audio_new",
							AppPreferences.getMemberId(context),
							audioInfo.getAudioId(), audioInfo.getType());
				}
			}
		}

		/** 将需要操作的InsertOrUpdate的CustomMix的保存在数据库中 */
		db.replaceMixAudioSync("mix_audio_sync",
				AppPreferences.getMemberId(context), mixAudioSync, mixId);
	}

	@Override
	public void updateItem(DBHelper db, MixAudioSync mixAudioSync) {
		/** 判断本地是否记录了需要更新的CustomMixAudio */
		String mixAudioId = mixAudioSync.getMixAudioId();
		StringBuilder mixIdBuilder = new StringBuilder();
		mixIdBuilder.append("select ").append("mix_id").append(" from ")
				.append("mix_audio_sync").append(" where ")
				.append("mix_audio_id").append(" = '")
				.append(mixAudioId == null ? null : mixAudioId.replace("'", "''")).append("'");
		Cursor mixIdCursor = db.rawQuery(mixIdBuilder.toString());
		int mixId = 0;
		/** 如果本地记录了需要更新的CustomMixAudio, 则先删除 */
		if (mixIdCursor.getCount() > 0) {
			mixIdCursor.moveToFirst();
			// When several sync rows share the mix_audio_id, only the first one's mix_id is used.
			mixId = mixIdCursor.getInt(mixIdCursor.getColumnIndexOrThrow("mix_id"));
			/** 删除MixAudio中与此MixID相关的Item */
			db.deleteByMixId("mix_audio_custom", mixId);
			/** 添加当前MixID及相关summaries */
			for (AudioInfo audioInfo : mixAudioSync.getAudioInfos()) {
				Log.v("MixAudioSyncIfcImpl:insertOrUpdate", "mixAudio::"
						+ audioInfo.toString());

				db.replaceMixAudio("mix_audio_custom", mixId,
						audioInfo.getAudioId(), audioInfo.getVolume());
				Log.v("MixAudioSyncIfcImpl:insertOrUpdate", "volume::"
						+ audioInfo.getVolume());
				
				// 如果是本地录音
				if (audioInfo.getType() == 0) {
					if (mixAudioSync.getType() == 0) {
						db.replaceLocalAudio("audio_new",
								AppPreferences.getMemberId(context),
								audioInfo.getAudioId(), audioInfo.getType());
					} else if (mixAudioSync.getType() == 1) {
						db.insertAudioStatus("audio_new",
								AppPreferences.getMemberId(context),
								audioInfo.getAudioId(), audioInfo.getType());
					}
				}
			}
			
			/** 将需要操作的InsertOrUpdate的CustomMix的保存在数据库中 */
			db.replaceMixAudioSync("mix_audio_sync",
					AppPreferences.getMemberId(context), mixAudioSync, mixId);
		} else {
			/** 如果本地没有记录此条MixAudio, 则执行插入操作 */
			this.insertItem(db, mixAudioSync);
		}

		if (mixIdCursor != null)
			mixIdCursor.close();
	}

	/**
	 * Returns the stored icon only when it is non-blank and the mix's first mix_audio_sync row has
	 * a non-blank icon_url. A blank URL queues the mix through SyncUtil.addPendingIcon and clears
	 * the icon; a missing sync row clears it without queueing.
	 */
	private String resolveIcon(DBHelper db, String icon, int mixId) {
		Log.v("isIconEmpty", "icon::" + icon);
		if (icon != null && !icon.equals("") && !icon.equals("null")) {
			Cursor urlCursor = db.queryByMixNumber("mix_audio_sync", mixId);
			if (urlCursor.getCount() > 0) {
				urlCursor.moveToFirst();
				String iconUrl = urlCursor.getString(urlCursor
						.getColumnIndexOrThrow("icon_url"));
				urlCursor.close();
				if (iconUrl == null || iconUrl.equals("null")
						|| iconUrl.equals("")) {
					SyncUtil.addPendingIcon(mixId);
					icon = "";
				}
			} else {
				urlCursor.close();
				icon = "";
			}
		} else {
			icon = "";
		}
		return icon;
	}

	@Override
	public void deleteItem(DBHelper db, MixAudioSync mixAudioSync) {
		if (mixAudioSync.getType() == 1) {
			for (AudioInfo audioInfo : mixAudioSync.getAudioInfos()) {
				if (audioInfo.getType() == 0) {
					JSONArray array = SyncUtil.fetchMixAudios(
							mixAudioSync.getMixAudioId(), context);
					if (array != null) {
						JSONObject jObject = null;
						for (int i = 0; i < array.length(); i++) {
							// A bad entry is logged and skipped, so the remaining URLs are still
							// written.
							try {
								jObject = array.getJSONObject(i);
								db.updateUrl("audio_new",
										jObject.getString("audio_id"),
										jObject.getString("url"));
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}

				}
			}
		}
	}
}
