/*
 * Turns result codes from the password-reset requests into UI changes, on the looper of the thread
 * that created the handler. When built with FindPSW4ENActivity, it only closes the loading dialog
 * and then shows a success dialog or the error text. When built with FindPSWActivity, it switches
 * on the code: 1 opens NewPSWActivity, 0 starts the resend countdown, and 2000 or any other code
 * re-enables the get-code button and shows an error toast.
 */
package com.garberia.hypnotherapist.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.remote.ErrorMessages;
import com.garberia.hypnotherapist.util.dialog.LoadingDialog;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

class FindPswHandler extends Handler
{
	final FindPSWActivity activity;
	FindPSW4ENActivity emailActivity;

	FindPswHandler (FindPSWActivity activity)
	{
		super();
		this.activity = activity;
	}

	/** For the reset by e-mail: 0 sent (a dialog says so), any other code shows its text. */
	FindPswHandler (FindPSW4ENActivity activity)
	{
		this.activity = null;
		this.emailActivity = activity;
	}

	public void handleMessage (Message msg)
	{
		// Only the second constructor sets emailActivity, and it leaves activity null, so this
		// branch must return before the switch reads activity.
		if (emailActivity != null)
		{
			LoadingDialog.dismissProgress();
			if (msg.what == 0)
				emailActivity.showSuccessDialog();
			else
				ToastUtil.show2 (emailActivity.context, ErrorMessages.getErrorMessage (emailActivity.context, msg.what));
			return;
		}
		switch (msg.what)
		{
			case 1:
				LoadingDialog.dismissProgress();
				Intent intent = new Intent (activity.context, NewPSWActivity.class);
				intent.putExtra ("Phone", activity.phoneInput.getText().toString().trim());
				// The code field must hold an integer at this point, or Integer.valueOf throws
				// NumberFormatException. The phone and the code are passed on as the extras
				// "Phone" and "Code".
				intent.putExtra ("Code", Integer.valueOf (activity.identifyInput.getText().toString().trim()));
				activity.startActivity (intent);
				activity.overridePendingTransition (R.anim.in_righttoleft, R.anim.out_righttoleft);
				break;
			case 0:
				// Code 0 means the code was sent, so the countdown starts and the get-code button
				// is not re-enabled here.
				activity.countDownTimer.start();
				LoadingDialog.dismissProgress();
				break;
			// 2000 shows a fixed message, while the default branch asks ErrorMessages for the text
			// of the code, for example 2001 from FindPswVerifyRunnable.
			case 2000:
				LoadingDialog.dismissProgress();
				activity.getCodeButton.setEnabled (true);
				activity.getCodeButton.setBackgroundResource (R.drawable.btn_findpsw_style);
				activity.getCodeButton.setTextColor (activity.getResources().getColorStateList (R.drawable.btn_text_drawable));
				ToastUtil.showResource (activity.context, R.string.findpsw_error_get_identify);
				break;
			default:
				activity.getCodeButton.setEnabled (true);
				LoadingDialog.dismissProgress();
				activity.getCodeButton.setEnabled (true);
				activity.getCodeButton.setBackgroundResource (R.drawable.btn_findpsw_style);
				activity.getCodeButton.setTextColor (activity.getResources().getColorStateList (R.drawable.btn_text_drawable));
				ToastUtil.show2 (activity.context, ErrorMessages.getErrorMessage (activity.context, msg.what));
				break;
		}
	}
}
