/*
 * Turns local records into JSON strings for sync requests: a payment order, a family member
 * profile in two forms, and a bundle of every sleep, sleep-detail, mix-audio and snore record for
 * the current member. Each method fills a HashMap with the server's field names and passes it to
 * org.json's JSONObject, so the key order in the output is not fixed. The sleep bundle reads the
 * member id and local time from SharedPreferencesUtil and queries four DAO implementations with
 * them. It then nests the resulting arrays under one top-level object that also carries a
 * timestamp.
 */
package com.garberia.hypnotherapist.util.json;

import android.content.Context;
import android.util.Log;

import com.garberia.hypnotherapist.util.AppConstant;
import com.garberia.hypnotherapist.util.dao.MendaleSleepAllIfc;
import com.garberia.hypnotherapist.util.dao.MendaleSleepIfc;
import com.garberia.hypnotherapist.util.dao.MixAudioSyncIfc;
import com.garberia.hypnotherapist.util.dao.SnoreIfc;
import com.garberia.hypnotherapist.util.dao.ifcImpl.MendaleSleepAllIfcImpl;
import com.garberia.hypnotherapist.util.dao.ifcImpl.MendaleSleepIfcImpl;
import com.garberia.hypnotherapist.util.dao.ifcImpl.MixAudioSyncIfcImpl;
import com.garberia.hypnotherapist.util.dao.ifcImpl.SnoreIfcImpl;
import com.garberia.hypnotherapist.util.data.SharedPreferencesUtil;
import com.garberia.hypnotherapist.util.family.Family;
import com.garberia.hypnotherapist.util.entity.Medix_Pub_Sync_MixAudio;
import com.garberia.hypnotherapist.util.entity.Medix_Pub_Sync_MixAudioDeploy;
import com.garberia.hypnotherapist.util.entity.Medix_Pub_Sync_Sleep;
import com.garberia.hypnotherapist.util.entity.Medix_Pub_Sync_SleepDetail;
import com.garberia.hypnotherapist.util.entity.SnoreEntity;
import com.garberia.hypnotherapist.vip.mall.entity.Pay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 整个数据同步将用到bean转Json
 */
public class ToJsonUtil {

	/**
	 * Pay bean转Json
	 */
	public static String pay2String(Context context, Pay pay) {
		String result = "";
		Log.d("test", "ToJsonUtil::pay::");
		Map<String, Object> PARAMS = new HashMap<String, Object>();

		// A null pay yields an empty string rather than a JSON object.
		if (pay == null) {
			result = "";
		} else {
			PARAMS.put("order_id", pay.getOrderID());
			PARAMS.put("payment_gateway_id", pay.getPayment_gateway_id());
			PARAMS.put("mm_app_id", pay.getMm_app_id());
			PARAMS.put("mm_pay_code", pay.getMm_pay_code());
			PARAMS.put("mm_order_id", pay.getMm_order_id());
			PARAMS.put("mm_order_type", pay.getMm_order_type());
			PARAMS.put("mm_trade_id", pay.getMm_trade_id());
			// Only gateway id 3 adds the app id and the payer's open id; other gateways send just
			// the seven order fields.
			if (pay.getPayment_gateway_id() == 3) {
				PARAMS.put("appid", AppConstant.APPID);
				PARAMS.put("openid", pay.getOpenId());
			}
			
			JSONObject jsonObject = new JSONObject(PARAMS);
			result = jsonObject.toString();

		}
		return result;
	}
	/**
	 * 用户 bean转Json
	 */
	public static String user2String(Context context, Family family) {
		String infoJson = "";

		Map<String, Object> PARAMS = new HashMap<String, Object>();
		PARAMS.put("name", family.getName());
		// The raw avatar put here is replaced by the put under the same key further down, so
		// user2String sends only the value after trimming.
		PARAMS.put("avatar", family.getAvatar());
		String filename = family.getAvatar();
		Log.v("user2String", "filename::" + filename);
		// Trimming is skipped when the avatar is null, empty or the literal text "null", and the
		// stored value is then sent unchanged.
		if (filename != null && !filename.equals("")
				&& !filename.equals("null")) {
			filename = filename.substring(7);
			String[] strs = filename.split("/");
			// A value with no slash left is sent as it stands. For the known host the last segment
			// is kept: host/a/b.jpg splits into [host, a, b.jpg] and gives b.jpg. For any other
			// host the second-to-last segment gets ".jpg": other/x/y/z splits into four parts and
			// gives y.jpg.
			if (strs.length != 1) {
				if (strs[0].equals("pub.avatarhost.example")) {
					filename = strs[strs.length - 1];
				} else {
					filename = strs[strs.length - 2];
					filename = filename + ".jpg";

				}
			}

		}
		PARAMS.put("avatar", filename);
		PARAMS.put("height", family.getHeight());
		PARAMS.put("gender", family.getGender());
		PARAMS.put("birthday", family.getBirthday());
		PARAMS.put("weight", family.getWeight());
		PARAMS.put("waistline", family.getWaistline());
		PARAMS.put("hipline", family.getHipline());
		PARAMS.put("phone", family.getPhone());
		JSONObject jsonObject = new JSONObject(PARAMS);
		infoJson = jsonObject.toString();
		Log.v("user2String", "infoJson=" + infoJson);

		return infoJson;
	}

