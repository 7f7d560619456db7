/*
 * Requests a verification code for the entered phone number when the get-code button is tapped. An
 * empty field, a length other than 11, or a number that isPhoneNumber rejects each shows its own
 * toast. With the network available and a valid number, it calls resetPassword with the trimmed
 * phone and activity.identifyCode.
 */
package com.garberia.hypnotherapist.login;

import android.view.View;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.data.DataCheckUtil;
import com.garberia.hypnotherapist.util.asynctask.NetworkUtil;

class  FindPswGetCodeClickListener implements View.OnClickListener
{
	final FindPSWActivity activity;

	 FindPswGetCodeClickListener (FindPSWActivity activity)
	{
		this.activity = activity;
	}

	public void onClick (View view)
	{
		String phonenumber = activity.phoneInput.getText().toString();
		if (phonenumber.length() == 0 || phonenumber.equals (""))
		{
			activity.showToastResource (R.string.findpsw_error_empty_phone);
		}
		else
		{
			if (phonenumber.length() != 11)
			{
				activity.showToastResource (R.string.findpsw_error_length_phone);
			}
			else
			{
				if (NetworkUtil.isNetworkAvailable (activity.context))
				{
					if (DataCheckUtil.isPhoneNumber (activity.phoneInput.getText().toString().trim()))
					{
						activity.resetPassword (activity.phoneInput.getText().toString().trim(), activity.identifyCode);
						activity.getCodeButton.setTextColor (activity.getResources().getColor (R.color.hint_foreground_holo_light));
						// The button stays disabled until FindPswHandler re-enables it on code
						// 2000 or on an error code, or until the phone watcher sees a valid
						// 11-character number again.
						activity.getCodeButton.setEnabled (false);
					}
					else
					{
						activity.showToastResource (R.string.user_register_phone_error);
					}
				}
			}
		}
	}
}
