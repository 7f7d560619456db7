/*
 * Background task that sends the edited family record to the web service and, only when the server
 * returns code 0, saves it locally, in the config and as nickname and user name in preferences.
 */
package com.garberia.hypnotherapist.vip;

import com.garberia.hypnotherapist.login.dao.FamilyIfcImpl;
import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;
import com.garberia.hypnotherapist.util.remote.JsonBuilder;
import com.garberia.hypnotherapist.util.data.AppPreferences;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class ChangeNicknameSubmitRunnable implements Runnable {

	/** Outer reference */
	final ChangeNicknameActivity outerActivity;

	/** @param activity outer reference */
	ChangeNicknameSubmitRunnable(ChangeNicknameActivity activity) {
		this.outerActivity = activity;
	}

	@Override
	public void run() {
		try {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("memberId", outerActivity.config.getMemberId());
			map.put("clientKey", outerActivity.config.getClientKey());
			map.put("familyId", outerActivity.family.getFamilyId());
			// The nickname travels inside infoJson, which is built from the whole family object
			// rather than only the name.
			map.put("infoJson", JsonBuilder.toUserInfoJson(outerActivity.context, outerActivity.family));
			// only the parameter names are printed, the values carry the client key
			System.out.println("PARAMS=" + map.keySet());
			String resultStr = WebServiceClient.requestServer("SetFamily", map);
			System.out.println("SetMember::resultStr =" + resultStr);
			if (resultStr != null) {
				try {
					JSONObject jsStr = new JSONObject(resultStr);
					int errCode = jsStr.getInt("err_code");
					String message = jsStr.getString("msg");
					// Local storage changes only after the server accepts the edit, so a rejected
					// edit leaves the old values in place; nickname and user name both get the new
					// nickname.
					if (errCode == 0) {
						FamilyIfcImpl ifc = new FamilyIfcImpl(outerActivity.context);
						ifc.saveFamily(outerActivity.family);
						outerActivity.config.setUserInfo(outerActivity.family);
						AppPreferences.setNickName(outerActivity.context, outerActivity.family.getNickName());
						AppPreferences.setUserName(outerActivity.context, outerActivity.family.getNickName());
						outerActivity.sendMessage(0, message);
					} else {
						outerActivity.sendMessage(errCode, message);
					}
				} catch (JSONException e) {
					// A reply that is not JSON or lacks err_code or msg becomes code 2000, the
					// same as a null reply.
					e.printStackTrace();
					outerActivity.sendMessage(2000, null);
				}
			} else {
				outerActivity.sendMessage(2000, null);
			}
		} catch (Exception e) {
			System.out.println("UploadPhoto::Exception");
			outerActivity.sendMessage(2000, null);
			e.printStackTrace();
		}
	}
}
