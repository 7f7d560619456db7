/*
 * Converts local records into JSON strings for web-service requests: a payment receipt, a user
 * profile and a full sync payload. The pay and profile builders copy fields from the passed object
 * into a map and serialize that map. buildSyncJson reads four record sets for the stored member
 * and stored local time and turns each set into a JSON array. It then wraps the arrays with the
 * last server timestamp. SyncSleepTask sends this string and afterwards stores new values for both
 * times.
 */
package com.garberia.hypnotherapist.util.remote;

import android.content.Context;
import android.util.Log;

import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.dao.DataDao;
import com.garberia.hypnotherapist.util.dao.HistoryDao;
import com.garberia.hypnotherapist.util.dao.ItemDao;
import com.garberia.hypnotherapist.util.dao.SleepDao;
import com.garberia.hypnotherapist.util.dao.ifcImpl.MendaleSleepAllIfcImpl;
import com.garberia.hypnotherapist.util.dao.ifcImpl.MendaleSleepIfcImpl;
import com.garberia.hypnotherapist.util.dao.ifcImpl.MixAudioSyncIfcImpl;
import com.garberia.hypnotherapist.util.dao.ifcImpl.SnoreIfcImpl;
import com.garberia.hypnotherapist.util.family.AudioInfo;
import com.garberia.hypnotherapist.util.family.Family;
import com.garberia.hypnotherapist.util.family.MixAudioSync;
import com.garberia.hypnotherapist.util.family.SleepDetail;
import com.garberia.hypnotherapist.util.family.SleepRecord;
import com.garberia.hypnotherapist.util.family.SnoreRecord;
import com.garberia.hypnotherapist.vip.mall.entity.OrderReceipt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonBuilder {
    /**
     * A null receipt returns an empty string instead of JSON, so callers must handle "".
     */
    public static String toPayJson(Context context, OrderReceipt orderReceipt) {
        Log.d("test", "ToJsonUtil::pay::");

        Map dataMap = new HashMap();
        String dataJson = "";

        if (orderReceipt == null) {
            return "";
        }

        dataMap.put("order_id", orderReceipt.getOrderId());
        dataMap.put("payment_gateway_id", orderReceipt.getPaymentGatewayId());
        dataMap.put("mm_app_id", orderReceipt.getMmAppId());
        dataMap.put("mm_pay_code", orderReceipt.getMmPayCode());
        dataMap.put("mm_order_id", orderReceipt.getMmOrderId());
        dataMap.put("mm_order_type", orderReceipt.getMmOrderType());
        dataMap.put("mm_trade_id", orderReceipt.getMmTradeId());

        // Gateway id 3 adds two fields, the app id and the receipt's open id; every other gateway
        // sends only the seven order fields.
        if (orderReceipt.getPaymentGatewayId() == 3) {
            dataMap.put("appid", AppConstants.APP_ID);
            dataMap.put("openid", orderReceipt.getOpenId());
        }

        JSONObject dataObj = new JSONObject(dataMap);
        dataJson = dataObj.toString();

        return dataJson;
    }

    /**
     * Sends the same profile fields as toUserInfoJsonWithoutAvatar; the extra work here derives a
     * file name from the avatar path.
     */
    public static String toUserInfoJson(Context context, Family user) {
        Map dataMap = new HashMap();
        dataMap.put("name", user.getName());
        dataMap.put("avatar", user.getAvatar());

        String avatarPath = user.getAvatar();
        Log.v("user2String", "filename::" + avatarPath);
        String fileName = "";

        // Skips null, the empty string and the literal text "null".
        if (avatarPath != null && !avatarPath.equals("") && !avatarPath.equals("null")) {
            String tmpPath = "";
            tmpPath = avatarPath.substring(7);
            String[] item = tmpPath.split("/");

            if (item.length != 1) {
                if (item[0].equals("static.example")) {
                    fileName = item[item.length - 1];
                } else {
                    fileName = item[item.length - 2] + ".jpg";
                }
            }
        }

        dataMap.put("height", user.getHeight());
        dataMap.put("gender", user.getGender());
        dataMap.put("birthday", user.getBirthday());
        dataMap.put("weight", user.getWeight());
        dataMap.put("waistline", user.getWaistline());
        dataMap.put("hipline", user.getHipline());
        dataMap.put("phone", user.getPhone());

        JSONObject dataJson = new JSONObject(dataMap);
        String infoJson = dataJson.toString();
        Log.v("user2String", "infoJson=" + infoJson);

        return infoJson;
    }

    /**
     * Uses the same keys as toUserInfoJson but skips the avatar path handling; avatar is still
     * sent as stored.
     */
    public static String toUserInfoJsonWithoutAvatar(Context context, Family user) {
        Map dataMap = new HashMap();
        dataMap.put("name", user.getName());
        dataMap.put("avatar", user.getAvatar());
        dataMap.put("height", user.getHeight());
        dataMap.put("gender", user.getGender());
        dataMap.put("birthday", user.getBirthday());
        dataMap.put("weight", user.getWeight());
        dataMap.put("waistline", user.getWaistline());
        dataMap.put("hipline", user.getHipline());
        dataMap.put("phone", user.getPhone());

        JSONObject dataJson = new JSONObject(dataMap);
        String infoJson = dataJson.toString();
        Log.v("user2String", "infoJson=" + infoJson);

        return infoJson;
    }

    public static String buildSyncJson(Context context) {
        SleepDao sleepDao = new MendaleSleepAllIfcImpl(context);
        HistoryDao historyDao = new MendaleSleepIfcImpl(context);
        ItemDao mixDao = new MixAudioSyncIfcImpl(context);
        DataDao dataDao = new SnoreIfcImpl(context);

        List allSleepList;
        List allSleepDetailList;
        List allMixAudioList;
        List allSnoreList;

        // Each of the four queries is filtered by the stored member id and the stored local time.
        try {
            allSleepList = sleepDao.findSleepsByMemberId(AppPreferences.getMemberId(context),
                    AppPreferences.getLocalTime(context));
            allSleepDetailList = historyDao.findHistoryByKey(AppPreferences.getMemberId(context),
                    AppPreferences.getLocalTime(context));
            allMixAudioList = mixDao.findItems(AppPreferences.getMemberId(context),
                    AppPreferences.getLocalTime(context));
            allSnoreList = dataDao.findDataItems(AppPreferences.getMemberId(context),
                    AppPreferences.getLocalTime(context));
        } catch (Exception e) {
            e.printStackTrace();
            allSleepList = new ArrayList();
            allSleepDetailList = new ArrayList();
            allMixAudioList = new ArrayList();
            allSnoreList = new ArrayList();
        }

        JSONArray jArrAllSleep = new JSONArray();
        JSONArray jArrAllSleepDetail = new JSONArray();
        JSONArray jArrAllMixAudios = new JSONArray();
        JSONArray jArrAllSnore = new JSONArray();
        // One map per section is reused across records; each pass rewrites the same keys, so no
        // value from the previous record carries over.
        Map allSleepMap = new HashMap();
        Map allSleepDetailMap = new HashMap();
        Map allMixAudioMap = new HashMap();
        Map allSnoreMap = new HashMap();

        Iterator it = allSleepList.iterator();

        // Serialize all sleep data
        while (it.hasNext()) {
            SleepRecord eachSleep = (SleepRecord) it.next();
            allSleepMap.put("sleep_id", eachSleep.getSleepId());
            allSleepMap.put("in_bed_time", eachSleep.getInBedTime());
            allSleepMap.put("sleep_time", eachSleep.getSleepTime());
            allSleepMap.put("deep_sleep_time", eachSleep.getDeepSleepTime());
            allSleepMap.put("snroe_duration", eachSleep.getSnoreDuration());
            allSleepMap.put("turn_count", eachSleep.getTurnCount());
            allSleepMap.put("sleep_score", eachSleep.getSleepScore());
            allSleepMap.put("remark", eachSleep.getRemark());
            allSleepMap.put("wakeup_state", eachSleep.getWakeupState());
            allSleepMap.put("start_date", eachSleep.getStartDate());
            allSleepMap.put("end_date", eachSleep.getEndDate());
            // Stored ints become booleans: only 1 maps to true and any other value maps to false;
            // qq_health follows the same rule.
            allSleepMap.put("is_deleted", eachSleep.getIsDeleted() == 1);
            allSleepMap.put("qq_health", eachSleep.getQqHealth() == 1);
            allSleepMap.put("device_name", eachSleep.getDeviceName());
            // A source type of 0 is sent as 1 and every other value passes through unchanged; for
            // example, 0 becomes 1 and 2 stays 2.
            allSleepMap.put("source_type", eachSleep.getSourceType() == 0 ? 1 : eachSleep.getSourceType());
            allSleepMap.put("snore_count", eachSleep.getSnoreCount());
            allSleepMap.put("breath_rate", eachSleep.getBreathRate());

            jArrAllSleep.put(new JSONObject(allSleepMap));
        }

        // Serialize sleep detail
        it = allSleepDetailList.iterator();

        while (it.hasNext()) {
            SleepDetail eachSleepDetail = (SleepDetail) it.next();
            allSleepDetailMap.put("sleep_id", eachSleepDetail.getSleepId());
            allSleepDetailMap.put("sleep_detail_id", eachSleepDetail.getSleepDetailId());
            allSleepDetailMap.put("sleep_quality", eachSleepDetail.getSleepQuality());
            allSleepDetailMap.put("sample_count", eachSleepDetail.getSampleCount());
            allSleepDetailMap.put("act_count", eachSleepDetail.getActCount());
            allSleepDetailMap.put("turn_count", eachSleepDetail.getTurnCount());
            allSleepDetailMap.put("record_date", eachSleepDetail.getRecordDate());
            allSleepDetailMap.put("is_deleted", eachSleepDetail.getIsDeleted() == 1);

            jArrAllSleepDetail.put(new JSONObject(allSleepDetailMap));
        }

        // Serialize all mixed audio data
        it = allMixAudioList.iterator();

        while (it.hasNext()) {
            MixAudioSync mixAudio = (MixAudioSync) it.next();
            allMixAudioMap.put("mix_audio_id", mixAudio.getMixAudioId());
            allMixAudioMap.put("title", mixAudio.getTitle());
            allMixAudioMap.put("icon", mixAudio.getIcon());
            allMixAudioMap.put("record_date", mixAudio.getRecordDate());
            allMixAudioMap.put("is_deleted", mixAudio.getIsDeleted() == 1);

            Log.v("allSleepInfo2String", allMixAudioMap.toString());

            // A new inner map is made for each mix audio and reused across that mix's audio
            // entries, each of which rewrites type, audio_id and volume.
            Map audioMap = new HashMap();
            JSONArray jArrAudios = new JSONArray();
            // getAudios() must not return null: the iterator call would throw outside the try
            // block, and the exception would leave buildSyncJson.
            List audios = mixAudio.getAudios();
            Iterator it2 = audios.iterator();

            while (it2.hasNext()) {
                AudioInfo audio = (AudioInfo) it2.next();
                audioMap.put("type", audio.getType());
                audioMap.put("audio_id", audio.getAudioId());
                audioMap.put("volume", audio.getVolume());
                jArrAudios.put(new JSONObject(audioMap));
            }

            // The nested list is stored as a JSONArray value, so it serializes as a real JSON
            // array rather than as a string.
            allMixAudioMap.put("audios", jArrAudios);
            jArrAllMixAudios.put(new JSONObject(allMixAudioMap));
        }

        // Serialize all snore data
        it = allSnoreList.iterator();

        while (it.hasNext()) {
            SnoreRecord eachSnore = (SnoreRecord) it.next();
            allSnoreMap.put("sleep_id", eachSnore.getSleepId());
            allSnoreMap.put("snore_id", eachSnore.getSnoreId());
            allSnoreMap.put("decibels", eachSnore.getDecibels());
            allSnoreMap.put("sample_count", eachSnore.getSampleCount());
            allSnoreMap.put("snore_count", eachSnore.getSnoreCount());
            allSnoreMap.put("record_date", eachSnore.getRecordDate());
            allSnoreMap.put("is_deleted", eachSnore.getDeleted() == 1);

            jArrAllSnore.put(new JSONObject(allSnoreMap));
        }

        // Combine all data into one JSON payload
        Map allDataMap = new HashMap();
        // The timestamp is the server value that SyncSleepTask saved after the last successful
        // sync; the four arrays follow under fixed keys.
        allDataMap.put("timestamp", AppPreferences.getTime(context));
        allDataMap.put("sleep", jArrAllSleep);
        allDataMap.put("sleep_detail", jArrAllSleepDetail);
        allDataMap.put("mix_audio", jArrAllMixAudios);
        allDataMap.put("sleep_snore", jArrAllSnore);

        JSONObject jAllData = new JSONObject(allDataMap);
        return jAllData.toString();
    }
}
