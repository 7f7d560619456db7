/*
 * Reports a share of a mix audio to TaskForShareMixAudio for the current member and passes the
 * server's reply to a Handler as a raw Message. Message.what carries err_code directly, and obj
 * holds the data object on success or the msg string otherwise.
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

import org.json.JSONObject;

/**
 * 分享合成文件
 */
class ShareMixAudioTask implements Runnable {
    private final Context context;
    private final Handler handler;

    ShareMixAudioTask(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void run() {
        Map<String, Object> params = new HashMap<>();
        params.put("app_id", AppConstants.APP_ID);
        params.put("member_id", AppPreferences.getMemberId(context));
        params.put("client_key", AppPreferences.getClientKey(context));

        String dataJson = new JSONObject(params).toString();
        params = new HashMap<>();
        params.put("dataJson", dataJson);
        // The app id, member id and client key travel as one dataJson string.
        String resultStr = WebServiceClient.requestServer("TaskForShareMixAudio", params);
        Log.v("HypnotistWSUtil", "TaskShareHypnotistMixAudio::resultStr::" + resultStr);
        // A null response, a null handler or any parse exception sends nothing, so the receiver
        // gets no message in those cases.
        if (resultStr != null) {
            try {
                JSONObject jsonObj = new JSONObject(resultStr);
                int errCode = jsonObj.getInt("err_code");
                String msg = jsonObj.getString("msg");
                Message message = Message.obtain();
                if (handler != null) {
                    if (errCode == 0) {
                        JSONObject dataJsonObj = jsonObj.getJSONObject("data");
                        // obj is a JSONObject here but a String in the branch below, so receivers
                        // must check what before casting.
                        message.what = errCode;
                        message.obj = dataJsonObj;
                        handler.sendMessage(message);
                    } else {
                        // Non-zero codes pass through unchanged, so the receiver sees the server's
                        // own error number.
                        message.what = errCode;
                        message.obj = msg;
                        handler.sendMessage(message);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
