/*
 * Turns UserEditActivity result codes into feedback. Code 0, which AddFamilyTask sends on success,
 * shows the submitted title and then leaves the screen through UserEditSuccessRunnable. Code 2000
 * and every other code show the not-submitted title and a toast from ErrorMessages.
 */
package com.garberia.hypnotherapist.login;

import android.os.Handler;
import android.os.Message;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.remote.ErrorMessages;
import com.garberia.hypnotherapist.util.dialog.LoadingDialog;

class UserEditHandler extends Handler
{

	final UserEditActivity activity;

	UserEditHandler(UserEditActivity activity)
	{
		super();
		this.activity = activity;
	}

	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
			case 0:
				{
					LoadingDialog.showTitleThenDismiss(R.string.more_user_management_add_tip_submited);
					// The runnable is posted on this same handler, so it runs on the handler's
					// thread 1500 ms later, after the title has been shown.
					this.postDelayed(new UserEditSuccessRunnable(UserEditHandler.this), 1500);
				}
				break;
			case 2000:
				LoadingDialog.showTitleThenDismiss(R.string.more_user_management_add_tip_no_submited);
				activity.showToast(ErrorMessages.getErrorMessage(activity.context, msg.what));
				break;
			default:
				LoadingDialog.showTitleThenDismiss(R.string.more_user_management_add_tip_no_submited);
				activity.showToast(ErrorMessages.getErrorMessage(activity.context, msg.what));
				break;
		}
	}
}
