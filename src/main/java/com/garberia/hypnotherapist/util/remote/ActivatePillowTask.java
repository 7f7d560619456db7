/*
 * Sends a card number and PIN to ActivateForPillow with the stored member id, client key and
 * device id. A zero err_code turns on the local pillow activation flag. The server's code and
 * message are then forwarded to the Handler through WebServiceUtil.postResult.
 */
package com.garberia.hypnotherapist.util.remote;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.garberia.hypnotherapist.util.DeviceIdUtil;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 激活枕头任务
 */
class ActivatePillowTask implements Runnable {
    private final Context context;
    private final String cardNumber;
    private final String pinNumber;
    private final Handler handler;

    ActivatePillowTask(Context context, String cardNumber, String pinNumber, Handler handler) {
        this.context = context;
        this.cardNumber = cardNumber;
        this.pinNumber = pinNumber;
        this.handler = handler;
    }

    @Override
    public void run() {
        Map<String, Object> params = new HashMap<>();
        params.put("memberId", AppPreferences.getMemberId(context));
        params.put("clientKey", AppPreferences.getClientKey(context));
        params.put("cardNumber", cardNumber);
        params.put("pinNumber", pinNumber);
        params.put("deviceId", DeviceIdUtil.getDeviceId(context));

        // The request uses plain top-level parameters, not the dataJson wrapper that the
        // app_id-based tasks use.
        String resultStr = WebServiceClient.requestServer("ActivateForPillow", params);
        Log.v("ActivateForPillow", "resultStr::" + resultStr);
        // A null response goes straight to code 2000 with a null payload.
        if (resultStr != null) {
            try {
                JSONObject jsonObj = new JSONObject(resultStr);
                int errCode = jsonObj.getInt("err_code");
                String msg = jsonObj.getString("msg");
                if (errCode == 0) {
                    // The pillow flag is saved before the result is posted. GetMyActivateTask
                    // writes to the same flag from is_activate_pillow.
                    AppPreferences.setActivatePillow(context, true);
                    WebServiceUtil.postResult(0, handler, msg);
                } else {
                    // A non-zero err_code is posted unchanged with msg, and the flag is not
                    // touched.
                    WebServiceUtil.postResult(errCode, handler, msg);
                }
            } catch (Exception e) {
                // A missing err_code or msg, or text that is not JSON, lands here and posts 2000
                // with no message.
                WebServiceUtil.postResult(2000, handler, null);
                e.printStackTrace();
            }
        } else {
            WebServiceUtil.postResult(2000, handler, null);
        }
    }
}
