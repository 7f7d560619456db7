/*
 * Downloads the member's activation status from GetMyActivate and mirrors it into AppPreferences,
 * one boolean per feature: upload audio, bone conduction, pillow, headrest, snoring and mattress.
 * This overwrites the flags that the headrest, mattress and pillow card activation tasks set one
 * at a time. The outcome is posted to the Handler: 0 or the server's err_code with msg, or 2000
 * with null for a null response or a parse error.
 */
package com.garberia.hypnotherapist.util.remote;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 获取激活情况任务
 */
class GetMyActivateTask implements Runnable {
    private final Context context;
    private final Handler handler;

    GetMyActivateTask(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void run() {
        Map<String, Object> params = new HashMap<>();
        params.put("app_id", AppConstants.APP_ID);
        params.put("member_id", AppPreferences.getMemberId(context));
        params.put("client_key", AppPreferences.getClientKey(context));

        // The three fields are wrapped into one dataJson string, the only parameter sent.
        String dataJson = new JSONObject(params).toString();
        params = new HashMap<>();
        params.put("dataJson", dataJson);

        String resultStr = WebServiceClient.requestServer("GetMyActivate", params);
        Log.v("GetMyActivate", "resultStr::" + resultStr);
        if (resultStr != null) {
            try {
                JSONObject jsonObj = new JSONObject(resultStr);
                int errCode = jsonObj.getInt("err_code");
                String msg = jsonObj.getString("msg");
                // Flags are written only when err_code is 0. Any other code leaves every stored
                // flag untouched.
                if (errCode == 0) {
                    // data is read with getJSONObject, so a success reply without it throws before
                    // any flag is written and posts 2000.
                    JSONObject dataJsonObj = jsonObj.getJSONObject("data");

                    // optBoolean with a false default means a flag absent from data is stored as
                    // false rather than kept. For example, a data of {"is_activate_pillow":true}
                    // turns pillow on and clears the other five.
                    boolean is_activate_upload_audio = dataJsonObj.optBoolean("is_activate_upload_audio", false);
                    AppPreferences.setActivateUploadAudio(context, is_activate_upload_audio);

                    boolean is_activate_bone_conduction = dataJsonObj.optBoolean("is_activate_bone_conduction", false);
                    AppPreferences.setActivateBoneConduction(context, is_activate_bone_conduction);

                    boolean is_activate_pillow = dataJsonObj.optBoolean("is_activate_pillow", false);
                    AppPreferences.setActivatePillow(context, is_activate_pillow);

                    boolean is_activate_headrest = dataJsonObj.optBoolean("is_activate_headrest", false);
                    // The server key is_activate_headrest is stored through setActivateHeadPad,
                    // the same setter ActivateHeadrestTask uses.
                    AppPreferences.setActivateHeadPad(context, is_activate_headrest);

                    boolean is_activate_snoring = dataJsonObj.optBoolean("is_activate_snoring", false);
                    // is_activate_snoring is stored through setActivateSnoreMonitor.
                    AppPreferences.setActivateSnoreMonitor(context, is_activate_snoring);

                    boolean is_activate_mattress = dataJsonObj.optBoolean("is_activate_mattress", false);
                    AppPreferences.setActivateMattess(context, is_activate_mattress);

                    // The result is posted only after all six flags are written, so the receiver
                    // can read them at once.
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
