/*
 * Posts an old and a new password for the stored member to the server's ChangePassword call and
 * passes the result to AlterPSWActivity.sendMessage. The reply's err_code, which is 0 on success,
 * goes back with the reply's msg. A null reply, or one whose err_code or msg cannot be read, sends
 * 2000 with no message.
 */
package com.garberia.hypnotherapist.login;

import android.util.Log;

import java.util.HashMap;

import org.json.JSONObject;

import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;

class AlterPswChangeRunnable implements Runnable
{
	final AlterPSWActivity activity;
	private final  String oldPassword;
	private final  String newPassword;
	 AlterPswChangeRunnable (AlterPSWActivity activity, String oldPassword, String newPassword)
	{
		this.activity = activity;
		this.oldPassword = oldPassword;
		this.newPassword = newPassword;
	}

	public void run ()
	{
		String result = null;
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put ("memberId", AppPreferences.getMemberId (activity.context));
		params.put ("clientKey", AppPreferences.getClientKey (activity.context));
		params.put ("oldPassword", oldPassword);
		params.put ("newPassword", newPassword);
		result = WebServiceClient.requestServer ("ChangePassword", params);
		Log.v ("ChangePSW", "resultStr::" + result);
		// A null result from requestServer is treated as a failed request.
		if (result != null)
		{
			try
			{
				JSONObject dataObject = new JSONObject (result);
				int err_code = dataObject.getInt ("err_code");
				String msg = dataObject.getString ("msg");
				if (err_code == 0)
				{
					activity.sendMessage ( 0,msg);
				}
				else
				{
					activity.sendMessage (err_code,msg);
				}

			} catch (Exception e)
			{
				activity.sendMessage (2000,null);
				e.printStackTrace();
			}
		}
		else
		{
			activity.sendMessage (2000,null);
		}
	}
}