	/**
	 * Sends the same profile fields as user2String, but the avatar goes out exactly as stored,
	 * without being cut down to a file name.
	 */
	public static String user2String2(Context context, Family family) {
		String infoJson = "";

		Map<String, Object> PARAMS = new HashMap<String, Object>();
		PARAMS.put("name", family.getName());
		PARAMS.put("avatar", family.getAvatar());
		PARAMS.put("height", family.getHeight());
		PARAMS.put("gender", family.getGender());
		PARAMS.put("birthday", family.getBirthday());
		PARAMS.put("weight", family.getWeight());
		PARAMS.put("waistline", family.getWaistline());
		PARAMS.put("hipline", family.getHipline());
		PARAMS.put("phone", family.getPhone());
		JSONObject jsonObject = new JSONObject(PARAMS);
		infoJson = jsonObject.toString();
		Log.v("user2String", "infoJson=" + infoJson);

		return infoJson;
	}

	/**
	 * 所有的睡眠信息 bean转Json
	 */
	public static String allSleepInfo2String(Context context) {

		String res = "";
		
		/**
		 * 数据来自数据库
		 */
		MendaleSleepAllIfc mediaSleepALLIfc = new MendaleSleepAllIfcImpl(context);
		MendaleSleepIfc mendaleSleepIfc = new MendaleSleepIfcImpl(context);
		MixAudioSyncIfc mixAudioIfc = new MixAudioSyncIfcImpl(context);
		SnoreIfc snoreIfc = new SnoreIfcImpl(context);

		List<Medix_Pub_Sync_Sleep> Sleeps;
		List<Medix_Pub_Sync_SleepDetail> SleepDetails;
		List<Medix_Pub_Sync_MixAudio> mixAudios;
		List<SnoreEntity> snores;
		try {
			// All four queries are filtered by the same member id and local time, both read from
			// SharedPreferencesUtil.
			Sleeps = mediaSleepALLIfc.findSleepByMemberId(
					SharedPreferencesUtil.getMemberId(context),
					SharedPreferencesUtil.getLocalTime(context));
			SleepDetails = mendaleSleepIfc.findAllSleepDetaiByMemberId(
					SharedPreferencesUtil.getMemberId(context),
					SharedPreferencesUtil.getLocalTime(context));
			mixAudios = mixAudioIfc.findAllMixAudioSyncByMemberId(
					SharedPreferencesUtil.getMemberId(context),
					SharedPreferencesUtil.getLocalTime(context));
			snores = snoreIfc.findAllByMemberID(
					SharedPreferencesUtil.getMemberId(context),
					SharedPreferencesUtil.getLocalTime(context));

		} catch (Exception e) {
			e.printStackTrace();
			// An exception from any of the four queries discards every list, including those
			// already read, so the bundle goes out with four empty arrays plus the timestamp.
			Sleeps = new ArrayList<Medix_Pub_Sync_Sleep>();
			SleepDetails = new ArrayList<Medix_Pub_Sync_SleepDetail>();
			mixAudios = new ArrayList<Medix_Pub_Sync_MixAudio>();
			snores = new ArrayList<SnoreEntity>();
		}

		JSONArray sleeps = new JSONArray();
		JSONArray sleepDetails = new JSONArray();
		JSONArray mixaudios = new JSONArray();
		JSONArray snoresArrays = new JSONArray();

		// Each record type reuses one map across iterations and writes the same keys every time.
		// JSONObject copies the entries when it is built, so later puts do not change array
		// elements that were added earlier.
		Map<String, Object> PARAMS1 = new HashMap<String, Object>();
		Map<String, Object> PARAMS2 = new HashMap<String, Object>();
		Map<String, Object> PARAMS3 = new HashMap<String, Object>();
		Map<String, Object> PARAMS4 = new HashMap<String, Object>();
		for (Medix_Pub_Sync_Sleep sleep : Sleeps) {
			PARAMS1.put("sleep_id", sleep.getSleepID());
			PARAMS1.put("in_bed_time", sleep.getInBedTime());
			PARAMS1.put("sleep_time", sleep.getSleepTime());
			PARAMS1.put("deep_sleep_time", sleep.getDeepSleepTime());
			PARAMS1.put("sleep_score", sleep.getSleepScore());

			PARAMS1.put("remark", sleep.getRemark());
			PARAMS1.put("wakeup_state", sleep.getWakeupState());
			PARAMS1.put("start_date", sleep.getStartDate());
			PARAMS1.put("end_date", sleep.getEndDate());
			// A stored flag of 1 becomes true; any other value, including 0, becomes false.
			PARAMS1.put("is_deleted", sleep.getIsDeleted() == 1 ? true : false);
			PARAMS1.put("qq_health", sleep.getQqHealth() == 1 ? true : false);
			PARAMS1.put("device_name", sleep.getDeviceName());
			// A source type of 0 is sent as 1, and every other value passes through unchanged, so
			// 2 stays 2.
			PARAMS1.put("source_type",
					sleep.getSourceType() == 0 ? 1 : sleep.getSourceType());
			JSONObject jsonObject = new JSONObject(PARAMS1);
			sleeps.put(jsonObject);

		}
		for (Medix_Pub_Sync_SleepDetail sleepDetail : SleepDetails) {
			PARAMS2.put("sleep_id", sleepDetail.getSleepID());
			PARAMS2.put("sleep_detail_id", sleepDetail.getSleepDetailID());
			PARAMS2.put("sleep_quality", sleepDetail.getSleepQuality());
			PARAMS2.put("sample_count", sleepDetail.getSampleCount());
			PARAMS2.put("act_count", sleepDetail.getActCount());
			PARAMS2.put("turn_count", sleepDetail.getTurnCount());
			// The detail's created date is sent under the record_date key.
			PARAMS2.put("record_date", sleepDetail.getCreatedDate());
			PARAMS2.put("is_deleted", sleepDetail.getIsDeleted() == 1 ? true
					: false);
			JSONObject jsonObject = new JSONObject(PARAMS2);
			sleepDetails.put(jsonObject);
			

		}
		for (Medix_Pub_Sync_MixAudio mixAudio : mixAudios) {
			PARAMS3.put("mix_audio_id", mixAudio.getMixAudioId());
			PARAMS3.put("title", mixAudio.getTitle());
			PARAMS3.put("icon", mixAudio.getIcon());
			PARAMS3.put("record_date", mixAudio.getRecordDate());
			PARAMS3.put("is_deleted", mixAudio.getIsDeleted() == 1 ? true
					: false);
			Log.v("allSleepInfo2String", PARAMS3.toString());

			// Each mix audio gets a fresh array, and a map for its deploy entries. Every entry
			// becomes {type, audio_id, volume}, and the array is nested under "audios".
			Map<String, Object> PARAMS_audio = new HashMap<String, Object>();
			JSONArray array = new JSONArray();
			for (Medix_Pub_Sync_MixAudioDeploy audio_ : mixAudio.getAudios()) {
				PARAMS_audio.put("type", audio_.getType());
				PARAMS_audio.put("audio_id", audio_.getAudioId());
				PARAMS_audio.put("volume", audio_.getVolume());
				JSONObject jsonObject_ = new JSONObject(PARAMS_audio);
				array.put(jsonObject_);
			}

			// This put overwrites the "audios" array that the previous mix audio left in PARAMS3,
			// before the JSONObject is built.
			PARAMS3.put("audios", array);

			JSONObject jsonObject = new JSONObject(PARAMS3);
			mixaudios.put(jsonObject);

		}
		for (SnoreEntity snoreEntity : snores) {
			PARAMS4.put("sleep_id", snoreEntity.getSleepID());
			PARAMS4.put("snore_id", snoreEntity.getSnoreID());
			PARAMS4.put("decibels", snoreEntity.getDecibels());
			PARAMS4.put("sample_count", snoreEntity.getSampleCount());
			PARAMS4.put("snore_count", snoreEntity.getSnoreCount());
			PARAMS4.put("record_date", snoreEntity.getRecordDate());
			PARAMS4.put("is_deleted", snoreEntity.getIsDeleted() == 1 ? true
					: false);
			JSONObject jsonObject = new JSONObject(PARAMS4);
			snoresArrays.put(jsonObject);
		}

		Map<String, Object> PARAMS0 = new HashMap<String, Object>();

		// The timestamp comes from SharedPreferencesUtil.getTime. It is a separate value from the
		// local time used to filter the queries.
		PARAMS0.put("timestamp", SharedPreferencesUtil.getTime(context));

		PARAMS0.put("sleep", sleeps);
		PARAMS0.put("sleep_detail", sleepDetails);
		PARAMS0.put("mix_audio", mixaudios);
		PARAMS0.put("sleep_snore", snoresArrays);

		JSONObject jsonObject0 = new JSONObject(PARAMS0);
		res = jsonObject0.toString();
		Log.v("ToJsonUtil：：allSleepInfo2String", "info=" + res);

		return res;
	}

}
