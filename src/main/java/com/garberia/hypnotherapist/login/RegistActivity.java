/*
 * Runs the phone-number registration screen: the user enters a phone number and a verification
 * code, and the "next" title button unlocks only once both have been judged valid. Listener,
 * watcher, task and handler objects each receive this activity and work through its
 * package-private fields and methods. The flags phoneValid and identifyValid hold that shared
 * state, and enableNextButton and disableNextButton read them. Background work is started through
 * TaskExecutor and reports back through messageHandler via sendMessageWhat. ResendTimer drives the
 * countdown label on the get-code button.
 */
package com.garberia.hypnotherapist.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.dialog.LoadingDialog;
import com.garberia.hypnotherapist.util.dialog.MyDialog;
import com.garberia.hypnotherapist.util.task.TaskExecutor;
import com.garberia.hypnotherapist.util.myactivity.ActivityStack;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;
import com.garberia.hypnotherapist.util.asynctask.NetworkUtil;

@SuppressLint("NewApi")
public class RegistActivity extends BaseActivity{
	/**
	 * Starts disabled in initTitle, and only enableNextButton turns it back on.
	 */
	private Button nextButton;
	View phoneLine, identifyLine;
	Button getIdentifyButton;
	EditText phoneEdit, identifyEdit;
	String phoneNumber;
	String identifyCode;
	int verifyCode;
	/**
	 * Both start false in initData, which matches the disabled next button.
	 */
	boolean phoneValid, identifyValid;
	private String reverifyText, reverifyUnit;
	ResendTimer resendTimer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_findpsw);
		initData();
		checkNetwork();
		initTitle();
		initViews();
		setListeners();
		initHandler();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void initData() {
		super.initData();
		ActivityStack.getInstance();
		ActivityStack.pushActivity(this);
		phoneValid = false;
		identifyValid = false;
		reverifyUnit = this.getResources().getString(R.string.user_verify_btn_reverify_unit);
		reverifyText = this.getResources().getString(R.string.user_verify_btn_reverify);
		// 1 * 60 * 1000 = 60000 ms in total with a 1000 ms tick, so the label counts down one
		// second at a time for one minute.
		resendTimer = new ResendTimer(1 * 60 * 1000, 1000);
	}

	@SuppressLint("NewApi")
	@Override
	protected void initTitle() {
		super.initTitle();
		TitleBarUtil.setTitle(this, R.string.register_register);
		TitleBarUtil.setLeftButton(this, R.drawable.title_back).setOnClickListener(new RegistBackClickListener(this));

		// The right title button is kept in a field so that enableNextButton and disableNextButton
		// can restyle it later.
		nextButton = TitleBarUtil.setRightButton(this, R.string.nextstep);
		nextButton.setOnClickListener(new RegistNextClickListener(this));
		//设置下一步按钮不可用
		nextButton.setEnabled(false);
	}

	@Override
	protected void initViews() {
		super.initViews();
		getIdentifyButton = (Button) findViewById(R.id.findpsw_get_indentify);
		phoneEdit = (EditText) findViewById(R.id.findpsw_phone);
		phoneLine = findViewById(R.id.findpsw_phone_line);
		identifyEdit = (EditText) findViewById(R.id.findpsw_identify);
		// The get-code button stays disabled from here until other code enables it;
		// ResendTimer.onFinish is the only place shown that does so.
		identifyLine = findViewById(R.id.findpsw_identify_line);
		//设置获取验证码按钮不可用
		getIdentifyButton.setEnabled(false);
	}

	@SuppressLint("NewApi")
	protected void setListeners() {


		// Each listener receives this activity, which is how they reach the fields and helper
		// methods here.
		phoneEdit.setOnFocusChangeListener(new RegistPhoneFocusListener(this));

		identifyEdit.setOnFocusChangeListener(new RegistIdentifyFocusListener(this));

		getIdentifyButton.setOnClickListener(new RegistGetIdentifyClickListener(this));

		phoneEdit.addTextChangedListener(new RegistPhoneTextWatcher(this));
		identifyEdit.addTextChangedListener(new RegistIdentifyTextWatcher(this));
	}



	@Override
	protected void initHandler() {
		super.initHandler();
		messageHandler = new RegistHandler(this);
	}

	//检查网络
	private void checkNetwork() {
		// The network check task only starts when a network is available; otherwise nothing runs.
		if (NetworkUtil.isNetworkAvailable(this)) {
			TaskExecutor.execute(new RegistNetworkCheckTask(this));
		}
	}

	//检查输入框是否输入值
	final Boolean isTextNotEmpty(EditText edit){
		// Only a length of zero counts as empty, so text made only of spaces returns true.
		if (edit.getText().toString().length() == 0) {
			return false;
		} else {
			return true;
		}
	}

	//显示注册确认对话框
	public void showRegisterConfirmDialog(Context context,final String mobileSMS,final String phoneNum, String psw){
		final MyDialog.Builder builder = new MyDialog.Builder(context);
		builder.create();
		builder.setTitle(R.string.user_register_dialog_tv_title);
		String hint = context.getResources().getString(R.string.user_register_dialog_tv_content);
		// The message reads as the hint, then a new line, then "+", the code, two spaces and the
		// number; a code of 86 and number 1234 give "+86  1234".
		builder.setMessage(hint+"\n"+"+" + mobileSMS+ "  " + phoneNum);
		// The password is not shown in the dialog; it is passed only to the confirm listener.
		builder.setPositiveButton(R.string.user_register_dialog_btn_sure, new RegistSureClickListener(this,phoneNum,psw));
		builder.setNegativeButton(R.string.user_register_dialog_btn_cancel, new RegistCancelClickListener(this));
		builder.show();
	}

	//手机号码注册后提示注册成功后提示登录
	public void showLoginDialog(Context context,int errorCode){
		final MyDialog.Builder builder = new MyDialog.Builder(context);
		builder.create();
		// The int is passed to the same setTitle overload that other calls here use with R.string
		// ids.
		builder.setTitle(errorCode);
		builder.setPositiveButton(R.string.user_register_dialog_btn_login, new RegistLoginClickListener(this));
		builder.setNegativeButton(R.string.user_register_dialog_btn_cancel, new RegistDialogCancelListener(this));
		builder.show();
	}


	void registerByPhone(String phoneNumber, String password){
		try {
			// The progress dialog is shown before the task is queued.
			LoadingDialog.showProgress(this, R.string.processing);
			TaskExecutor.execute(new RegistByPhoneTask(this,phoneNumber,password));
		} catch (Exception e) {
			e.printStackTrace();
			// If showing the dialog or queuing the task throws, what-code 2000 is posted through
			// the handler.
			sendMessageWhat(2000);
		}
	}

	public void submitIdentifyCode(String phoneNumber,int identifyCode){
		try {
			LoadingDialog.showProgress(this, R.string.processing);
			TaskExecutor.execute(new RegistVerifyTask(this,phoneNumber,identifyCode));
		} catch (Exception e) {
			e.printStackTrace();
			sendMessageWhat(2000);
		}
	}

	//通知handler处理信息
	public void sendMessageWhat(int what) {
		// Message.obtain takes a message from the shared pool instead of allocating one;
		// messageHandler is assigned only in initHandler.
		Message message =Message.obtain();
		message.what = what;
		messageHandler.sendMessage(message);
	}

	//验证通过 设置下一步按钮样式
	final void enableNextButton() {
		// This does nothing unless both flags are true, so it never disables the button.
		if (phoneValid && identifyValid) {
			nextButton.setTextColor(getResources().getColor(R.color.white));
			nextButton.setEnabled(true);
		}
	}

	//验证没通过设置下一步按钮样式
	final void disableNextButton() {
		// This acts when either flag is false, so it and enableNextButton never both change the
		// button for the same flag state.
		if(!phoneValid || !identifyValid) {
			nextButton.setTextColor(getResources().getColor(R.color.hint_foreground_dark));
			nextButton.setEnabled(false);
		}
	}

	void setViewBackground(View view, int resid){
		int sdkVersion = Build.VERSION.SDK_INT;
		// View.setBackground exists from API 16, and older versions fall back to
		// setBackgroundDrawable.
		if(sdkVersion >= 16){
			view.setBackground(getResources().getDrawable(resid));
		}else{
			view.setBackgroundDrawable(getResources().getDrawable(resid));
		}
	}

	//定制收到验证码倒数读秒
	class ResendTimer extends CountDownTimer{

		public ResendTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			getIdentifyButton.setEnabled(false);
			// The remaining time is shown in whole seconds by integer division, so 45300 ms
			// displays as 45 between the prefix and unit strings.
			getIdentifyButton.setText(reverifyText + millisUntilFinished/1000 + reverifyUnit);
			getIdentifyButton.setBackgroundResource(R.drawable.btn_findpsw_disable);
			getIdentifyButton.setTextColor(getResources().getColor(R.color.hint_foreground_holo_light));
		}

		@Override
		public void onFinish() {
			// When the countdown ends the button is enabled again, with its text, background and
			// colour state list restored.
			getIdentifyButton.setEnabled(true);
			getIdentifyButton.setText(R.string.user_verify_btn_reverify);
			getIdentifyButton.setBackgroundResource(R.drawable.btn_findpsw_style);
			getIdentifyButton.setTextColor(getResources().getColorStateList(R.drawable.btn_text_drawable));
		}

	}

}
