/*
 * Builds the post payload from SendPostMainActivity, sends it to the server's AddThread call and
 * hands the outcome back to the activity as a result code.
 */
package com.garberia.hypnotherapist.fourm;

import android.util.Log;

import com.garberia.hypnotherapist.community.entity.ForumThread;
import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 发送贴子
 * 
 */
class AddThreadTask implements Runnable {
    final SendPostMainActivity activity;

    AddThreadTask(SendPostMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // A fresh ForumThread replaces any earlier postInfo before the payload is built.
            activity.postInfo = new ForumThread();

            String postJson = activity.buildPostJson();
            HashMap hashmap = new HashMap();
            hashmap.put("dataJson", postJson);

            String response = WebServiceClient.requestServer("AddThread", hashmap);
            Log.e(SendPostMainActivity.LOG_TAG, (new StringBuilder()).append("jsonjson1")
                    .append(response).toString());
            // A reply missing ret, err_code or msg throws JSONException and ends in sendResult(1).
            // A null reply is reported as 2000.
            if (response != null) {
                JSONObject jsonobject = new JSONObject(response);
                jsonobject.getInt("ret");
                int j = jsonobject.getInt("err_code");
                String msg = jsonobject.getString("msg");
                activity.handleResult(j, msg);
            } else {
                activity.sendResult(2000);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            activity.sendResult(1);
        }
    }
}
