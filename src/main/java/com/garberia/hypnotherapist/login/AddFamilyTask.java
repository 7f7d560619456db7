/*
 * Sends the family member being edited on UserEditActivity to the server's AddFamily call and
 * reports the result through activity.sendMessage. It reads the member id and client key from
 * AppPreferences and fills activity.family from the form. It then serialises the family without
 * its avatar. On err_code 0 the returned family_id and the member id are set on the family, which
 * is then saved through familyService and written to preferences before code 0 is sent. Other
 * outcomes send the server's code or 2000.
 */
package com.garberia.hypnotherapist.login;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.garberia.hypnotherapist.util.remote.JsonBuilder;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;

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
			// fillFamily must run before the JSON is built, because the JSON is taken from
			// activity.family.
			activity.fillFamily();
			String infoJson = null;
			infoJson = JsonBuilder.toUserInfoJsonWithoutAvatar(activity.context, activity.family);
			params.put("infoJson", infoJson);
			// only the keys are logged so the client key stays out of the output
			System.out.println("PARAMS=" + params.keySet());

			resultStr = WebServiceClient.requestServer("AddFamily", params);
			System.out.println("addFamily::resultStr =" + resultStr);
			if (resultStr != null)
			{
				try {
					JSONObject dataObject = new JSONObject(resultStr);
					int errCode = dataObject.getInt("err_code");
					String msg = dataObject.getString("msg");
					JSONObject dataObj = dataObject.getJSONObject("data");
					// family_id is read before err_code is tested, so a reply without data or
					// family_id goes to the JSONException branch and sends 2000.
					int familyId=dataObj.getInt("family_id");
					if (errCode == 0)
					{
						activity.family.setFamilyId(familyId);
						activity.family.setMemberId(AppPreferences.getMemberId(activity.context));
						activity.familyService.insert(activity.family);
						AppPreferences.setNickName(activity.context,activity.family.toJson());
						activity.sendMessage(0,msg);
					}
					else
					{
						activity.sendMessage(errCode,msg);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					activity.sendMessage(2000,null);
				}
			}
			else
			{
				activity.sendMessage(2000,null);
			}
		} catch (Exception e) {
			System.out.println("UploadPhoto::Exception");
			activity.sendMessage(2000,null);
			e.printStackTrace();
		}
	}
}
