/*
 * Refreshes the signed-in member's profile from GetMemberInfo and caches it locally. run() sets
 * api.config and posts the member credentials. On err_code 0 it copies exp, level, gold, name and
 * avatar into AppPreferences, saves the avatar on the given Family through FamilyIfcImpl, stores
 * the QQ health authorization state, and then sends 4015. A non-zero err_code is forwarded as the
 * message code; a null reply or any exception sends nothing.
 */
package com.garberia.hypnotherapist.util.remote;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.garberia.hypnotherapist.login.dao.FamilyIfcImpl;
import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.config.Config;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.family.Family;
import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;

import java.util.HashMap;

import org.json.JSONObject;

class GetMemberInfoTask implements Runnable {
	private final Handler	handler;
	private final Context	context;
	/**
	 * Family record whose avatar is overwritten with the server's value and then persisted; the
	 * caller's object is changed in place.
	 */
	private final Family	userProfile;
	final ForumService		api;
	
	GetMemberInfoTask(ForumService api, Context _context, Family _userProfile,
			Handler _handler) {
		this.api = api;
		context = _context;
		userProfile = _userProfile;
		handler = _handler;
	}
	
	@Override
	public void run() {
		api.config = (Config) context.getApplicationContext();
		
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("app_id", AppConstants.APP_ID);
		params.put("member_id", api.config.getMemberId());
		params.put("client_key", api.config.getClientKey());
		
		String resultStr = WebServiceClient.requestServer(
				"GetMemberInfo", api.wrapDataJson(params));
		if (resultStr != null) {
			Log.d("LoadServiceJsonUtil", "getMemberInfo::" + resultStr);
			try {
				JSONObject jsonRet = new JSONObject(resultStr);
				int err_code = jsonRet.getInt("err_code");
				String msg = jsonRet.getString("msg");
				if (err_code == 0) {
					// Values are written one at a time, so a key missing part way through leaves
					// the earlier preferences updated and the later ones untouched.
					JSONObject info = jsonRet.getJSONObject("info");
					AppPreferences.setExp(context, info.getInt("exp"));
					AppPreferences.setUpExp(context, info.getInt("up_exp"));
					AppPreferences.setNextExp(context, info.getInt("next_exp"));
					AppPreferences.setLevel(context, info.getInt("level"));
					AppPreferences.setGold(context, info.getInt("gold"));
					AppPreferences.setUserName(context, info.getString("name"));
					userProfile.setAvatar(info.getString("avatar"));
					new FamilyIfcImpl(context).updateFamily(userProfile);
					AppPreferences.setUserImg(context, info.getString("avatar"));
					// The qq object is read from the top level of the reply, not from info; if it
					// is absent the call fails after the profile values are already stored.
					JSONObject qq = jsonRet.getJSONObject("qq");
					boolean isQqHealth = qq.getBoolean("is_qq_health_accredit");
					AppPreferences.setQQHealth(context, isQqHealth);
					if (isQqHealth) {
						AppPreferences.setQQHealthOpenID(context,
								qq.getString("open_id"));
						AppPreferences.setQQHealthToken(context,
								qq.getString("access_token"));
					} else {
						// When authorization is off, the stored open id and token are set to null
						// so values from an earlier authorization are not kept.
						AppPreferences.setQQHealthOpenID(context, null);
						AppPreferences.setQQHealthToken(context, null);
					}
					api.sendMessage(handler, 4015, msg);
				} else {
					api.sendMessage(handler, err_code, msg);
				}
			} catch (OutOfMemoryError ae) {
				ae.printStackTrace();
				System.gc();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
