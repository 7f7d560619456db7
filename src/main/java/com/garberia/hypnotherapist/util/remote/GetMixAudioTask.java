/*
 * Fetches the audio entries behind one mix audio id from the GetAudiosURLByMixAudioId web method
 * and hands them to a Handler. The app id, member id, client key and mix id are wrapped as a
 * single dataJson string, and the status is read from ret rather than err_code. Every outcome goes
 * through WebServiceUtil.postResult.
 */
package com.garberia.hypnotherapist.util.remote;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取合成信息文件播放
 */
class GetMixAudioTask implements Runnable {
    private final Context context;
    /**
     * mixAudioId is sent as mix_audio_id and kept as a String, unlike the int id
     * DeleteMemberAudioTask sends.
     */
    private final String mixAudioId;
    private final Handler handler;

    GetMixAudioTask(Context context, String mixAudioId, Handler handler) {
        this.context = context;
        this.mixAudioId = mixAudioId;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("app_id", AppConstants.APP_ID);
            params.put("member_id", AppPreferences.getMemberId(context));
            params.put("client_key", AppPreferences.getClientKey(context));
            params.put("mix_audio_id", mixAudioId);
            String dataJson = new JSONObject(params).toString();
            params = new HashMap<>();
            params.put("dataJson", dataJson);
            String resultStr = WebServiceClient.requestServer("GetAudiosURLByMixAudioId", params);
            if (resultStr != null) {
                Log.v("getMixAudio", "resultStr::" + resultStr);
                JSONObject jsonObj = new JSONObject(resultStr);
                int ret = jsonObj.getInt("ret");
                String msg = jsonObj.getString("msg");
                if (ret == 0) {
                    JSONObject dataObj = jsonObj.getJSONObject("data");
                    // A success reply missing data or audios throws here and falls to the catch,
                    // which posts 2000.
                    JSONArray audiosArray = dataObj.getJSONArray("audios");
                    // On success the payload is the raw JSONArray from data.audios, not a String,
                    // so the receiver must check the code before casting the object.
                    WebServiceUtil.postResult(0, handler, audiosArray);
                } else {
                    // A non-zero ret becomes 2000 carrying the server msg. A null response or any
                    // exception becomes 2000 carrying json_error_1.
                    WebServiceUtil.postResult(2000, handler, msg);
                }
            } else {
                WebServiceUtil.postResult(2000, handler, context.getString(R.string.json_error_1));
            }
        } catch (Exception e) {
            WebServiceUtil.postResult(2000, handler, context.getString(R.string.json_error_1));
            e.printStackTrace();
        }
    }
}
