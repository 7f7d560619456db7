/*
 * Requests forum home information for the logged-in member as GetBBSHomeInfo and reports the
 * outcome to a Handler. The member id and client key come from the application's Config, stored on
 * the shared service before the request. Success sends 6006 with the server's msg text, a server
 * error sends its own code and msg, and a null or unparsable reply sends 2000.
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

/**
 * 获取论坛首页信息
 */
class GetHomeInfoTask implements Runnable {

    private final BbsServiceJsonUtil service;
    private final Context context;
    private final Handler handler;

    GetHomeInfoTask(BbsServiceJsonUtil service, Context context, Handler handler) {
        this.service = service;
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Assumes the application class is Config; otherwise the cast throws.
        service.config = (Config) context.getApplicationContext();
        HashMap<String, Object> param = new HashMap<>();

        param.put("app_id", AppConstants.appId);
        param.put("member_id", service.config.getMemberId());
        param.put("client_key", service.config.getClientKey());

        String resultJson = WebServiceClient.requestServer("GetBBSHomeInfo",
                service.wrapDataJson(param));
        Log.d("LoadBBSServiceJsonUtil", "GetBBSHomeInfo::" + resultJson);
        if (resultJson != null) {
            try {
                JSONObject jo = new JSONObject(resultJson);
                int errCode = jo.getInt("err_code");
                String msg = jo.getString("msg");
                if (errCode == 0) {
                    // The data object is fetched but not kept; a reply with err_code 0 but no data
                    // object throws JSONException and so reports 2000 instead of 6006.
                    jo.getJSONObject("data");
                    service.sendMessage(handler, 6006, msg);
                } else {
                    service.sendMessage(handler, errCode, msg);
                }
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                System.gc();
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("LoadBBSServiceJsonUtil", "GetBBSUnreadMessage-json-发现异常");
                service.sendMessage(handler, 2000, null);
            }
        } else {
            service.sendMessage(handler, 2000, null);
        }

    }
}
