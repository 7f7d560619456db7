/*
 * Sends a card number and PIN to the ActivateForBoneConduction web method, along with the stored
 * member id, client key and device id, then reports the result to a Handler.
 * WebServiceClient.requestServer returns the response string directly, and run() parses it in
 * place. Each outcome is reported through WebServiceUtil.postResult.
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
 * 激活骨传导任务
 */
class ActivateBoneConductionTask implements Runnable {
    private final Context context;
    private final String cardNumber;
    private final String pinNumber;
    private final Handler handler;

    ActivateBoneConductionTask(Context context, String cardNumber, String pinNumber, Handler handler) {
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
        // This task uses getDeviceIdCompat, whereas the headrest, mattress and pillow activation
        // tasks call getDeviceId.
        params.put("deviceId", DeviceIdUtil.getDeviceIdCompat(context));

        String resultStr = WebServiceClient.requestServer("ActivateForBoneConduction", params);
        Log.v("activate", "resultStr::" + resultStr);
        // A null response and any parse failure, such as a missing err_code or msg key, both post
        // code 2000 with no message.
        if (resultStr != null) {
            try {
                JSONObject jsonObj = new JSONObject(resultStr);
                int errCode = jsonObj.getInt("err_code");
                String msg = jsonObj.getString("msg");
                // The server's err_code and msg are forwarded as they are, so 0 reaches the
                // handler as success and any other value as the failure code.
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
