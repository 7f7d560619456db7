/*
 * Calls IpAddressUtil.getPublicIp on its own thread and stores the result in
 * activity.identifyCode, which FindPswGetCodeClickListener later passes to resetPassword. If the
 * call fails, the field is left unchanged.
 */
package com.garberia.hypnotherapist.login;

import com.garberia.hypnotherapist.util.asynctask.IpAddressUtil;

class FindPswLoadThread extends Thread
{
	final FindPSWActivity activity;

	FindPswLoadThread (FindPSWActivity activity)
	{
		this.activity = activity;
	}

	public void run ()
	{
		try
		{
			activity.identifyCode = IpAddressUtil.getPublicIp (activity.context);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

}
