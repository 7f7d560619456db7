/*
 * Runs the password-setting screen, which receives a phone number and a verification code through
 * its launching Intent. Two fields, the password and its confirmation, each have a validity flag,
 * and the finish title button is enabled only when both flags are true. Listener, task, thread and
 * handler objects get this activity and work through its package-private state. savePassword shows
 * a progress dialog and queues SetPSWSaveTask. The back key is intercepted so that an exit
 * confirmation dialog appears instead of the activity closing.
 */
package com.garberia.hypnotherapist.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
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
import com.garberia.hypnotherapist.util.task.TaskExecutor;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;
import com.garberia.hypnotherapist.util.asynctask.NetworkUtil;

public class SetPSWActivity extends BaseActivity {
	/**
	 * These are filled from the Intent extras "PhoneNumber" and "VerifyCode" in initData.
	 */
	String phoneNumber;
	int verifyCode;
	EditText pswEdit, insureEdit;
	View insureLine, pswLine;
	Activity currentActivity;
	String savedPsw, passwordText, insurePswText;
	/**
	 * Read by enableFinishButton and disableFinishButton; both start false.
	 */
	boolean pswValid, insureValid;
	private Button finishButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setpsw);
		initData();
		initTitle();
		initViews();
		setListeners();
		initHandler();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Dismissing on every resume clears any progress dialog still showing, for example after
		// returning from another screen.
		LoadingDialog.dismissProgress();
	}

	@Override
	protected void initData() {
		super.initData();
		currentActivity = this;
		try {
			if (getIntent() != null) {
				phoneNumber =getIntent().getStringExtra("PhoneNumber");
				// A missing "VerifyCode" extra yields 0; any exception here is swallowed, leaving
				// phoneNumber null and verifyCode 0.
				verifyCode	=getIntent().getIntExtra("VerifyCode",0);
			}

		} catch (Exception e) {
		}
		// Runs within initData, so the network work starts before the title, views, listeners and
		// handler are set up.
		checkNetwork();
	}

	@SuppressLint("NewApi")
	@Override
	protected void initTitle() {
		super.initTitle();
		TitleBarUtil.setTitle(this, R.string.setpsw_setpsw);

		TitleBarUtil.setLeftButton(this, R.drawable.title_back).setOnClickListener(new SetPSWBackClickListener(this));

		// The button starts disabled and changes only through enableFinishButton or
		// disableFinishButton.
		finishButton = TitleBarUtil.setRightButton(this, R.string.btn_finish);
		finishButton.setOnClickListener(new SetPSWFinishClickListener(this));
		//设置完成按钮不可用
		finishButton.setEnabled(false);
	}



	@Override
	protected void initViews() {
		super.initViews();
		pswEdit = (EditText) findViewById(R.id.setpsw_psw);
		pswLine = findViewById(R.id.setpsw_psw_line);
		insureEdit = (EditText) findViewById(R.id.setpsw_insure);
		insureLine = findViewById(R.id.setpsw_insure_line);
	}

	@SuppressLint("NewApi")
	protected void setListeners() {


		//密码输入框获得焦点
		pswEdit.setOnFocusChangeListener(new SetPSWPswFocusListener(this));
		//重复密码输入框获得焦点
		insureEdit.setOnFocusChangeListener(new SetPSWInsureFocusListener(this));

		//密码监听输入改变
		pswEdit.addTextChangedListener(new SetPSWPswTextWatcher(this));
		//重复密码监听输入改变
		insureEdit.addTextChangedListener(new SetPSWInsureTextWatcher(this));
	}



	@Override
	protected void initHandler() {
		super.initHandler();
		messageHandler = new SetPSWHandler(this);
	}


	//提交保存密码
	public void savePassword(String phoneNumber, String password, int verifyCode, String insurePsw){
		try {
			LoadingDialog.showProgress(this, R.string.saving);

			// The task takes verifyCode before password, unlike the order of this method's own
			// parameters.
			TaskExecutor.execute(new SetPSWSaveTask(this,phoneNumber,verifyCode,password,insurePsw));
		} catch (Exception e) {
			Log.e("registByPhone", "e.getMessagexx():"+e.getMessage());
			e.printStackTrace();
			// On failure, what-code 2000 goes through BaseActivity's sendMessage with no object
			// attached.
			sendMessage(2000, null);
		}
	}

	//检查网络
	private void checkNetwork() {
		if (NetworkUtil.isNetworkAvailable(this)) {
			// A new SetPSWInitThread instance is started each time this runs, and only when a
			// network is available.
			new SetPSWInitThread(this).start();
		}
	}


	//设置完成验证通过设置完成按钮样式
	final void enableFinishButton() {
		// Enables only when both flags are true; otherwise it leaves the button as it is.
		if (pswValid && insureValid) {
			finishButton.setTextColor(getResources().getColor(R.color.white));
			finishButton.setEnabled(true);
		}
	}

	//设置完成验证没通过设置完成按钮样式
	final void disableFinishButton() {
		// Disables when either flag is false, so for any flag state only one of the two methods
		// changes the button.
		if(!pswValid || !insureValid) {
			finishButton.setTextColor(getResources().getColor(R.color.hint_foreground_dark));
			finishButton.setEnabled(false);
		}
	}

	//密码设置成功提示登录
	public void showLoginDialog(Context context,int errorCode){
		final MyDialog.Builder builder = new MyDialog.Builder(context);
		builder.create();
		// As in the registration screen, the int passed in is used directly as the dialog title.
		builder.setTitle(errorCode);
		builder.setPositiveButton(R.string.user_register_dialog_btn_login, new SetPSWLoginClickListener(this));
		builder.setNegativeButton(R.string.user_register_dialog_btn_cancel, new SetPSWDialogCancelListener(this));
		builder.show();
	}

	//退出设置密码提示对话框
	final void showExitDialog(){
		// This uses the context field from BaseActivity rather than a parameter.
		final MyDialog.Builder builder = new MyDialog.Builder(context);
		builder.setTitle(R.string.dialog_title_setpswout);
		builder.setNegativeButton(R.string.btn_cancel, new SetPSWExitCancelListener(this));
		builder.setPositiveButton(R.string.btn_ok, new SetPSWExitOkListener(this));
		builder.create().show();
	}

	@SuppressLint("NewApi")
	void setViewBackground(View view, int resid){
		int sdkVersion = Build.VERSION.SDK_INT;
		// setBackground is available from API 16; older devices use setBackgroundDrawable.
		if(sdkVersion >= 16){
			view.setBackground(getResources().getDrawable(resid));
		}else{
			view.setBackgroundDrawable(getResources().getDrawable(resid));
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Returning true consumes the back key, so leaving is left to the exit dialog's
			// listeners; all other keys go to the default handling.
			showExitDialog();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
