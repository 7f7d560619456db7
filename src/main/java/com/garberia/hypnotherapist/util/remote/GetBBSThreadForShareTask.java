/*
 * Asks the server for a share URL of one thread with the GetBBSThreadForShare call and hands the
 * URL to the caller's Handler under code 6015. A server error posts its err_code and msg. A single
 * catch of Exception covers the Config cast, the request and JSON parsing, so any such failure
 * posts 2000, as a null response does.
 */
package com.garberia.hypnotherapist.util.remote;

import android.content.Context;
import android.os.Handler;

import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.config.Config;
import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;

import java.util.HashMap;

import org.json.JSONObject;

class GetBBSThreadForShareTask implements Runnable {
    final BbsServiceJsonUtil owner;
    private final Context context;
    private final int threadId;
    private final Handler handler;

    GetBBSThreadForShareTask(BbsServiceJsonUtil serviceJsonUtil, Context context, int id, Handler h) {
        owner =serviceJsonUtil;
        this.context = context;
        threadId = id;
        handler = h;
    }

    @Override
    public void run() {

        try {
            // The owner's shared config field is replaced here before the member id and client key
            // are read from it.
            owner.config = (Config) context.getApplicationContext();
            HashMap<String, Object> paraMap = new HashMap<String, Object>();
            paraMap.put("app_id", AppConstants.APP_ID);
            paraMap.put("thread_id", threadId);
            paraMap.put("member_id", owner.config.getMemberId());
            paraMap.put("client_key", owner.config.getClientKey());
            String res = WebServiceClient.requestServer("GetBBSThreadForShare",
                    owner.wrapDataJson(paraMap));

            if (res != null) {
                JSONObject jsonObject = new JSONObject(res);
                int errcode = jsonObject.getInt("err_code");
                String msg = jsonObject.getString("msg");
                // The data object is read before err_code is checked. A response without a data
                // object therefore goes to the catch and posts 2000, not its err_code.
                JSONObject data = jsonObject.getJSONObject("data");
                if (errcode == 0) {// 成功
                    // Only the url field of data is passed on, as the message object.
                    String url=data.getString("url");
                    owner.sendMessage(handler, 6015, url);
                } else {
                    owner.sendMessage(handler, errcode, msg);
                }
            } else {
                owner.sendMessage(handler, 2000, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            owner.sendMessage(handler, 2000, null);
        }

    }
}
