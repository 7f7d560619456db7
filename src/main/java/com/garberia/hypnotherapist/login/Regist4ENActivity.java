/*
 * Registration screen that takes an email, a password and a confirmation, enabling the title bar's
 * finish button only when all three trimmed fields are non-empty. The activity is itself the focus
 * listener and text watcher for all three inputs: a focus change recolors the matching underline,
 * and every edit re-runs the button check. onCreate builds the handler before initData so it
 * exists before the network thread may start. submitRegistration shows a progress dialog and
 * queues a runnable with the three values, and the helper listener and handler classes call back
 * into this activity's package-private methods.
 */
package com.garberia.hypnotherapist.login;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.dialog.LoadingDialog;
import com.garberia.hypnotherapist.util.dialog.MyDialog;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;
import com.garberia.hypnotherapist.util.asynctask.NetworkUtil;
import com.garberia.hypnotherapist.util.task.TaskExecutor;

public class Regist4ENActivity extends BaseActivity implements
		TextWatcher, View.OnFocusChangeListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regist4en);
		initHandler();
		initData();
		initTitleBar();
		findViews();
		initViews();
	}

	EditText emailEdit;
	private Button finishButton;
	EditText passwordEdit;
	EditText confirmPasswordEdit;
	String savedEmail;
	private View emailLine;
	private View passwordLine;
	private View confirmPasswordLine;

	@Override
	protected void initData() {
		super.initData();
		checkNetwork();
	}

	@Override
	protected void initTitleBar() {
		super.initTitleBar();
		TitleBarUtil.setTitleRes(this, R.string.register_register);
		TitleBarUtil.setLeftButton(this, R.drawable.title_back).setOnClickListener(
				new RegistBackClickListener(this));
		this.finishButton = TitleBarUtil.setRightButton(this, R.string.btn_finish);
		this.finishButton.setOnClickListener(new RegistFinishClickListener(Regist4ENActivity.this));
		// Stays disabled until all three inputs hold text; afterTextChanged re-evaluates it on
		// every edit.
		this.finishButton.setEnabled(false);

	}

	@Override
	protected void findViews() {
		super.findViews();
		emailEdit = (EditText) findViewById(R.id.activity_regist4en_email);
		passwordEdit = (EditText) findViewById(R.id.activity_regist4en_psw);
		confirmPasswordEdit = (EditText) findViewById(R.id.activity_regist4en_psw_insure);
		emailLine = (View) findViewById(R.id.activity_regist4en_email_line);
		passwordLine = (View) findViewById(R.id.activity_regist4en_psw_line);
		confirmPasswordLine = (View) findViewById(R.id.activity_regist4en_psw_insure_line);
	}

	@Override
	protected void initViews() {
		super.initViews();
		// One listener instance serves all three fields, so onFocusChange switches on the view id
		// and the text watcher re-checks every field on each change.
		emailEdit.setOnFocusChangeListener(this);
		passwordEdit.setOnFocusChangeListener(this);
		confirmPasswordEdit.setOnFocusChangeListener(this);
		emailEdit.addTextChangedListener(this);
		passwordEdit.addTextChangedListener(this);
		confirmPasswordEdit.addTextChangedListener(this);
	}

	@Override
	protected void initHandler() {
		super.initHandler();
		// Assigned after the base setup, so messageHandler holds the registration handler bound to
		// this activity.
		messageHandler = new RegistHandler(this);
	}

	@SuppressLint("NewApi")
	private void setViewBackground(View v, int id) {
		// Uses setBackground on API 16 and later and setBackgroundDrawable below it; a color
		// resource id yields a plain color drawable.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
			v.setBackground(getResources().getDrawable(id));
		else
			v.setBackgroundDrawable(getResources().getDrawable(id));
	}

	private void setLineColor(View v, boolean hasFoucs) {
		if (hasFoucs)
			setViewBackground(v, R.color.white);
		else
			setViewBackground(v, R.color.textBlue2);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Maps each input id to its own underline. Any other id falls through without a change.
		switch (v.getId()) {
		case R.id.activity_regist4en_email:
			setLineColor(emailLine, hasFocus);
			break;
		case R.id.activity_regist4en_psw:
			setLineColor(passwordLine, hasFocus);
			break;
		case R.id.activity_regist4en_psw_insure:
			setLineColor(confirmPasswordLine, hasFocus);
			break;
		}
	}

	private void updateButtonState() {
		String email = this.emailEdit.getText().toString().trim();
		String password = this.passwordEdit.getText().toString().trim();
		String confirmPassowrd = this.confirmPasswordEdit.getText().toString()
				.trim();
		if ((email.length() != 0) && (!email.equals(""))
				&& (password.length() != 0) && (!password.equals(""))
				&& (confirmPassowrd.length() != 0)
				&& (!confirmPassowrd.equals("")))
			enableFinishButton();
		else
			disableFinishButton();
	}

	private void enableFinishButton() {
		this.finishButton.setTextColor(getResources().getColor(R.color.white));
		this.finishButton.setEnabled(true);
	}

	private void disableFinishButton() {
		this.finishButton.setTextColor(getResources().getColor(
				R.color.hint_foreground_dark));
		this.finishButton.setEnabled(false);
	}

	@Override
	public void afterTextChanged(Editable s) {
		updateButtonState();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	/**
	 * The registration network thread starts only when a connection is reported available.
	 */
	private void checkNetwork() {
		if (NetworkUtil
				.isNetworkAvailable(this)) {
			new RegistNetworkThread(
					Regist4ENActivity.this).start();
		}
	}

	/**
	 * The three values go to the runnable as given. If showing the progress dialog or queuing the
	 * runnable throws, message 2000 goes to the handler.
	 */
	final void submitRegistration(String email, String password,
			String confirmPassword) {
		try {
			LoadingDialog.showProgress(this, R.string.saving);

			TaskExecutor
					.execute(new RegistRequestRunnable(this, email, password, confirmPassword));
		} catch (Exception localException) {
			localException.printStackTrace();
			sendMessage(2000, null);
		}
	}

	/**
	 * A one-button dialog built with the inherited context; its OK listener receives this
	 * activity.
	 */
	final void showSuccessDialog() {
		MyDialog.Builder localBuilder = new MyDialog.Builder(context);
		localBuilder.setMessage(R.string.register_email_success);
		localBuilder.setPositiveButton(R.string.btn_ok, new RegistDialogClickListener(this));
		localBuilder.create().show();
	}
}
