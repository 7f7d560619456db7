/*
 * Schedules audio chunk uploads on TaskExecutor and delivers their results as an "uploads"
 * broadcast. uploadAudio stores the caller's context and hands an AudioUploadTask to the executor.
 * The task later calls sendUploadBroadcast, which depends on that stored context, so uploadAudio
 * must run before any broadcast. buildJsonParams is a separate helper that wraps a parameter map
 * as one dataJson string.
 */
package com.garberia.hypnotherapist.util.remote;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.config.Config;
import com.garberia.hypnotherapist.util.family.DownloadSong;
import com.garberia.hypnotherapist.util.task.TaskExecutor;

import java.util.HashMap;

import org.json.JSONObject;

public class AudioUploader {
    private Context context;
    /**
     * Set by each AudioUploadTask from the application context when the task runs.
     */
    Config config;

    public void sendUploadBroadcast(Handler handler, int what, String errStr, String filenames) {
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = errStr;

        // The handler only acts as a gate: with a null handler nothing is broadcast. Listeners
        // read what, obj and servicefilename from the intent extras.
        if (handler != null) {
            Log.e("fanhui", "返回东西...servicename..." + filenames);
            Intent intent = new Intent();
            intent.setAction("uploads");
            intent.putExtra("what", what);
            intent.putExtra("obj", errStr);
            intent.putExtra("servicefilename", filenames);
            context.sendBroadcast(intent);
        }
    }

    /**
     * Serializes the whole map into one JSON string stored under the single key dataJson; for
     * example, {a=1} becomes {dataJson="{"a":1}"}.
     */
    public HashMap<String, Object> buildJsonParams(HashMap<String, Object> paramsMap) {
        String dataJson = null;
        JSONObject jo = new JSONObject(paramsMap);
        dataJson = jo.toString();
        HashMap<String, Object> params1 = new HashMap<String, Object>();
        params1.put("dataJson", dataJson);
        return params1;
    }

    public void uploadAudio(byte[] fileStream, DownloadSong ds, String servefliename, int streamIndex, boolean isFinish, Context context, Handler handler) {
        // Stored before scheduling because the task's broadcasts go through this field; a later
        // call replaces it for tasks that are still running.
        this.context = context;
        try {
            Runnable uploadRunnable = new AudioUploadTask(this, context, fileStream, ds, servefliename, streamIndex, isFinish, handler);
            TaskExecutor.execute(uploadRunnable);
        } catch (Exception e) {
            e.printStackTrace();
            sendUploadBroadcast(handler, 2, context.getString(R.string.json_error_1), "");
            Log.e("UploadAudioServiceUtil", "UploadAudio--发现异常");
        }
    }
}
