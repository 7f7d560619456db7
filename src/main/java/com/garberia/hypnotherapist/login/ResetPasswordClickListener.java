/*
 * Validates the two new-password fields of NewPSWActivity. When they match and pass
 * DataCheckUtil.checkPassword, it asks the activity to change the password using its stored phone
 * number and verification code.
 */
package com.garberia.hypnotherapist.login;

import android.view.View;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.data.DataCheckUtil;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

class ResetPasswordClickListener implements View.OnClickListener {
	final NewPSWActivity activity;
	
	ResetPasswordClickListener(NewPSWActivity activity) {
		this.activity = activity;
	}
	
	@Override public void onClick(View v) {
		String newPassword = activity.pswEdit.getText().toString();
		String secondPassword = activity.insureEdit.getText().toString();
		// The checks stop at the first failure, so empty fields are reported before any mismatch;
		// "abc" and "abd" give the not-same message.
		if (newPassword.length() == 0 || newPassword.equals("")) {
			// 请输入新密码
			ToastUtil.showResource(activity.context, R.string.newpsw_error_empty_newpsw);
		} else if (secondPassword.length() == 0 || secondPassword.equals("")) {
			ToastUtil.showResource(activity.context, R.string.newpsw_error_empty_insure);
		} else if (!newPassword.equals(secondPassword)) {
			// 两次输入的新密码不同，请重新输入
			ToastUtil.showResource(activity.context, R.string.newpsw_error_not_same_psw);
		} else {// 密码检测
			// Passes 6 and 30 to checkPassword; a false result shows the combination-error message
			// and sends nothing.
			if (DataCheckUtil.checkPassword(newPassword, 6, 30)) {
				activity.changePassword(activity.phoneNumber, activity.verifyCode, newPassword);
			} else {
				ToastUtil.showResource(activity.context, R.string.user_error_password_combination_error);
			}
		}
	}
}
