/*
 * Sends a DeleteLikeThread request for one thread id on behalf of the member in the application
 * Config, then reports back through the owner's sendMessage. Success posts 6012. A server error
 * posts its err_code with msg. A null response, a JSON error or an OutOfMemoryError posts 2000.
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

class DeleteLikeThreadTask implements Runnable{
    final BbsServiceJsonUtil owner;
    private final Context context;
    private final int threadId;
    private final Handler handler;

    DeleteLikeThreadTask(BbsServiceJsonUtil serviceJsonUtil, Context context, int id, Handler h) {
        owner =serviceJsonUtil;
        this.context = context;
        threadId = id;
        handler = h;
    }


	@Override
	public void run() {
		
		// Each run resets the owner's shared config field from the application object, which must
		// be a Config.
		owner.config = (Config) context.getApplicationContext();
		 
		HashMap<String, Object> paraMap = new HashMap<String, Object>();
	    paraMap.put("app_id", AppConstants.APP_ID);
	    paraMap.put("client_key", owner.config.getClientKey());
	    paraMap.put("thread_id", threadId);
	    paraMap.put("member_id", owner.config.getMemberId()); 
	    
	   
	    // This blocks the executing thread until the server answers or the client returns null.
	    String res = WebServiceClient.requestServer("DeleteLikeThread",owner.wrapDataJson(paraMap));
		Log.d("LoadBBSServiceJsonUtil", "DeleteLikeThread::" + res);
		if (res != null) {
			try {
				JSONObject jsonObject = new JSONObject(res);
				// Both err_code and msg must be present. Otherwise JSONException leads to code
				// 2000.
				int errcode = jsonObject.getInt("err_code");
				String msg = jsonObject.getString("msg");
				if (errcode == 0) {// 成功
					owner.sendMessage(handler, 6012, null);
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
				Log.e("LoadBBSServiceJsonUtil", "DeleteLikeThread-json-发现异常");
			}

		} else {
			owner.sendMessage(handler, 2000, null);
		}
	}

}
