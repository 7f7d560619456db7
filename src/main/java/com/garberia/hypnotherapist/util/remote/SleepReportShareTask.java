/*
 * Requests a share URL for one sleep report from GetSleepReportForShare and answers through a
 * handler. Each message carries the caller's requestId in arg1 so that replies can be matched to
 * requests. Outcomes map to message codes: 0 with the URL, the server's err_code with its msg, 1
 * for a parse failure and 10041 when no reply came back. With a null handler the request is still
 * made, but nothing is reported.
 */
package com.garberia.hypnotherapist.util.remote;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;

import java.util.HashMap;

import org.json.JSONObject;

class SleepReportShareTask implements Runnable {
    private final Context context;
    private final String sleepId;
    private final Handler handler;
    /**
     * Echoed in arg1 of every message this task sends.
     */
    private final int requestId;

    SleepReportShareTask(Context context, String sleepId, Handler handler, int requestId) {
        this.context = context;
        this.sleepId = sleepId;
        this.handler = handler;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        HashMap params = new HashMap();
        params.put("app_id", AppConstants.APP_ID);
        params.put("member_id", AppPreferences.getMemberId(context));
        params.put("client_key", AppPreferences.getClientKey(context));
        params.put("sleep_id", sleepId);
        String dataJson = new JSONObject(params).toString();

        HashMap wsParams = new HashMap();
        wsParams.put("dataJson", dataJson);

        String resultStr = WebServiceClient.requestServer("GetSleepReportForShare", wsParams);
        Log.v("HypnotistWSUtil", "GetHypnotistSleepReportForShare::resultStr::" + resultStr);

        if (resultStr != null) {
            try {
                JSONObject jsonResult = new JSONObject(resultStr);
                int errCode = jsonResult.getInt("err_code");
                String msg = jsonResult.getString("msg");

                Message msgObj = Message.obtain();
                // With a null handler nothing is sent, even though the reply has already been
                // parsed.
                if (handler != null) {
                    if (errCode == 0) {
                        JSONObject jData = jsonResult.getJSONObject("data");
                        String shareUrl = jData.getString("url");
                        msgObj.what = 0;
                        msgObj.obj = shareUrl;
                        msgObj.arg1 = requestId;
                        handler.sendMessage(msgObj);
                    } else {
                        // what carries the server's own err_code, and obj carries its msg text.
                        msgObj.what = errCode;
                        msgObj.obj = msg;
                        msgObj.arg1 = requestId;
                        handler.sendMessage(msgObj);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (handler != null)
                    handler.sendMessage(handler.obtainMessage(1, requestId, 0));
            }
        } else if (handler != null) {
            // Code 10041 signals that requestServer returned null.
            handler.sendMessage(handler.obtainMessage(10041, requestId, 0));
        }
    }
}
