/*
 * Checks the phone and code fields when Next is tapped. If the phone has 11 characters, the code
 * is non-empty and the network is available, it calls activity.verifyIdentifyCode with the trimmed
 * phone and the code as an int. Each failed check shows its own toast, except the network check.
 */
package com.garberia.hypnotherapist.login;

import android.view.View;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.asynctask.NetworkUtil;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

class FindPswNextClickListener implements View.OnClickListener
{
	final FindPSWActivity activity;

	FindPswNextClickListener (FindPSWActivity activity)
	{
		this.activity = activity;
	}

	public void onClick (View view)
	{
		String phone = activity.phoneInput.getText().toString();
		String identify = activity.identifyInput.getText().toString();
		if (phone.length() == 0 || phone.equals (""))
		{
			ToastUtil.showResource (activity.context, R.string.findpsw_error_empty_phone);
		}
		else
		{
			if (phone.length() != 11)
			{
				ToastUtil.showResource (activity.context, R.string.findpsw_error_length_phone);
			}
			else
			{
				if (identify.length() == 0 || identify.equals (""))
				{
					ToastUtil.showResource (activity.context, R.string.findpsw_error_empty_identify);
				}
				else
				{
					if (NetworkUtil.isNetworkAvailable (activity.activity))
					{
						// After trimming, the code must be numeric, or parseInt throws
						// NumberFormatException, for example on "12a4".
						activity.verifyIdentifyCode (activity.phoneInput.getText().toString().trim(), Integer.parseInt (activity.identifyInput.getText().toString().trim()));
					}
				}
			}
		}
	}
}
