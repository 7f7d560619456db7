/*
 * Sends phoneNumber, the caller's ip and AppConstants.APP_ID to GetSMSVerifyCodeForRegister and
 * reports one code through RegistActivity.sendMessageWhat, whatever the outcome.
 */
package com.garberia.hypnotherapist.login;

import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册获取手机验证码: 6000 when the code was sent, otherwise the server's err_code (25: the phone is
 * already registered); no reply or a bad reply reports 2000.
 */
class RegistByPhoneTask implements Runnable {
    final RegistActivity activity;
    private final String phoneNumber;
    private final String ip;

    RegistByPhoneTask(RegistActivity activity, String phoneNumber, String ip) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
        this.ip = ip;
    }

    @Override
    public void run() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("phoneNumber", phoneNumber);
        params.put("ip", ip);
        params.put("appId", AppConstants.APP_ID);
        String resultStr = WebServiceClient.requestServer("GetSMSVerifyCodeForRegister", params);
        if (resultStr == null) {
            activity.sendMessageWhat(2000);
            return;
        }
        try {
            JSONObject json = new JSONObject(resultStr);
            if (json.getInt("ret") == 0) {
                // Success reports 6000 here, not the 0 that the password and e-mail tasks send, so
                // whatever receives the code must treat 6000 as sent.
                activity.sendMessageWhat(6000);
            } else {
                activity.sendMessageWhat(json.getInt("err_code"));
            }
        } catch (JSONException e) {
            // JSONException covers text that is not JSON, a reply with no ret, and one with no
            // err_code when ret is not 0; for example, {"ret":1} reports 2000.
            e.printStackTrace();
            activity.sendMessageWhat(2000);
        }
    }
}
