/*
 * Submit-button handler for activation: it copies the phone and password fields into the activity,
 * checks that both are non-empty, and on Wi-Fi sends them to the web service, whose reply goes to
 * the activity's message handler.
 */
package com.garberia.hypnotherapist.vip;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.dowmmusic.entity.DownloadState;
import com.garberia.hypnotherapist.util.asynctask.NetworkUtil;
import com.garberia.hypnotherapist.util.remote.WebServiceUtil;

class ActivationSubmitClickListener implements View.OnClickListener {

	/** Outer reference */
	final ActivationActivity outerActivity;

	private final Context context;

	private final EditText phoneInput;

	private final EditText passwordInput;

	private final Button submitButton;

	/** @param activity outer reference */
	ActivationSubmitClickListener(ActivationActivity activity, EditText phoneInput, EditText passwordInput, Context context, Button submitButton) {
		this.outerActivity = activity;
		this.phoneInput = phoneInput;
		this.passwordInput = passwordInput;
		this.context = context;
		this.submitButton = submitButton;
	}

	@Override
	public void onClick(View v) {

		// Any open dialog is cancelled first, before validation, so it closes even when the input
		// is rejected.
		if (outerActivity.dialog != null) {
			outerActivity.dialog.cancel();
		}

		outerActivity.activateId = phoneInput.getText().toString();
		outerActivity.password = passwordInput.getText().toString();

		// An empty field yields an empty string, so the length test is what rejects blank input;
		// the phone number is checked before the password, so only one toast shows.
		if (outerActivity.activateId == null || outerActivity.activateId.length() == 0) {
			Toast.makeText(outerActivity.activity, R.string.toast_msg_number_not_empty, 1000).show();
		} else if (outerActivity.password == null || outerActivity.password.length() == 0) {
			Toast.makeText(outerActivity.activity, R.string.toast_msg_psw_not_empty, 1000).show();
		} else {
			if (NetworkUtil.isNetworkConnected(context)) {
				if (NetworkUtil.isWifiConnected(context)) {
					// The button is made unclickable before the request goes out, and this
					// listener never turns it back on.
					submitButton.setClickable(false);
					WebServiceUtil.fetchPair(context, outerActivity.messageHandler, outerActivity.activateId, outerActivity.password);
				} else {
					DownloadState.showMessageById(context, R.string.checknet_login);
				}
			}
		}
	}
}
