/*
 * Runs the DeleteMyBBSForum server call for one forum id and reports the result to a Handler
 * through BbsServiceJsonUtil.sendMessage. It reads Config into a local variable instead of writing
 * it to the shared service field as some sibling tasks do.
 */
package com.garberia.hypnotherapist.util.remote;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.config.Config;
import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Deletes a forum of the member's. Success sends 6004 with the server msg as text; a server error
 * sends err_code and msg, and 2000 when no usable reply comes.
 */
class DeleteForumTask implements Runnable {
    final BbsServiceJsonUtil service;
    private final Context context;
    private final int forumId;
    private final Handler handler;

    DeleteForumTask(BbsServiceJsonUtil service, Context context, int forumId, Handler handler) {
        this.service = service;
        this.context = context;
        this.forumId = forumId;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Member id and client key are read from the application Config when run executes, not
        // when the task is built, so they reflect the state at request time.
        Config config = (Config) context.getApplicationContext();
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("app_id", AppConstants.APP_ID);
        paramsMap.put("member_id", config.getMemberId());
        paramsMap.put("client_key", config.getClientKey());
        paramsMap.put("forum_id", forumId);
        String jsonStr = WebServiceClient.requestServer("DeleteMyBBSForum", service.wrapDataJson(paramsMap));
        Log.d("LoadBBSServiceJsonUtil", "DeleteMyBBSForum::" + jsonStr);
        // An out-of-memory error sends nothing to the handler; a null response or a parse failure
        // sends 2000.
        if (jsonStr != null) {
            try {
                JSONObject jsObj = new JSONObject(jsonStr);
                int err_code = jsObj.getInt("err_code");
                // The ret value is read only to require that it is present: a reply without an
                // integer ret throws and ends in the 2000 branch.
                jsObj.getInt("ret");
                String msg = jsObj.getString("msg");
                if (err_code == 0) {
                    service.sendMessage(handler, 6004, "" + msg);
                } else {
                    service.sendMessage(handler, err_code, msg);
                }
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                System.gc();
            } catch (Exception e2) {
                e2.printStackTrace();
                Log.e("LoadBBSServiceJsonUtil", "DeleteMyBBSForum-json-发现异常");
                service.sendMessage(handler, 2000, null);
            }
        } else {
            service.sendMessage(handler, 2000, null);
        }
    }
}
