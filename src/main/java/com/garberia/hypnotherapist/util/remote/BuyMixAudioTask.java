/*
 * Runs one BuyMixAudio request for a thread and audio id, using the member id and client key from
 * the application Config, and passes the result to the caller's Handler through the owner's
 * sendMessage. A zero err_code posts 6014. A non-zero err_code posts that code with the server
 * message. A null response, unparsable JSON or an OutOfMemoryError posts 2000.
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

class BuyMixAudioTask implements Runnable {
	final BbsServiceJsonUtil owner;
    private final Context context;
    private final int threadId;
    private final int audioId;
    private final Handler handler;

    BuyMixAudioTask(BbsServiceJsonUtil serviceJsonUtil, Context context, int id, int id2, Handler h) {
		owner =serviceJsonUtil;
        this.context = context;
        threadId = id;
        audioId = id2;
        handler = h;
    }

	@Override
	public void run() {
		
		// This overwrites the config field shared on the owner on every run. The cast requires the
		// application object to be a Config.
		owner.config = (Config) context.getApplicationContext();
		 
		HashMap<String, Object> paraMap = new HashMap<String, Object>();
	    paraMap.put("app_id", AppConstants.APP_ID);
	    paraMap.put("member_id", owner.config.getMemberId());
	    paraMap.put("client_key", owner.config.getClientKey());
	    paraMap.put("thread_id", threadId);
	    paraMap.put("", audioId);
	    // The request runs synchronously on whichever thread executes this task.
	    String res = WebServiceClient.requestServer("BuyMixAudio",owner.wrapDataJson(paraMap));
		Log.d("LoadBBSServiceJsonUtil", "BuyMixAudio::" + res);
		if (res != null) {
			try {
				JSONObject jsonObject = new JSONObject(res);
				// A missing err_code or msg key throws JSONException, which ends in the 2000
				// result.
				int errcode = jsonObject.getInt("err_code");
				String msg = jsonObject.getString("msg");
				if (errcode == 0) {// 成功
					owner.sendMessage(handler, 6014, null);
				} else {
					owner.sendMessage(handler, errcode, msg);
				}
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
				System.gc();
				owner.sendMessage(handler, 2000, null);
			} catch (JSONException e) {
				e.printStackTrace();
				owner.sendMessage(handler, 2000, null);
				Log.e("LoadBBSServiceJsonUtil", "BuyMixAudio-json-发现异常");
			}

		} else {
			owner.sendMessage(handler, 2000, null);
		}
	}

}
