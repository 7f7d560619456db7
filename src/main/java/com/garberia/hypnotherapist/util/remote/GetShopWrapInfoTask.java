/*
 * Fetches the text, image and link for the gold shop entry, caches them in AppPreferences, and
 * then sends 4016 to a Handler. run() sets api.config and posts the member credentials to
 * GetShopWrapInfo; on err_code 0 it stores title, content, img_url and shop_url. When the reply
 * cannot be parsed, the title and message fall back to the setting_mygoldshop resource strings and
 * no message is sent. A null reply leaves the preferences untouched and sends nothing.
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

class GetShopWrapInfoTask implements Runnable {
	private final Context	context;
	private final Handler	handler;
	final ForumService		api;
	
	GetShopWrapInfoTask(ForumService api, Context _context, Handler _handler) {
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
		
		String resultStr = WebServiceClient.requestServer("GetShopWrapInfo",
				api.wrapDataJson(params));
		if (resultStr != null) {
			Log.d("test", "getShopWrapInfo::" + resultStr);
			try {
				JSONObject jsonRet = new JSONObject(resultStr);
				int err_code = jsonRet.getInt("err_code");
				String msg = jsonRet.getString("msg");
				if (err_code == 0) {
					JSONObject info = jsonRet.getJSONObject("data");
					// The four writes happen in turn, so if a later key is missing, the earlier
					// values stay written until the catch below replaces the title and message.
					AppPreferences.setShopWrapTitle(context, info
							.getString("title"));
					AppPreferences.setShopWrapMessage(context, info
							.getString("content"));
					AppPreferences.setShopWrapImg(context, info
							.getString("img_url"));
					AppPreferences.setShopWrapURL(context, info
							.getString("shop_url"));
					api.sendMessage(handler, 4016, msg);
				} else {
					api.sendMessage(handler, err_code, msg);
				}
			} catch (OutOfMemoryError ae) {
				ae.printStackTrace();
				System.gc();
				// This path also clears the stored shop URL. The JSONException path below keeps
				// whatever URL and image were stored before.
				AppPreferences.setShopWrapURL(context, null);
				AppPreferences.setShopWrapTitle(context, context.getResources()
						.getString(R.string.setting_mygoldshop));
				AppPreferences.setShopWrapMessage(
						context,
						context.getResources().getString(
								R.string.setting_mygoldshop_introduction));
				return;
			} catch (JSONException e) {
				e.printStackTrace();
				// Title and message revert to resource text, the image and URL keep their earlier
				// values, and the handler receives no message.
				AppPreferences.setShopWrapTitle(context, context.getResources()
						.getString(R.string.setting_mygoldshop));
				AppPreferences.setShopWrapMessage(
						context,
						context.getResources().getString(
								R.string.setting_mygoldshop_introduction));
				return;
			}
		}
		
	}
}
