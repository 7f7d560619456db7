package com.garberia.hypnotherapist.util.family;

import android.content.Context;

import com.garberia.hypnotherapist.login.dao.FamilyIfcImpl;
import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.remote.JsonBuilder;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Saves a family member's data: the server's SetFamily for the logged-in member, then the local
 * family table once the server accepts.
 */
public class CaseFamilyUtil {

	/** True when the server accepted the data (err_code 0); a failed call throws. */
	public boolean updateFamilyById(Context context, Family family) throws Exception {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("memberId", AppPreferences.getMemberId(context));
		params.put("clientKey", AppPreferences.getClientKey(context));
		// familyId picks the record to change; memberId and clientKey are read from AppPreferences
		// on each call.
		params.put("familyId", family.getFamilyId());
		params.put("infoJson", JsonBuilder.toUserInfoJson(context, family));
		String resultStr = WebServiceClient.requestServer("SetFamily", params);
		// A reply that is not JSON or has no err_code throws JSONException instead of returning
		// false.
		if (new JSONObject(resultStr).getInt("err_code") != 0) {
			return false;
		}
		// This runs only after the server accepts. If it throws, the server already holds the new
		// data while the local table does not.
		new FamilyIfcImpl(context).updateByID(family);
		return true;
	}
}
