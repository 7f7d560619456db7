/*
 * Posts a review on a forum thread from a background Runnable and reports the outcome to a Handler
 * as a Message code. It reads the member id and client key from the application's Config, packs
 * the parameters through the service's wrapDataJson, sends them as the AddReview call of
 * WebServiceClient, and parses err_code and msg from the reply.
 */
package com.garberia.hypnotherapist.util.remote;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.config.Config;
import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class AddReviewTask implements Runnable {

    private final BbsServiceJsonUtil service;
    private final Context context;
    private final int threadId;
    private final String content;
    private final Handler handler;

    AddReviewTask(BbsServiceJsonUtil service, Context context, int threadId, String content, Handler handler) {
        this.service = service;
        this.context = context;
        this.threadId = threadId;
        this.content = content;
        this.handler = handler;
    }

    @Override
    public void run() {

        // The application object must be a Config or this cast throws ClassCastException; the
        // result is stored on the shared service rather than in a local.
        service.config = (Config) context.getApplicationContext();
        HashMap<String, Object> param = new HashMap<>();
        param.put("app_id", AppConstants.appId);
        param.put("client_key", service.config.getClientKey());
        param.put("thread_id", threadId);
        param.put("member_id", service.config.getMemberId());
        param.put("content", content);
        String resultJson = WebServiceClient.requestServer("AddReview",
                service.wrapDataJson(param));
        Log.d("LoadBBSServiceJsonUtil", "AddReview::" + resultJson);
        if (resultJson != null) {
            try {
                JSONObject jo = new JSONObject(resultJson);
                // Both err_code and msg are read before branching, so a reply without msg throws
                // JSONException and ends in 2000 even when err_code is 0.
                int errCode = jo.getInt("err_code");
                String msg = jo.getString("msg");
                if (errCode == 0) {
                    service.sendMessage(handler, 6009, null);
                } else {
                    // A non-zero server code is forwarded as the message what, with the server
                    // text as obj, so server codes share one number space with the local 6009 and
                    // 2000.
                    service.sendMessage(handler, errCode, msg);
                }
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                System.gc();
                service.sendMessage(handler, 2000, null);
            } catch (JSONException e) {
                e.printStackTrace();
                service.sendMessage(handler, 2000, null);
                Log.e("LoadBBSServiceJsonUtil", "AddReview-json-发现异常");
            }
        } else {
            // A null reply maps to the same 2000 as an unparsable one.
            service.sendMessage(handler, 2000, null);
        }
    }
}
