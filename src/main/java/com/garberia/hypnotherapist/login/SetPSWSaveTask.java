/*
 * Background job that registers the account. It packs type 2, the app id, phone, verify code,
 * password, ip and language into one JSON string and sends it as the dataJson parameter of the
 * Register request. It then reports one integer code to the activity: 0 when ret is 0, and
 * err_code otherwise. It reports 2000 for a null reply, for bad JSON or for any other exception.
 */
package com.garberia.hypnotherapist.login;

import android.util.Log;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;

class SetPSWSaveTask implements Runnable {
    final SetPSWActivity activity;
    private final String phone;
    private final int verifyCode;
    private final String password;
    private final String ip;

    SetPSWSaveTask(SetPSWActivity activity, String phone, int verifyCode, String password, String ip) {
        this.activity = activity;
        this.phone = phone;
        this.verifyCode = verifyCode;
        this.password = password;
        this.ip = ip;
    }

    @Override
    public void run() {
        try {
            HashMap<String, Object> dataMap = new HashMap<>();
            dataMap.put("type", 2);
            dataMap.put("appid", AppConstants.APP_ID);
            dataMap.put("phone", phone);
            dataMap.put("verify_code", verifyCode);
            dataMap.put("password", password);
            dataMap.put("ip", ip);
            dataMap.put("language", AppConstants.getLanguageType(activity.context));
            // JSONObject(Map) turns the map into one JSON object, so the server receives a nested
            // JSON string in dataJson rather than separate parameters.
            JSONObject jsonObject = new JSONObject(dataMap);
            String dataJson = jsonObject.toString();

            HashMap<String, Object> param = new HashMap<>();
            param.put("dataJson", dataJson);
            String resultStr = WebServiceClient.requestServer("Register", param);

            if (resultStr != null) {
                try {
                    JSONObject json = new JSONObject(resultStr);
                    System.out.println("resultStr =" + resultStr);
                    int ret = json.getInt("ret");
                    // Read before ret is tested, so a reply without err_code reports 2000 even
                    // when ret is 0.
                    int errCode = json.getInt("err_code");
                    if (ret == 0) {
                        // The result is discarded, but the call throws JSONException when data is
                        // missing, which turns a ret of 0 into 2000.
                        json.getJSONObject("data");
                        activity.sendMessage(0);
                    } else {
                        activity.sendMessage(errCode);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    activity.sendMessage(2000, null);
                }
            } else {
                activity.sendMessage(2000, null);
            }
        } catch (Exception e) {
            Log.e("registByPhone", "e.getMessagexx():" + e.getMessage());
            e.printStackTrace();
            activity.sendMessage(2000, null);
        }
    }
}
