/*
 * Fetches the sleep detail and snore records for one sleep id from GetSleepDetailBySleepId, stores
 * them locally through SyncUtil, and notifies a Handler with raw Message codes instead of
 * WebServiceUtil.postResult. Success sends what 2029 with no obj, and a non-zero err_code sends
 * what 2031 with the server's msg. Requests are wrapped as a single dataJson string.
 */
package com.garberia.hypnotherapist.util.remote;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 根据sleepId获取睡眠信息
 */
class GetSleepDetailTask implements Runnable {
    private final Context context;
    /**
     * sleepId is sent as sleep_id inside the dataJson string.
     */
    private final String sleepId;
    private final Handler handler;

    GetSleepDetailTask(Context context, String sleepId, Handler handler) {
        this.context = context;
        this.sleepId = sleepId;
        this.handler = handler;
    }

    @Override
    public void run() {
        Map<String, Object> params = new HashMap<>();
        params.put("app_id", AppConstants.APP_ID);
        params.put("member_id", AppPreferences.getMemberId(context));
        params.put("client_key", AppPreferences.getClientKey(context));
        params.put("sleep_id", sleepId);

        String dataJson = new JSONObject(params).toString();
        params = new HashMap<>();
        params.put("dataJson", dataJson);

        String resultStr = WebServiceClient.requestServer("GetSleepDetailBySleepId", params);
        Log.v("HypnotistWSUtil", "GetSleepDetailBySleepId::resultStr::" + resultStr);
        // A null response sends no message at all, so the receiver gets no callback in that case.
        if (resultStr != null) {
            try {
                JSONObject jsonObj = new JSONObject(resultStr);
                int errCode = jsonObj.getInt("err_code");
                String msg = jsonObj.getString("msg");
                Message message = Message.obtain();
                // Both save calls sit inside this null check, so with no handler only err_code and
                // msg are parsed and nothing is stored.
                if (handler != null) {
                    if (errCode == 0) {
                        JSONObject dataObj = jsonObj.getJSONObject("data");
                        JSONArray sleepDetailArray = dataObj.getJSONArray("sleep_detail");
                        // Both arrays are read before either save, so a reply missing sleep_snore
                        // throws and stores neither.
                        JSONArray sleepSnoreArray = dataObj.getJSONArray("sleep_snore");
                        SyncUtil.saveSleepData(context, sleepDetailArray);
                        SyncUtil.saveSnoreData(context, sleepSnoreArray);
                        // The message is sent only after both saves return.
                        message.what = 2029;
                        handler.sendMessage(message);
                    } else {
                        message.what = 2031;
                        message.obj = msg;
                        handler.sendMessage(message);
                    }
                }
            } catch (Exception e) {
                // Exceptions are only printed, and no failure message reaches the handler.
                e.printStackTrace();
            }
        }
    }
}
