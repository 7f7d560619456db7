/*
 * Runs one two-way sync with the Sync web service. It sends the JSON from
 * JsonBuilder.buildSyncJson and saves the sleep and mix-audio records the server returns. It then
 * advances both stored sync times, uploads pending icons and, when QQ health is enabled, QQ sleep
 * data. It shares static state with SyncUtil: config, pendingString and syncCount. A null reply
 * restarts the sync through SyncUtil.startSync until syncCount reaches 5, and any non-null reply
 * resets the count.
 */
package com.garberia.hypnotherapist.util.remote;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garberia.hypnotherapist.util.config.Config;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.data.DateUtil;
import com.garberia.hypnotherapist.util.family.QqSleepData;
import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class SyncSleepTask implements Runnable {
    private final Context context;
    private final Handler handler;

    SyncSleepTask(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void run() {
        Log.v("testThread", "SyncSleepThread::Start");
        SyncUtil.config = (Config) context.getApplicationContext();

        HashMap params = new HashMap();
        params.put("memberId", SyncUtil.config.getMemberId());
        params.put("clientKey", SyncUtil.config.getClientKey());
        params.put("data", JsonBuilder.buildSyncJson(context));

        JSONObject jsonResult;
        String resultStr = WebServiceClient.requestServer("Sync", params);

        if (resultStr != null) {
            try {
                // Reset on any reply, even an error reply, so the retry limit counts only
                // consecutive null replies.
                SyncUtil.syncCount = 0;
                jsonResult = new JSONObject(resultStr);
                int errCode = jsonResult.getInt("err_code");
                String msg = jsonResult.getString("msg");

                if (errCode == 0) {
                    JSONObject jData = jsonResult.getJSONObject("data");
                    JSONArray jSleepArr = jData.getJSONArray("sleep");
                    JSONArray jMixAudioArr = jData.getJSONArray("mix_audio");
                    // Written to preferences only after both saves succeed; if a save throws, the
                    // old timestamp and local time stay, so the next buildSyncJson uses the
                    // previous values.
                    SyncUtil.pendingString = jData.getString("timestamp");

                    SyncUtil.saveSleepAllData(context, jSleepArr);
                    SyncUtil.saveMixAudios(context, jMixAudioArr);
                    AppPreferences.setTime(context, SyncUtil.pendingString);
                    String date = DateUtil.getDateString((String) null);
                    AppPreferences.setLocalTime(context, date);
                    SyncUtil.uploadPendingIcons(context);
                    // 2025 tells the handler the sync succeeded; the QQ upload below starts after
                    // this message is sent.
                    handler.sendEmptyMessage(2025);

                    if (AppPreferences.isQQHealth(context)) {
                        List qqSleepDatas = QqSleepData.getSleepDataList(context);
                        SyncUtil.uploadSleepDataToQQ(context, qqSleepDatas);
                    }
                } else {
                    // A server error forwards err_code as what and msg as obj.
                    Message msgObj = new Message();
                    msgObj.what = errCode;
                    msgObj.obj = msg;
                    handler.sendMessage(msgObj);
                }
            } catch (OutOfMemoryError oome) {
                oome.printStackTrace();
                System.gc();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Trace from 0: null replies at counts 0 through 4 each start another sync and
            // increment the count, giving five retries; at 5 only the message is printed and the
            // retries stop.
            if (SyncUtil.syncCount < 5) {
                SyncUtil.startSync(context, handler);
                SyncUtil.syncCount++;
            } else {
                // Connection failure on 5th attempt: disconnect
                System.out.println("第5次连接不成功的时候断开连接");
            }
        }
        Log.v("testThread", "SyncSleepThread::End");
    }
}
