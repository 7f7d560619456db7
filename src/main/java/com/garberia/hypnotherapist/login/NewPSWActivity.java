/*
 * Lets the user choose a new password. The phone number and an int code are taken from the
 * launching intent's extras "Phone" and "Code". The save button sits in the title bar, starts
 * disabled, and is switched by enableSaveButton and disableSaveButton according to pswFilled and
 * insureFilled. Those two flags are exposed package-private to the listener classes built with
 * this activity. changePassword shows a progress dialog and runs ChangePasswordTask on a
 * background thread, and messageHandler is a ResetPasswordHandler. The hardware back key opens an
 * exit confirmation dialog instead of closing the screen.
 */
package com.garberia.hypnotherapist.login;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.dialog.LoadingDialog;
import com.garberia.hypnotherapist.util.dialog.MyDialog;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;
import com.garberia.hypnotherapist.util.task.TaskExecutor;

@SuppressLint("NewApi")
public class NewPSWActivity extends BaseActivity {

	EditText insureEdit;
	EditText pswEdit;

	boolean insureFilled;
	boolean pswFilled;

	String phoneNumber;
	int verifyCode;

	private Button saveButton;
	View pswLine;
	View insureLine;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newpsw);

		initOptions();
		initTitle();
		initViews();
		initHandler();
		initData();

	}
	@Override
	protected void onResume() {
		super.onResume();
		// Dismisses any progress dialog still showing, such as the one changePassword opens,
		// whenever the screen comes back to the foreground.
		LoadingDialog.cancelProgress();
	}

	@Override
	protected void initOptions() {
		super.initOptions();
		// getExtras() is dereferenced directly, so an intent without extras throws here. A missing
		// "Code" reads as 0.
		phoneNumber = getIntent().getExtras().getString("Phone");
		verifyCode = getIntent().getExtras().getInt("Code");

		insureFilled = false;
		pswFilled = false;
	}

	@SuppressLint("NewApi")
	@Override
	protected void initTitle() {
		TitleBarUtil.setTitleRes(this, R.string.newpsw_newpsw);
		TitleBarUtil.setLeftImageButton(this, R.drawable.title_back).setOnClickListener(new NewPswClickListener(this));
		// saveButton is created in initTitle, which runs before initData attaches the watchers.
		// This matters because enableSaveButton and disableSaveButton dereference it.
		saveButton = TitleBarUtil.setRightButtonText(this, R.string.btn_save);
		saveButton.setOnClickListener(new ResetPasswordClickListener(this));
		saveButton.setEnabled(false);
	}

	@Override
	protected void initViews() {
		super.initViews();
		pswEdit = (EditText) findViewById(R.id.newpsw_psw);
		pswLine = findViewById(R.id.newpsw_psw_line);
		insureEdit = (EditText) findViewById(R.id.newpsw_insure);
		insureLine = findViewById(R.id.newpsw_insure_line);
	}

	@Override
	protected void initHandler() {
		super.initHandler();
		messageHandler = new ResetPasswordHandler(this);
	}

	@SuppressLint("NewApi")
	@Override
	protected void initData() {
		super.initData();
		
		pswEdit.setOnFocusChangeListener(new NewPswFirstFocusListener(this));
		insureEdit.setOnFocusChangeListener(new NewPswSecondFocusListener(this));
		pswEdit.addTextChangedListener(new NewPswFirstTextWatcher(this));
		insureEdit.addTextChangedListener(new NewPswSecondTextWatcher(this));

	}

	final void changePassword(final String phone, final int verifyCode, final String newPsw) {
		try {
			LoadingDialog.showProgress(this, R.string.saving);
			// ChangePasswordTask takes the new password before the code, which is the reverse of
			// this method's parameter order.
			TaskExecutor.startThread(new ChangePasswordTask(this, phone, newPsw, verifyCode));
		} catch (Exception e) {
			// On failure the error is only logged. No handler message is sent.
			Log.e("changePasswordForForgotPWD", "e.getMessagexx():" + e.getMessage());
			e.printStackTrace();
		}
	}

	final void enableSaveButton() {
		// Enables saving only when both fields are filled. With one field empty, this call changes
		// nothing.
		if (pswFilled && insureFilled) {
			saveButton.setTextColor(getResources().getColor(R.color.white));
			// enabled 决定它的点击状态
			saveButton.setEnabled(true);
		}
	}

	final void disableSaveButton() {
		// Either flag being false greys the text and disables saving. When both are true, nothing
		// changes.
		if (!pswFilled || !insureFilled) {
			saveButton.setTextColor(getResources().getColor(R.color.hint_foreground_dark));
			saveButton.setEnabled(false);
		}
	}

	/**
	 * helper method to show exit confirm dialog
	 */
	final void showExitConfirmDialog() {
		MyDialog.Builder builder = new MyDialog.Builder(context);
		builder.setTitle(R.string.dialog_title_newpswout);
		// Cancel goes to NewPswDialogDismissListener and OK goes to ConfirmDialogClickListener.
		// Both receive this activity.
		builder.setNegativeButton(R.string.btn_cancel, new NewPswDialogDismissListener(this));
		builder.setPositiveButton(R.string.btn_ok, new ConfirmDialogClickListener(this));
		builder.create().show();
	}

	/**
	 * helper method to set view Background(for all SDK versions)
	 */
	@SuppressWarnings("deprecation")
	void setViewBackground(View v, int id) {
		// Uses setBackground on API 16 and later, and setBackgroundDrawable on older versions.
		if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
			v.setBackground(this.getResources().getDrawable(id));
		} else {
			v.setBackgroundDrawable(this.getResources().getDrawable(id));
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key, so the activity is not finished here. What happens
		// next is left to the dialog's buttons.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showExitConfirmDialog();
			return true;
		}
		// Other keys fall through to the default handling.
		return super.onKeyDown(keyCode, event);
	}
}
