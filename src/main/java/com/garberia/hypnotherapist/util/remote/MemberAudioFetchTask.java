/*
 * Fetches the member's audios from the GetMemberAudios service and reports the result to a
 * handler. Credentials from preferences are wrapped as one dataJson parameter. A reply with ret 0
 * and a non-empty audios array is saved through WebServiceUtil.saveMemberAudios and answered with
 * code 2034. Every other outcome, including a thrown exception, posts code 2000 with a message.
 */
package com.garberia.hypnotherapist.util.remote;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

class MemberAudioFetchTask implements Runnable {
    private final Context context;
    private final Handler handler;

    MemberAudioFetchTask(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            HashMap params = new HashMap();
            params.put("app_id", AppConstants.APP_ID);
            params.put("member_id", AppPreferences.getMemberId(context));
            params.put("client_key", AppPreferences.getClientKey(context));

            String dataJson = new JSONObject(params).toString();
            HashMap wsParams = new HashMap();
            wsParams.put("dataJson", dataJson);

            String resultStr = WebServiceClient.requestServer("GetMemberAudios", wsParams);
            Log.v("getMemberAudios", "resultStr::" + resultStr);

            if (resultStr != null) {
                JSONObject jsonResult = new JSONObject(resultStr);
                int ret = jsonResult.getInt("ret");
                String msg = jsonResult.getString("msg");

                // This service is judged by ret, not err_code; a nonzero ret forwards the server's
                // msg text to the handler.
                if (ret == 0) {
                    JSONObject jData = jsonResult.getJSONObject("data");
                    JSONArray jArrAudios = jData.getJSONArray("audios");

                    // An empty list counts as failure and gets the generic error text, so
                    // saveMemberAudios is only called with at least one entry.
                    if (jArrAudios != null && jArrAudios.length() > 0) {
                        WebServiceUtil.saveMemberAudios(this.context, jArrAudios);
                        // Success carries no message object; the code 2034 alone tells the handler
                        // that the audios are stored.
                        WebServiceUtil.postResult(2034, this.handler, null);
                    } else {
                        WebServiceUtil.postResult(2000, this.handler, this.context.getString(R.string.json_error_1));
                    }
                } else {
                    WebServiceUtil.postResult(2000, this.handler, msg);
                }
            } else {
                WebServiceUtil.postResult(2000, this.handler, this.context.getString(R.string.json_error_1));
            }
        } catch (Exception e) {
            WebServiceUtil.postResult(2000, this.handler, this.context.getString(R.string.json_error_1));
            e.printStackTrace();
        }
    }
}
