/*
 * Calls TaskForSignIn for the current member, with the app id, member id and client key wrapped in
 * one dataJson string, and forwards the reply's data object to a Handler. Only a zero err_code
 * produces a message, with what set to 0 and obj set to the JSONObject under data.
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
 * 签到任务
 */
class SignInTask implements Runnable {
    private final Context context;
    private final Handler handler;

    SignInTask(Context context, Handler handler) {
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
        String resultStr = WebServiceClient.requestServer("TaskForSignIn", params);
        Log.v("HypnotistWSUtil", "TaskSignIn::resultStr::" + resultStr);
        // A null response, a null handler, a non-zero err_code or a parse exception each end
        // without any message.
        if (resultStr != null) {
            try {
                JSONObject jsonObj = new JSONObject(resultStr);
                int errCode = jsonObj.getInt("err_code");
                // msg is read but not sent. getString still requires the key, so a reply without
                // msg throws and nothing is sent.
                String msg = jsonObj.getString("msg");
                Message message = Message.obtain();
                if (handler != null) {
                    if (errCode == 0) {
                        // A success reply without data throws here and goes to the catch, so no
                        // message is sent.
                        JSONObject dataJsonObj = jsonObj.getJSONObject("data");
                        Log.v("HypnotistWSUtil", "TaskSignIn::jsonObj::" + dataJsonObj.toString());
                        message.what = errCode;
                        message.obj = dataJsonObj;
                        handler.sendMessage(message);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
