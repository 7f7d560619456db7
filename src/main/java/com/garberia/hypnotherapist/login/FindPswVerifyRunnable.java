/*
 * Sends the phone number and an int verification code to CheckSMSVerifyCodeForForgotPWD and
 * reports the result through activity.sendHandlerMessage. A reply with ret 0 sends 1, which
 * matches the FindPswHandler case that opens NewPSWActivity. Any other ret sends the reply's
 * err_code.
 */
package com.garberia.hypnotherapist.login;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;

class  FindPswVerifyRunnable implements Runnable
{
	final FindPSWActivity activity;
	private final String phoneNumber;
	private final int verifyCode;

	 FindPswVerifyRunnable (FindPSWActivity activity, String phoneNumber, int verifyCode)
	{
		this.activity = activity;
		this.phoneNumber = phoneNumber;
		this.verifyCode = verifyCode;
	}

	public void run ()
	{
		try
		{
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put ("phoneNumber", phoneNumber);
			params.put ("verifyCode", verifyCode);
			String resultStr = WebServiceClient.requestServer ("CheckSMSVerifyCodeForForgotPWD", params);
			if (resultStr != null)
			{
				try
				{
					JSONObject dataObject = new JSONObject (resultStr);
					int ret = dataObject.getInt ("ret");
					// ret and err_code are both read before ret is tested, so a reply without
					// err_code goes to the 2001 branch even when ret is 0.
					int err_code = dataObject.getInt ("err_code");
					if (ret == 0)
					{
						activity.sendHandlerMessage(1,null);
					}
					else
					{
						activity.sendHandlerMessage (err_code,null);
					}
				} catch (JSONException e)
				{
					// A reply that cannot be parsed is treated like no response and gives 2001.
					e.printStackTrace();
					activity.sendHandlerMessage (2001,null);
				}
			}
			else
			{
				activity.sendHandlerMessage (2001,null);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
