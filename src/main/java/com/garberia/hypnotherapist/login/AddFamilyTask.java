package com.garberia.hypnotherapist.login;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.garberia.hypnotherapist.util.remote.JsonBuilder;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.net.WebServiceClient;

/**
 * Background job that uploads the family profile built from the edit form, then saves it locally
 * when the server reports success.
 */
class AddFamilyTask implements Runnable
{
	final  UserEditActivity activity;

	 AddFamilyTask (UserEditActivity activity)
	{
		this.activity = activity;
	}

	public void run ()
	{

		String resultStr = null;
		try {
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("memberId", AppPreferences.getMemberId(activity.context));
			params.put("clientKey", AppPreferences.getClientKey(activity.context));
			// The form must be copied into familyInfo before it is serialized on the next lines.
			activity.fillFamily();
			String infoJson = null;
			infoJson = JsonBuilder.toUserInfoJsonWithoutAvatar(activity.context, activity.familyInfo);
			params.put("infoJson", infoJson);
			// only the keys are logged so the client key stays out of the output
			System.out.println("PARAMS=" + params.keySet());

			resultStr = WebServiceClient.request("AddFamily", params);
			System.out.println("addFamily::resultStr =" + resultStr);
			if (resultStr != null)
			{
				try {
					JSONObject dataObject = new JSONObject(resultStr);
					int errCode = dataObject.getInt("err_code");
					String msg = dataObject.getString("msg");
					JSONObject dataObj = dataObject.getJSONObject("data");
					// family_id is read before err_code is checked, so an error reply without a
					// data object lands in the JSON catch and reports 2000.
					int familyId=dataObj.getInt("family_id");
					if (errCode == 0)
					{
						activity.familyInfo.setFamilyId(familyId);
						activity.familyInfo.setMemberId(AppPreferences.getMemberId(activity.context));
						activity.familyService.add(activity.familyInfo);
						// The family JSON is stored under the nickname preference once the local
						// insert has run.
						AppPreferences.setNickName(activity.context,activity.familyInfo.toJson());
						activity.showResult(0,msg);
					}
					else
					{
						activity.showResult(errCode,msg);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					activity.showResult(2000,null);
				}
			}
			else
			{
				activity.showResult(2000,null);
			}
		} catch (Exception e) {
			System.out.println("UploadPhoto::Exception");
			activity.showResult(2000,null);
			e.printStackTrace();
		}
	}
}
