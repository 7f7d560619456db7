/*
 * Uploads one chunk of an audio file to the UploadAudio web service and reports the outcome
 * through its AudioUploader. The constructor captures everything one request needs. run() fills
 * the owner's config from the application context and sends the chunk with its index and a finish
 * flag. On success it passes the server file name back by broadcast. Only a task built with
 * isFinish true writes the server's audio id into the local song table.
 */
package com.garberia.hypnotherapist.util.remote;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.config.Config;
import com.garberia.hypnotherapist.util.dao.ifcImpl.SongIfcImpl;
import com.garberia.hypnotherapist.util.family.DownloadSong;
import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class AudioUploadTask implements Runnable {
    /**
     * Package-visible so the task can set the owner's config and call its broadcast method; the
     * owner's context must already be stored, which uploadAudio does before scheduling.
     */
    final AudioUploader owner;
    private final Context context;
    private final byte[] audioBytes;
    private final DownloadSong audio;
    private final String serveFileName;
    private final int streamIndex;
    private final boolean isFinish;
    private final Handler handler;

    AudioUploadTask(AudioUploader owner, Context context, byte[] audioBytes, DownloadSong audio, String serveFileName, int streamIndex, boolean isFinish, Handler handler) {
        this.owner = owner;
        this.context = context;
        this.audioBytes = audioBytes;
        this.audio = audio;
        this.serveFileName = serveFileName;
        this.streamIndex = streamIndex;
        this.isFinish = isFinish;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Written on the owner rather than kept locally, so every task of one AudioUploader shares
        // this field; the cast requires the application object to be a Config.
        owner.config = (Config) context.getApplicationContext();

        HashMap params = new HashMap();
        params.put("appId", AppConstants.APP_ID);
        params.put("memberId", owner.config.getMemberId());
        params.put("clientKey", owner.config.getClientKey());
        // The raw bytes are turned into text with the platform default charset before being sent
        // as a parameter.
        params.put("fileStream ", new String(this.audioBytes));
        params.put("fliename ", this.audio.getName() + ".mp3");
        params.put("servefliename ", this.serveFileName);
        params.put("streamIndex", this.streamIndex);
        params.put("isFinish", this.isFinish);

        String resultStr = WebServiceClient.requestServer("UploadAudio", params);

        // A null reply means no answer came back; it is reported as what 2 with the
        // no-return-value message.
        if (resultStr != null) {
            try {
                JSONObject jsonResult = new JSONObject(resultStr);
                int errCode = jsonResult.getInt("err_code");
                int ret = jsonResult.getInt("ret");
                String msg = jsonResult.getString("msg");

                // Success is decided by err_code alone; on 0 the msg text and the server's
                // serve_fliename go out with what 0.
                if (errCode == 0) {
                    JSONObject jData = jsonResult.getJSONObject("data");

                    if (this.isFinish) {
                        Log.e("UploadAudioServiceUtil", "结束了...");
                        // The server-assigned audio_id is written onto the audio_new row whose
                        // local id matches this song's local id.
                        new SongIfcImpl(context, "audio_new").updateAudioIdByLocalId(jData.getInt("audio_id"), this.audio.getLocalId());
                    }
                    owner.sendUploadBroadcast(this.handler, errCode, "" + msg, jData.getString("serve_fliename"));
                } else {
                    // Any nonzero err_code is reported as what 2, with the code kept in the text;
                    // for example, err_code 5 gives "err_code::5".
                    owner.sendUploadBroadcast(this.handler, 2, "err_code::" + errCode, "");
                }
            } catch (OutOfMemoryError oome) {
                oome.printStackTrace();
                System.gc();
            } catch (JSONException je) {
                je.printStackTrace();
                Log.e("UploadAudioServiceUtil", "UploadAudio-json-发现异常");
            }
        } else {
            owner.sendUploadBroadcast(this.handler, 2, context.getString(R.string.json_error_no_return_value_error), "");
            Log.e("UploadAudioServiceUtil", "返回值为空");
        }
    }
}
