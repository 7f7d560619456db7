/*
 * Deletes one thread through the DeleteThread server call and reports to a Handler via
 * BbsServiceJsonUtil. Success sends 6017 with no payload, a server refusal sends err_code with
 * msg, and a null reply or any exception sends 2000. The member id and client key come from
 * AppPreferences, not from the application Config that the sibling tasks read.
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

class DeletePostTask implements Runnable {
    final BbsServiceJsonUtil service;
    private final int threadId;
    private final Context context;
    private final Handler handler;

    DeletePostTask(BbsServiceJsonUtil service, int threadId, Context context, Handler handler) {
        this.service = service;
        this.threadId = threadId;
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void run() {
        String resultStr;
        // The try also wraps the request, so an exception thrown while building or sending it ends
        // as 2000 instead of escaping run.
        try {
            Map<String, Object> paramsMap = new HashMap<String, Object>();
            paramsMap.put("app_id", AppConstants.APP_ID);
            paramsMap.put("thread_id", threadId);
            paramsMap.put("member_id", AppPreferences.getMemberId(context));
            paramsMap.put("client_key", AppPreferences.getClientKey(context));
            resultStr = WebServiceClient.requestServer("DeleteThread", service.wrapDataJson(paramsMap));
            if (resultStr != null) {
                Log.v("deletePostByThreadId", "resultStr::" + resultStr);
                JSONObject resultJSONObj = new JSONObject(resultStr);
                int err_code = resultJSONObj.getInt("err_code");
                String msg = resultJSONObj.getString("msg");
                if (err_code == 0) {
                    // Success carries no payload; the handler learns only that the thread id it
                    // already holds was deleted.
                    service.sendMessage(handler, 6017, null);
                } else {
                    service.sendMessage(handler, err_code, msg);
                }
            } else {
                service.sendMessage(handler, 2000, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            service.sendMessage(handler, 2000, null);
        }
    }
}
