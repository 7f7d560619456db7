/*
 * Synchronises the user's sleep, sleep-detail, snore and audio-mix records between the local
 * database and a remote web service, and uploads custom mix icons and sleep summaries.
 * SyncSleepThread posts all local sleep data on a background thread. It then writes the returned
 * sleep and mix-audio rows locally, stores the server timestamp, calls UploadIcon, and tells the
 * caller's Handler the outcome. UploadIcon drains mix ids queued by OfferMixId, posts each icon
 * file, renames it, rewrites its database rows, then starts another sync. The static config field
 * is shared state: most entry points reassign it from the application context, and insertSleepData
 * reads it.
 */
package com.garberia.hypnotherapist.util.json;

import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;
import android.util.Log;

import com.garberia.hypnotherapist.util.AppConstant;
import com.garberia.hypnotherapist.util.config.Config;
import com.garberia.hypnotherapist.util.dao.MendaleSleepAllIfc;
import com.garberia.hypnotherapist.util.dao.MendaleSleepIfc;
import com.garberia.hypnotherapist.util.dao.MixAudioSyncIfc;
import com.garberia.hypnotherapist.util.dao.SnoreIfc;
import com.garberia.hypnotherapist.util.dao.ifcImpl.MendaleSleepAllIfcImpl;
import com.garberia.hypnotherapist.util.dao.ifcImpl.MendaleSleepIfcImpl;
import com.garberia.hypnotherapist.util.dao.ifcImpl.MixAudioSyncIfcImpl;
import com.garberia.hypnotherapist.util.dao.ifcImpl.SnoreIfcImpl;
import com.garberia.hypnotherapist.util.data.MyDateUtil;
import com.garberia.hypnotherapist.util.data.SharedPreferencesUtil;
import com.garberia.hypnotherapist.util.dbhelp.DBHelper;
import com.garberia.hypnotherapist.util.entity.Medix_Pub_Sync_MixAudio;
import com.garberia.hypnotherapist.util.entity.Medix_Pub_Sync_MixAudioDeploy;
import com.garberia.hypnotherapist.util.entity.Medix_Pub_Sync_Sleep;
import com.garberia.hypnotherapist.util.entity.Medix_Pub_Sync_SleepDetail;
import com.garberia.hypnotherapist.util.entity.QQSleepData;
import com.garberia.hypnotherapist.util.entity.SnoreEntity;
import com.garberia.hypnotherapist.util.thread.MyThread;
import com.garberia.hypnotherapist.util.asynctask.StreamUtil;
import com.garberia.hypnotherapist.util.web.WebServiceUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyncUtil {
	
	/**
	 * Counts consecutive sync attempts that got no response. It is reset to 0 whenever any
	 * response arrives and is compared against 5 before another attempt is started.
	 */
	private static int frequency = 0;
	/**
	 * Application object cast to Config, supplying member id and client key. Each method that
	 * assigns it does so from the Context it was given.
	 */
	private static Config config;
	private static String TAG = "SyncUtil";
	/**
	 * Server timestamp from the last successful sync. It is saved to shared preferences only after
	 * the returned sleep and mix rows have been written.
	 */
	private static String time;
	
	/**
	 * Mix ids whose icons still need uploading. OfferMixId creates it lazily and UploadIcon's
	 * worker thread drains it.
	 */
	private static Queue<Integer> mixIdQueue;

	/**
	 * Queues a mix id for the next UploadIcon run. Duplicates are kept, so an id queued twice is
	 * uploaded twice.
	 */
	public static void OfferMixId(int mix_id){
		if(mixIdQueue == null){
			mixIdQueue = new LinkedList<Integer>();
		}
		mixIdQueue.offer(mix_id);
	}
	
	/**
	 * Does nothing when no ids are queued, so no follow-up sync is started either. Otherwise one
	 * background thread processes the whole queue and only then calls SyncSleepThread with a
	 * main-looper Handler.
	 */
	public static void UploadIcon(final Context context) {
		if (null != mixIdQueue && !mixIdQueue.isEmpty()) {
			MyThread.startNewThread(new Runnable() {
				@Override
				public void run() {
					try {
						Integer mix_id;
						DBHelper dbHelper = new DBHelper(context);
						
						String IconUrl = "";
						String Icon = "";
						String name = "";
						config = (Config) context.getApplicationContext();
						Cursor cursor;
						
						// poll returns null once the queue is empty, which ends the loop. Ids
						// offered while the loop runs are picked up in the same pass.
						while((mix_id = mixIdQueue.poll()) != null){
							
							// Reads the stored icon file name for this mix. The result of
							// moveToFirst is not checked, so a row for the id is expected to
							// exist.
							cursor = dbHelper.queryByField("mix_custom",
									new String[] { "icon" }, "id", mix_id);
							cursor.moveToFirst();
							Icon = cursor.getString(cursor.getColumnIndexOrThrow("icon"));
							Log.v("UploadIcon", "icon=" + Icon);
							
							cursor.close();
							// The file lives under the mixpic folder on external storage. If the
							// file cannot be opened, the exception reaches the outer catch, which
							// ends the remaining queue and skips the follow-up sync.
							FileInputStream in = new FileInputStream(Environment.getExternalStorageDirectory().getPath() + "/"
									+ "garberia/hypnotherapist/user/mixpic" + "/" + Icon);
							Log.v("UploadIcon", "in=" + in.toString());
							
							byte[] buffer = StreamUtil.readStream(in);
							// Base64.DEFAULT inserts line breaks into the output, and the encoded
							// bytes are sent as the photoStream string.
							byte[] encod = Base64.encode(buffer,
									Base64.DEFAULT);
							
							HashMap<String, Object> PARAMS_PHOTO = new HashMap<String, Object>();
							PARAMS_PHOTO.put("memberId", config.getMemberId());
							PARAMS_PHOTO.put("clientKey",
									config.getClientKey());
							PARAMS_PHOTO.put("photoStream", new String(encod));

							String resultStr_ph = WebServiceUtils.callDotNetWS(
									"UploadPhoto", PARAMS_PHOTO);
							System.out
									.println("UploadIcon::resultStr_ph ="
											+ resultStr_ph);

							// A null reply only logs. The id has already been polled off the
							// queue, so it is not retried.
							if (null != resultStr_ph) {
								JSONObject temp_ph = new JSONObject(resultStr_ph);
								int ret = temp_ph.getInt("ret");
								// ret 0 means success. The server returns a new file name and URL;
								// the local file is renamed to that name and both tables are
								// pointed at it.
								if (ret == 0) {
									///上传成功
									Log.d("UploadIcon", "照片提交成功");
									
									JSONObject data_ph = temp_ph.getJSONObject("data");
									IconUrl = data_ph.getString("url");
									name = data_ph.getString("name");
									Log.v("UploadIcon", "icon_url::"+IconUrl);
									Log.v("UploadIcon", "icon::" + Icon);
									ChangeFileName(Icon, name);
									insertIcon(dbHelper, mix_id, name, IconUrl);
								}else{
									temp_ph.getInt("err_code");
									temp_ph.getString("msg");
								}
							}else{
								System.out.println("UploadPhoto::resultStr_ph =null");
							}
							
						}
						
						// The helper is closed only after the whole queue is processed. The sync
						// it then starts runs on its own thread.
						dbHelper.close();
						
						///调用同步睡眠
						SyncSleepThread(context, new Handler(Looper.getMainLooper()));
						
					} catch (Exception e) {
						System.out.println("UploadPhoto::Exception");
						e.printStackTrace();
					}
				}
			});
		}
	}
	
	/**
	 * Renames a mixpic file from old to nw only when the source exists and both paths resolve
	 * inside the mixpic folder. A name such as ../x that resolves outside the folder leaves the
	 * file where it is.
	 */
	public static void ChangeFileName(String old, String nw){
		File dir = new File(Environment.getExternalStorageDirectory().getPath() + "/"
				+ "garberia/hypnotherapist/user/mixpic");
		File file = new File(Environment.getExternalStorageDirectory().getPath() + "/"
				+ "garberia/hypnotherapist/user/mixpic" + "/" + old);
		File target = new File(Environment.getExternalStorageDirectory().getPath() + "/"
				+ "garberia/hypnotherapist/user/mixpic" + "/" + nw);
		if(file.exists() && isInDirectory(dir, file) && isInDirectory(dir, target)){
			file.renameTo(target);
		}
	}

	/**
	 * Compares canonical paths, appending a separator to the base so that a sibling folder sharing
	 * the prefix does not match. For example, a base ending in mixpic/ rejects a path in
	 * mixpic2/a.png. Any IOException while resolving counts as outside.
	 */
	private static boolean isInDirectory(File dir, File file) {
		try {
			String base = dir.getCanonicalPath() + File.separator;
			return file.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}
	
	/**
	 * Runs three separate updates. The custom mix gets the new icon name, then the type 0 sync row
	 * for this mix gets the icon URL, then the formatted date as record_date. Text values go
	 * through escapeSql, while mix_id is an int and is appended directly.
	 */
	public static void insertIcon(DBHelper dbHelper, int mix_id, String name, String IconUrl){
		
		StringBuilder sql = new StringBuilder();
		
		sql.append("UPDATE mix_custom SET icon = '");
		sql.append(escapeSql(name));
		sql.append("' WHERE id = ");
		sql.append(mix_id);
		dbHelper.execSql(sql.toString());
		
		sql.setLength(0);
		sql.append("UPDATE mix_audio_sync SET icon_url = '");
		sql.append(escapeSql(IconUrl));
		sql.append("' WHERE mix_id = ");
		sql.append(mix_id);
		sql.append(" and type = 0");
		dbHelper.execSql(sql.toString());
		
		sql.setLength(0);
		sql.append("UPDATE mix_audio_sync SET record_date = '");
		// The same formatter call with null is used below for the local sync time.
		sql.append(MyDateUtil.getDateFormatToString(null));
		sql.append("' WHERE mix_id = ");
		sql.append(mix_id);
		sql.append(" and type = 0");
		dbHelper.execSql(sql.toString());
		
	}

	// 转义单引号，避免 SQL 字符串被截断
	private static String escapeSql(String value) {
		// For example, it's becomes it''s. A null value stays null, and StringBuilder.append then
		// writes the text null into the statement.
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * synchronized guards only the start of the thread. The request itself runs afterwards on the
	 * new thread, so calls from separate callers can have syncs running at the same time.
	 */
	public static synchronized void SyncSleepThread(final Context context, final Handler handler){
		try {
			MyThread.startNewThread(new Runnable() {
				
				@Override
				public void run() {
					Log.v("testThread", "SyncSleepThread::Start");
					config = (Config) context.getApplicationContext();
					
					HashMap<String, Object> param = new HashMap<String, Object>();
					param.put("memberId", config.getMemberId());
					param.put("clientKey", config.getClientKey());
					// The whole local sleep data set is serialised into one string parameter by
					// ToJsonUtil.
					param.put("data",
							ToJsonUtil.allSleepInfo2String(context));
					
					Log.v(TAG, "params::"+param.keySet().toString());
					
					String resultStr = null;
					resultStr = WebServiceUtils.callDotNetWS("Sync", param);
					Log.v(TAG, "resultStr::"+resultStr);
					
					if (null != resultStr) {
						try {
							// Any non-null response resets the retry counter, even one that later
							// fails to parse.
							frequency = 0;
							JSONObject temp = new JSONObject(resultStr);
							int err_code = temp.getInt("err_code");
							String msg = temp.getString("msg");

							// err_code 0 means success. The data.sleep and data.mix_audio rows are
							// written before the timestamp. If either write throws, the timestamp,
							// the local time, the icon upload and the handler message are all
							// skipped.
							if (err_code == 0) {
								JSONObject data = temp.getJSONObject("data");
								JSONArray sleep = data.getJSONArray("sleep");
								JSONArray mixAudios = data
										.getJSONArray("mix_audio");
								time = data.getString("timestamp");
								setSleep(context, sleep);
								setMixAudios(context, mixAudios);
								SharedPreferencesUtil.setTime(context, time);
								// 设置本地同步时间
								SharedPreferencesUtil.setLocalTime(context,
										MyDateUtil.getDateFormatToString(null));
								UploadIcon(context);
								// 2025 is the success code the caller's Handler receives. A
								// failure instead sends the server err_code as what and its msg as
								// obj.
								handler.sendEmptyMessage(2025);		
								Log.v(TAG, "qqhealth::isbind::"+SharedPreferencesUtil.isQQHealthBind(context));
								// Only when the health link is bound are the summaries from
								// QQSleepData.getSleepData posted, on yet another background
								// thread.
								if(SharedPreferencesUtil.isQQHealthBind(context)){
									UploadSleepDataToQQ(context,QQSleepData.getSleepData(context));
								}
							}else{
								
								Message message = new Message();
								message.what = err_code;
								message.obj = msg;
								handler.sendMessage(message);
									
							}
							
						} catch (OutOfMemoryError e) {
							e.printStackTrace();
							System.gc();
						}catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						// With no response, another sync thread is started while frequency is
						// below 5, and frequency is increased afterwards. For example, at
						// frequency 4 one more attempt starts and the count becomes 5; after that,
						// a null reply only logs.
						if (frequency < 5) {
							SyncSleepThread(context, handler);
							frequency++;
						} else {
							System.out.println("第5次连接不成功的时候断开连接");
						}
					}
					Log.v("testThread", "SyncSleepThread::End");
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds detail and summary objects from two server arrays and upserts each list. An element
	 * with a missing or mistyped field throws JSONException and is skipped on its own; the others
	 * are still saved. Unlike setSleep and setSleepDetail it does not assign config, so config
	 * must already hold the application object.
	 */
	public static void insertSleepData(Context context, JSONArray sleepdetailstrs,JSONArray sleepstrs) {
		MendaleSleepIfc ifcImpl = new MendaleSleepIfcImpl(context);
		List<Medix_Pub_Sync_SleepDetail> SleepDetails = new ArrayList<Medix_Pub_Sync_SleepDetail>();

		MendaleSleepAllIfc allifcImpl = new MendaleSleepAllIfcImpl(context);
		List<Medix_Pub_Sync_Sleep> Sleeps = new ArrayList<Medix_Pub_Sync_Sleep>();

		for (int i = 0; i < sleepdetailstrs.length(); i++) {
			Medix_Pub_Sync_SleepDetail dto = new Medix_Pub_Sync_SleepDetail();
			try {
				JSONObject object = sleepdetailstrs.getJSONObject(i);
				dto.setMemberID(config.getMemberId());
				dto.setSleepID(object.getString("sleep_id"));
				dto.setSampleCount(object.getInt("sample_count"));
				dto.setActCount(object.getInt("act_count"));
				dto.setTurnCount(object.getInt("turn_count"));
				dto.setSleepQuality((float) object.getDouble("sleep_quality"));
				dto.setSleepDetailID(object.getString("sleep_detail_id"));
				dto.setCreatedDate(object.getString("record_date"));
				// is_deleted arrives as a JSON boolean and is stored as 1 or 0.
				dto.setIsDeleted(object.getBoolean("is_deleted") ? 1 : 0);

				SleepDetails.add(dto);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		for (int i = 0; i < sleepstrs.length(); i++) {
			Medix_Pub_Sync_Sleep dto = new Medix_Pub_Sync_Sleep();
			try {
				JSONObject object = sleepstrs.getJSONObject(i);
				dto.setMemberID(config.getMemberId());
				dto.setSleepID(object.getString("sleep_id"));
				dto.setInBedTime(object.getInt("in_bed_time"));
				dto.setDeepSleepTime(object.getInt("deep_sleep_time"));
				dto.setSleepScore(object.getInt("sleep_score"));
				dto.setRemark(object.getString("remark"));
				dto.setWakeupState(object.getInt("wakeup_state"));
				dto.setStartDate(MyDateUtil.getDateFormatToString(object
						.getString("start_date")));
				dto.setEndDate(MyDateUtil.getDateFormatToString(object
						.getString("end_date")));
				dto.setIsDeleted(object.getBoolean("is_deleted") ? 1 : 0);
				Sleeps.add(dto);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		ifcImpl.insertOrUpdate(SleepDetails);
		allifcImpl.insertorupdate(Sleeps);
	}

	/**
	 * On a background thread, fetches the details for each sleep id stored locally for the member,
	 * one call at a time, and saves them through setSleepDetail. The request is a JSON string sent
	 * under dataJson, and the same param map is reused with only sleep_id changing per call. Any
	 * exception ends the loop, so later ids are not fetched.
	 */
	private static void getSleepDetail(final Context context) {
		MyThread.startNewThread(new Runnable() {

			@Override
			public void run() {
				try {
					MendaleSleepIfc ifc = new MendaleSleepIfcImpl(context);
					ArrayList<String> arrayList = ifc.findAllSleepID(SharedPreferencesUtil.getMemberId(context));
					Iterator<String> iterator = arrayList.iterator();
					HashMap<String, Object> param = new HashMap<String, Object>();
					
					param.put("app_id", AppConstant.APPID);
					param.put("member_id", SharedPreferencesUtil.getMemberId(context));
					param.put("client_key", SharedPreferencesUtil.getCilenKey(context));
					String infoJson;
					while(iterator.hasNext()){
						param.put("sleep_id", iterator.next());
						JSONObject object = new JSONObject(param);
						infoJson = object.toString();
						HashMap<String, String> PARAMS = new HashMap<String, String>();
						PARAMS.put("dataJson", infoJson);
						Log.v(TAG, "getSleepDetail::sleep_id::"+param.get("sleep_id"));
						String resultStr = null;
						resultStr = WebServiceUtils.callDotNetWS("GetSleepDetailBySleepId", PARAMS);
						Log.v(TAG, "getSleepDetail::resultStr::"+resultStr);
						if(resultStr !=null){
							JSONObject temp = new JSONObject(resultStr);
							int err_code = temp.getInt("err_code");
							// A non-zero err_code or a null reply skips this id and moves on to
							// the next.
							if(err_code == 0){
								JSONObject dataObject = temp.getJSONObject("data");
								JSONArray sleep_detail = dataObject.getJSONArray("sleep_detail");
								setSleepDetail(context, sleep_detail);
							}
						}
					}
					
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		
	}

	/**
	 * Maps fields the same way as the detail part of insertSleepData but reads no is_deleted
	 * field. It assigns config from the context first, so it works even before a sync has run.
	 */
	public static void setSleepDetail(Context context, JSONArray sleepdetailstrs) {
		Log.v("setSleepDetail", "data::" + sleepdetailstrs.toString());
		MendaleSleepIfc ifcImpl = new MendaleSleepIfcImpl(context);
		List<Medix_Pub_Sync_SleepDetail> dtos = new ArrayList<Medix_Pub_Sync_SleepDetail>();
		config = (Config) context.getApplicationContext();
		for (int i = 0; i < sleepdetailstrs.length(); i++) {
			Medix_Pub_Sync_SleepDetail dto = new Medix_Pub_Sync_SleepDetail();
			try {
				JSONObject object = sleepdetailstrs.getJSONObject(i);
				dto.setMemberID(config.getMemberId());
				dto.setSleepID(object.getString("sleep_id"));
				dto.setSampleCount(object.getInt("sample_count"));
				dto.setActCount(object.getInt("act_count"));
				dto.setTurnCount(object.getInt("turn_count"));
				dto.setSleepQuality((float) object.getDouble("sleep_quality"));
				dto.setSleepDetailID(object.getString("sleep_detail_id"));
				dto.setCreatedDate(object.getString("record_date"));
				dtos.add(dto);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		ifcImpl.insertOrUpdate(dtos);
	}

	/**
	 * Maps each server sleep summary and upserts them all in one call. It includes sleep_time, the
	 * qq_health flag, device name and source type, which insertSleepData does not read. The start
	 * and end dates pass through MyDateUtil before being stored.
	 */
	public static void setSleep(Context context, JSONArray sleepstrs) {
		MendaleSleepAllIfc allifcImpl = new MendaleSleepAllIfcImpl(context);
		List<Medix_Pub_Sync_Sleep> Sleeps = new ArrayList<Medix_Pub_Sync_Sleep>();
		config = (Config) context.getApplicationContext();
		for (int i = 0; i < sleepstrs.length(); i++) {
			Medix_Pub_Sync_Sleep dto = new Medix_Pub_Sync_Sleep();
			try {
				JSONObject object = sleepstrs.getJSONObject(i);
				Log.v("SyncUtil::setSleep", "object::"+object.toString());
				dto.setMemberID(config.getMemberId());
				dto.setSleepID(object.getString("sleep_id"));
				dto.setInBedTime(object.getInt("in_bed_time"));
				dto.setSleepTime(object.getInt("sleep_time"));
				dto.setDeepSleepTime(object.getInt("deep_sleep_time"));
				dto.setSleepScore(object.getInt("sleep_score"));
				dto.setRemark(object.getString("remark"));
				dto.setWakeupState(object.getInt("wakeup_state"));
				dto.setStartDate(MyDateUtil.getDateFormatToString(object
						.getString("start_date")));
				dto.setEndDate(MyDateUtil.getDateFormatToString(object
						.getString("end_date")));
				dto.setIsDeleted(object.getBoolean("is_deleted") ? 1 : 0);
				dto.setQqHealth(object.getBoolean("qq_health") ? 1 : 0);
				
				dto.setDeviceName(object.getString("device_name"));
				dto.setSourceType(object.getInt("source_type"));
				
				Sleeps.add(dto);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		allifcImpl.insertorupdate(Sleeps);
	}

	// 保存数据到本地数据库
	public static void setMixAudios(Context context, JSONArray mixAudios) {
		Log.v("setMixAudios", mixAudios.toString());
		// Only mixes not marked deleted are collected, and each carries its audios array mapped to
		// entries of type, audio id and volume. A malformed element, including one with a bad
		// nested audio, is dropped by the broad catch.
		MixAudioSyncIfc masIfc = new MixAudioSyncIfcImpl(context);
		List<Medix_Pub_Sync_MixAudio> list = new ArrayList<Medix_Pub_Sync_MixAudio>();
		for (int i = 0; i < mixAudios.length(); i++) {
			Medix_Pub_Sync_MixAudio dto = new Medix_Pub_Sync_MixAudio();
			try {
				JSONObject object = mixAudios.getJSONObject(i);
				dto.setMixAudioId(object.getString("mix_audio_id"));
				dto.setTitle(object.getString("title"));
				dto.setIcon(object.getString("icon"));
				dto.setType(object.getInt("type"));
				dto.setIconUrl(object.getString("icon_url"));
				dto.setRecordDate(object.getString("record_date"));
				dto.setIsDeleted(object.getBoolean("is_deleted") ? 1 : 0);
				Log.v("setMixAudios", "is_deleted::"+object.getBoolean("is_deleted"));
				Log.v("setMixAudios", "is_deleted::"+dto.getIsDeleted());
				// A deleted item is skipped. Items before and after it are still saved.
				if (dto.getIsDeleted() != 1) {
					JSONArray array = object.getJSONArray("audios");
					List<Medix_Pub_Sync_MixAudioDeploy> deployList = new ArrayList<Medix_Pub_Sync_MixAudioDeploy>();
					for (int j = 0; j < array.length(); j++) {
						Medix_Pub_Sync_MixAudioDeploy deploy = new Medix_Pub_Sync_MixAudioDeploy();
						JSONObject object2 = array.getJSONObject(j);
						deploy.setType(object2.getInt("type"));
						deploy.setAudioId(object2.getString("audio_id"));
						deploy.setVolume(object2.getInt("volume"));
						deployList.add(deploy);
					}
					dto.setAudios(deployList);
					list.add(dto);
				} else {
					// TODO 删除的Item另行处理
					continue;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The DAO receives the list even when it is empty, which happens when every element was
		// deleted or malformed.
		masIfc.insertOrUpdate(list);
	}

	/**
	 * Asks the service for the audio URLs of one mix on the calling thread and returns
	 * data.audios. It returns null on a null reply, an exception or a non-zero ret. Success here
	 * is judged by ret, whereas the sync reply is judged by err_code.
	 */
	public static JSONArray getMixAudioURL(String mix_audio_id, Context context) {
		JSONArray array = null;
		try {
			HashMap<String, Object> param = new HashMap<String, Object>();
			param.put("app_id", AppConstant.APPID);
			param.put("member_id", SharedPreferencesUtil.getMemberId(context));
			param.put("client_key",
					SharedPreferencesUtil.getCilenKey(context));
			param.put("mix_audio_id", mix_audio_id);
			String infoJson;
			JSONObject object = new JSONObject(param);
			infoJson = object.toString();
			HashMap<String, String> PARAMS = new HashMap<String, String>();
			PARAMS.put("dataJson", infoJson);
			Log.v("getMixAudio", "mix_audio_id::" + mix_audio_id);
			String resultStr = WebServiceUtils.callDotNetWS("GetAudiosURLByMixAudioId",
					PARAMS);
			if (null != resultStr) {
				Log.v("getMixAudio", "resultStr::" + resultStr);
				JSONObject temp = new JSONObject(resultStr);
				int ret = temp.getInt("ret");
				temp.getString("msg");

				if (ret == 0) {
					array = temp.getJSONObject("data").getJSONArray("audios");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return array;
	}

	/**
	 * On a background thread, posts one form request per summary to the sleep-report endpoint. It
	 * uses the login token and openid when the user logged in that way, and the separate
	 * health-link token and openid otherwise. Any exception stops the remaining uploads.
	 */
	public static void UploadSleepDataToQQ(final Context context,
			final List<QQSleepData> list) {
		try {
			Log.v("SyncUtil", "UploadSleepDataToQQ");
			MyThread.startNewThread(new Runnable() {

				@Override
				public void run() {
					try {
						final String URLPATH = "https://openmobile.qq.com/v3/health/report_sleep";
						// One HttpPost is reused, and its entity is replaced for every summary
						// before execute. A new client is created per request.
						HttpPost httpPost = new HttpPost(URLPATH);
						Iterator<QQSleepData> iterator = list.iterator();
						MendaleSleepAllIfcImpl ifcImpl = new MendaleSleepAllIfcImpl(context);
						while(iterator.hasNext()){
							QQSleepData data = iterator.next();
							ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
							params.add(new BasicNameValuePair("pf", "qzone"));
							params.add(new BasicNameValuePair(
									"oauth_consumer_key", "YOUR_QQ_APP_ID"));
							if(SharedPreferencesUtil.getQQLogin(context)){
								params.add(new BasicNameValuePair("access_token",
										SharedPreferencesUtil.getQQToken(context)));
								params.add(new BasicNameValuePair("openid",
										SharedPreferencesUtil.getQQOpenId(context)));
							}else{
								params.add(new BasicNameValuePair("access_token",
										SharedPreferencesUtil.getQQHealthToken(context)));
								params.add(new BasicNameValuePair("openid",
										SharedPreferencesUtil.getQQHealthOpenID(context)));
							}
							
							params.add(new BasicNameValuePair("end_time", data
									.getEndTime()));
							params.add(new BasicNameValuePair("start_time", data
									.getStartTime()));
							params.add(new BasicNameValuePair("total_time", data
									.getTotalTime()));
							params.add(new BasicNameValuePair("light_sleep", data
									.getLightSleep()));
							params.add(new BasicNameValuePair("deep_sleep", data
									.getDeepSleep()));
							params.add(new BasicNameValuePair("awake_time", data
									.getAwakeSleep()));
							params.add(new BasicNameValuePair("detail", data
									.getDetail()));
							params.add(new BasicNameValuePair("sleep_quality",
									data.getSleepQuality()));
							httpPost.setEntity(new UrlEncodedFormEntity(params));
							DefaultHttpClient httpClient = new DefaultHttpClient();
							HttpResponse httpResponse = httpClient
									.execute(httpPost);
							Log.v("SyncUtil", "UploadSleepDataToQQ::httpResponse::"
									+ httpResponse.getStatusLine()
											.getStatusCode());
							// A summary is marked as reported only when both the HTTP status is
							// 200 and the JSON ret is 0. Otherwise it stays unmarked locally.
							if (httpResponse.getStatusLine().getStatusCode() == 200) {
								String result = EntityUtils
										.toString(httpResponse.getEntity());
								Log.v("SyncUtil",
										"UploadSleepDataToQQ::httpResponse::"
												+ result);
								JSONObject resultObject = new JSONObject(result);
								int ret = resultObject.getInt("ret");
								if (ret == 0) {
									// Sets the qq health flag to 1 for this member and sleep id in
									// the local sleep table.
									ifcImpl.updateQQHealth(SharedPreferencesUtil.getMemberId(context), data.getSleepID(), 1);
								}

							}
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Maps each snore record and inserts the whole list in one call. Because the catch encloses
	 * the loop, the first bad element stops it and nothing is inserted. The created and update
	 * dates are left null.
	 */
	public static void setSnoreData(Context context, JSONArray data) {
		try {
			Log.v("setSnoreData", "data::"+data.toString());
			SnoreIfc snoreIfc = new SnoreIfcImpl(context);
			List<SnoreEntity> list = new ArrayList<SnoreEntity>();
			for (int i = 0; i < data.length(); i++) {
				JSONObject object = data.getJSONObject(i);
				SnoreEntity entity = new SnoreEntity();
				entity.setSleepID(object.getString("sleep_id"));
				entity.setSnoreID(object.getString("snore_id"));
				entity.setDecibels(object.getString("decibels"));
				entity.setSampleCount(object.getInt("sample_count"));
				entity.setSnoreCount(object.getInt("snore_count"));
				entity.setRecordDate(object.getString("record_date"));
				entity.setIsDeleted(object.getBoolean("is_deleted") ? 1 : 0);
				entity.setCreatedDate(null);
				entity.setUpdateDate(null);
				list.add(entity);
			}
			snoreIfc.insert(list);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
}
