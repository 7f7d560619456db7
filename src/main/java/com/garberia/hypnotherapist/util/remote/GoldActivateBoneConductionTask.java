/*
 * Asks GoldActivateForBoneConduction to activate bone conduction for the current member. It sends
 * only the stored member id and client key as plain parameters, with no card, PIN or device id.
 * The server's err_code and msg are posted to the Handler unchanged, and a null or unparseable
 * response posts 2000 with no message.
 */
package com.garberia.hypnotherapist.util.remote;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 金卡激活骨传导任务
 */
class GoldActivateBoneConductionTask implements Runnable {
    private final Context context;
    private final Handler handler;

    GoldActivateBoneConductionTask(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void run() {
        // The parameters go as top-level keys rather than a dataJson string, matching the other
        // activation tasks.
        Map<String, Object> params = new HashMap<>();
        params.put("memberId", AppPreferences.getMemberId(context));
        params.put("clientKey", AppPreferences.getClientKey(context));

        String resultStr = WebServiceClient.requestServer("GoldActivateForBoneConduction", params);
        Log.v("GoldActivateForBoneConduction", "resultStr::" + resultStr);
        if (resultStr != null) {
            try {
                JSONObject jsonObj = new JSONObject(resultStr);
                int errCode = jsonObj.getInt("err_code");
                String msg = jsonObj.getString("msg");
                // Zero is posted as success with the server msg. No activation flag is written
                // locally here.
                if (errCode == 0) {
                    WebServiceUtil.postResult(0, handler, msg);
                } else {
                    WebServiceUtil.postResult(errCode, handler, msg);
                }
            } catch (Exception e) {
                WebServiceUtil.postResult(2000, handler, null);
                e.printStackTrace();
            }
        } else {
            WebServiceUtil.postResult(2000, handler, null);
        }
    }
}
