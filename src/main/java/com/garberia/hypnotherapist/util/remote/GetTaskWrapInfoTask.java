/*
 * Fetches the title, content and image for the task entry, caches them in AppPreferences, and then
 * sends 4017 to a Handler. run() sets api.config and posts the member credentials to
 * GetTaskWrapInfo. A non-zero err_code is forwarded as the message code. Parse failures restore
 * the setting_mywork resource strings without sending anything, and a null reply changes nothing
 * and sends nothing.
 */
package com.garberia.hypnotherapist.util.remote;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.config.Config;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class GetTaskWrapInfoTask implements Runnable {
	private final Context	context;
	private final Handler	handler;
	final ForumService		api;
	
	GetTaskWrapInfoTask(ForumService api, Context _context, Handler _handler) {
		this.api = api;
		context = _context;
		handler = _handler;
	}
	
	@Override
	public void run() {
		api.config = (Config) context.getApplicationContext();
		
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("app_id", AppConstants.APP_ID);
		params.put("member_id", api.config.getMemberId());
		params.put("client_key", api.config.getClientKey());
		
		String resultStr = WebServiceClient.requestServer("GetTaskWrapInfo",
				api.wrapDataJson(params));
		if (resultStr != null) {
			Log.d("test", "getTaskWrapInfo::" + resultStr);
			try {
				JSONObject jsonRet = new JSONObject(resultStr);
				int err_code = jsonRet.getInt("err_code");
				String msg = jsonRet.getString("msg");
				if (err_code == 0) {
					// The three values are written in turn; if img_url is missing, title and
					// content are already stored and are then replaced by the defaults in the
					// catch.
					JSONObject info = jsonRet.getJSONObject("data");
					AppPreferences.setTaskWrapTitle(context, info
							.getString("title"));
					AppPreferences.setTaskWrapMessage(context, info
							.getString("content"));
					AppPreferences.setTaskWrapImg(context, info
							.getString("img_url"));
					api.sendMessage(handler, 4017, msg);
				} else {
					api.sendMessage(handler, err_code, msg);
				}
			} catch (OutOfMemoryError ae) {
				ae.printStackTrace();
				System.gc();
				// Only the title and message get defaults here; the cached image keeps its
				// previous value and no message reaches the handler.
				AppPreferences.setTaskWrapTitle(context, context.getResources()
						.getString(R.string.setting_mywork));
				AppPreferences.setTaskWrapMessage(
						context,
						context.getResources().getString(
								R.string.setting_mywork_introduction));
			} catch (JSONException e) {
				e.printStackTrace();
				// The same fallback as the branch above: a malformed reply still leaves readable
				// resource text in place of the server's title and message.
				AppPreferences.setTaskWrapTitle(context, context.getResources()
						.getString(R.string.setting_mywork));
				AppPreferences.setTaskWrapMessage(
						context,
						context.getResources().getString(
								R.string.setting_mywork_introduction));
			}
		}
	}
}
