/*
 * Validates the login form on click and, when both fields are filled and both network checks pass,
 * hands the credentials to LoginActivity.loginWithCredentials.
 */
package com.garberia.hypnotherapist.login;

import android.view.View;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.asynctask.NetworkUtil;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

class LoginClickListener implements View.OnClickListener {
	final LoginActivity activity;
	
	LoginClickListener(LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override public void onClick(View v) {
		String username = activity.usernameEdit.getText().toString();
		String password = activity.passwordEdit.getText().toString();
		// The checks run in order and stop at the first failure, so an empty username is reported
		// and an empty password is not checked.
		if (username.length() == 0 || username.equals("")) {
			// 请输入邮箱/手机号
			activity.showToastResource(R.string.login_error_empty_username);
		} else if (password.length() == 0 || password.equals("")) {
			// 请输入密码
			activity.showToastResource(R.string.login_error_empty_psw);
		} else if (NetworkUtil.checkNetworkWithDialog(activity.activity)) {// 检查网络
			// Reached only when checkNetworkWithDialog returns true; a false result ends the click
			// with nothing more done by this method.
			if (NetworkUtil.isNetworkAvailable(activity.context)) {
				// phoneNumber is the value IpAddressThread stored, passed on as the login IP.
				activity.loginWithCredentials(username, password, activity.phoneNumber);
			} else {
				ToastUtil.showResource(activity.context, R.string.checknet_login);
			}
		}
	}
	
}
