/*
 * Asks the DeleteMemberAudio web method to delete one audio entry by id for the current member.
 * When the server reports success, it clears the matching local record kept under "audio_new"
 * through CustomMixAudioIfcImpl. Results go to the Handler through WebServiceUtil.postResult: 0
 * with the server message on success, 2000 otherwise.
 */
package com.garberia.hypnotherapist.util.remote;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.dao.ifcImpl.CustomMixAudioIfcImpl;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 删除上传音频任务
 */
class DeleteMemberAudioTask implements Runnable {
    private final Context context;
    /**
     * audioId is sent as audio_id and reused for the local clearContent call, so the server and
     * the local store are addressed with the same number.
     */
    private final int audioId;
    private final Handler handler;

    DeleteMemberAudioTask(Context context, int audioId, Handler handler) {
        this.context = context;
        this.audioId = audioId;
        this.handler = handler;
    }

    @Override
    public void run() {
        // The whole body sits inside one try, including the preference reads and the local
        // deletion, so any exception ends in code 2000 with the json_error_1 string.
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("app_id", AppConstants.APP_ID);
            params.put("member_id", AppPreferences.getMemberId(context));
            params.put("client_key", AppPreferences.getClientKey(context));
            params.put("audio_id", audioId);
            String dataJson = new JSONObject(params).toString();
            params = new HashMap<>();
            params.put("dataJson", dataJson);
            String resultStr = WebServiceClient.requestServer("DeleteMemberAudio", params);
            if (resultStr != null) {
                Log.v("deleteMemberAudio", "resultStr::" + resultStr);
                JSONObject jsonObj = new JSONObject(resultStr);
                // This endpoint reports status in ret, not err_code. A reply without ret throws
                // and falls to the catch.
                int ret = jsonObj.getInt("ret");
                String msg = jsonObj.getString("msg");
                if (ret == 0) {
                    // The success result is posted before the local record is cleared.
                    WebServiceUtil.postResult(0, handler, msg);
                    CustomMixAudioIfcImpl customMixAudio = new CustomMixAudioIfcImpl(context,
                            "audio_new");
                    customMixAudio.clearContent(audioId);
                } else {
                    // Every non-zero ret becomes 2000, but the server's msg is kept as the
                    // payload.
                    WebServiceUtil.postResult(2000, handler, msg);
                }
            } else {
                // A null response posts the local json_error_1 string instead of a server message.
                WebServiceUtil.postResult(2000, handler, context.getString(R.string.json_error_1));
            }
        } catch (Exception e) {
            WebServiceUtil.postResult(2000, handler, context.getString(R.string.json_error_1));
            e.printStackTrace();
        }
    }
}
