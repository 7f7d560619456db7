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

/**
 * Follows a forum for the current member; on success it posts 6003 with the server text, on a
 * refusal the server's err_code as the message id, and 2000 when no usable reply comes.
 */
class AddMyBbsForumTask implements Runnable {
	final BbsServiceJsonUtil owner;
	private final int forumId;
	private final Context context;
	private final Handler handler;

	AddMyBbsForumTask(BbsServiceJsonUtil bbsServiceJsonUtil, Context context,
			int forumId, Handler handler) {
		owner = bbsServiceJsonUtil;
		this.context = context;
		this.forumId = forumId;
		this.handler = handler;
	}

	@Override
	public void run() {
		// The application context must be the Config subclass, or this cast throws
		// ClassCastException on the worker thread.
		Config config = (Config) context.getApplicationContext();
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("app_id", AppConstants.APP_ID);
		params.put("member_id", config.getMemberId());
		params.put("client_key", config.getClientKey());
		params.put("forum_id", forumId);
		String serviceResult = WebServiceClient.requestServer("AddMyBBSForum",
				owner.wrapDataJson(params));
		Log.d("test", "AddMyBBSForum::" + serviceResult);
		// An out-of-memory error sends no message; a null response or a JSON error sends 2000.
		if (serviceResult != null) {
			try {
				JSONObject jsonObject = new JSONObject(serviceResult.toString());
				int errCode = jsonObject.getInt("err_code");
				int ret = jsonObject.getInt("ret");
				String msg = jsonObject.getString("msg");
				msg += "";
				// Server errors are forwarded with err_code as Message.what, so a handler has to
				// keep its own ids from clashing with server codes.
				if (errCode == 0) {
					owner.sendMessage(handler, 6003, msg + "");
				} else {
					owner.sendMessage(handler, errCode, msg);
				}
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
				System.gc();
			} catch (JSONException e) {
				e.printStackTrace();
				Log.e("LoadBBSServiceJsonUtil", "AddMyBBSForum-json-发现异常");
				owner.sendMessage(handler, 2000, null);
			}
		} else {
			owner.sendMessage(handler, 2000, null);
		}
	}
}
