package com.garberia.hypnotherapist.login;

import android.view.View;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.data.DataCheckUtil;

/**
 * Finish on the e-mail registration: the password must be 6 to 30 letters and digits and the
 * confirmation the same; the server checks the e-mail.
 */
class RegistFinishClickListener implements View.OnClickListener {
	final Regist4ENActivity activity;

	RegistFinishClickListener(Regist4ENActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// All three fields are trimmed, so surrounding spaces never count toward the password
		// length.
		String email = activity.emailEdit.getText().toString().trim();
		String password = activity.passwordEdit.getText().toString().trim();
		String confirmPassword = activity.confirmPasswordEdit.getText().toString().trim();
		// Length is checked first, so a short password shows that error even when the confirmation
		// differs.
		if (!DataCheckUtil.isPasswordValid(password, 6, 30)) {
			activity.showToastResource(R.string.user_error_password_combination_error);
		} else if (!password.equals(confirmPassword)) {
			activity.showToastResource(R.string.newpsw_error_not_same_psw);
		} else {
			activity.submitRegistration(email, password, confirmPassword);
		}
	}
}
