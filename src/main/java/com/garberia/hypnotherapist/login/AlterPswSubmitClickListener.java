/*
 * Validates the three password fields when submit is tapped and calls activity.submitChange with
 * the old and new passwords only if every check passes. The checks run in order: new equals
 * confirm, the new password's length passes isLengthInRange with 6 and 30, the network is
 * available, and the internet is reachable. The first check that fails ends the tap.
 */
package com.garberia.hypnotherapist.login;

import android.view.View;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.data.DataCheckUtil;
import com.garberia.hypnotherapist.util.asynctask.NetworkUtil;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

class AlterPswSubmitClickListener implements View.OnClickListener
{
	final AlterPSWActivity activity;

	AlterPswSubmitClickListener (AlterPSWActivity activity)
	{
		this.activity = activity;
	}

	public void onClick (View v)
	{
		String oldpsw = activity.oldPasswordInput.getText().toString();
		String newpsw = activity.newPasswordInput.getText().toString();
		String confirmpsw = activity.confirmPasswordInput.getText().toString();
		// A mismatch is reported before length, so "abc" against "abd" gets the password_tip3
		// message rather than the length message.
		if (newpsw.equals(confirmpsw))
		{
			if (DataCheckUtil.isLengthInRange(newpsw, 6, 30))
			{
				// This listener shows no message of its own when isNetworkAvailable returns false.
				if (NetworkUtil.isNetworkAvailable (activity.activity))
				{
					if (NetworkUtil.isInternetReachable (activity.context))
					{
						activity.submitChange (oldpsw, newpsw);
					}
					else
					{
						ToastUtil.showResource (activity.context, R.string.checknet_login);
					}
				}
			}
			else
			{
				ToastUtil.showResource (activity.context, R.string.user_error_password_combination_error);
			}
		}
		else
		{
			ToastUtil.showResource (activity.context, R.string.user_password_tip3);
		}
	}
}
