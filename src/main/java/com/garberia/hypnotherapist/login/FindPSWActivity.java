/*
 * Password-recovery screen where the user enters a phone number and a verification code. initData
 * registers the activity with ActivityStack, starts FindPswLoadThread when the network is up, and
 * creates a 60-second countdown for the resend button. Listener and watcher classes built with
 * this activity update the two validity flags. The title-bar next button is enabled only when both
 * flags are true. verifyIdentifyCode and resetPassword show a processing dialog and run a request
 * on TaskExecutor. Background work posts to FindPswHandler through sendHandlerMessage.
 */
package com.garberia.hypnotherapist.login;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.dialog.LoadingDialog;
import com.garberia.hypnotherapist.util.task.TaskExecutor;
import com.garberia.hypnotherapist.util.myactivity.ActivityStack;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;
import com.garberia.hypnotherapist.util.asynctask.NetworkUtil;

/**
 * 账号-找密
 */

@SuppressLint("NewApi")
public class FindPSWActivity extends BaseActivity
{
	/** 页面中的控件 */
	private Button nextButton;
	/**
	 * Starts disabled; the countdown timer disables it while running and re-enables it when done.
	 */
	Button getCodeButton;// 获取验证码
	EditText identifyInput;
	EditText phoneInput;
	View identifyLine;
	View phoneLine;
	/**
	 * Both must be true for the next button to be enabled.
	 */
	boolean phoneValid;
	boolean identifyValid;

	/** 其他 */
	String identifyCode;
	private String reverifyUnit;// 重新验证计时单位：秒
	private String reverifyPrefix;// 重新验证提示词
	/**
	 * Created in initData before the views exist; that works because it touches the button only in
	 * its callbacks.
	 */
	ResendCountDownTimer countDownTimer;
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_findpsw);
		initData();
		initTitle();
		initViews();
		// The handler is set before the listeners that may trigger messages are attached.
		initHandler();
		initListener();
	}

	@Override
	protected void onResume() {
		// Any processing dialog left from an earlier request is dismissed whenever the screen
		// returns.
		super.onResume();
		// 关闭加载对话框
		LoadingDialog.dismissProgress();
	}

	@Override
	protected void initData() {
		phoneValid = false;
		identifyValid = false;
		ActivityStack.getInstance();
		ActivityStack.pushActivity(this);
		checkNetwork();
		reverifyUnit = getResources().getString(
				R.string.user_verify_btn_reverify_unit);// 重新验证计时单位
		reverifyPrefix = getResources().getString(
				R.string.user_verify_btn_reverify);// 重新验证提示
		// Runs for 60000 ms with a tick every 1000 ms, and the button label shows the remaining
		// whole seconds.
		countDownTimer = new ResendCountDownTimer(60000, 1000); // 验证码倒下计时器
	}

	@Override
	protected void initViews() {
		getCodeButton = (Button) this.findViewById(R.id.findpsw_get_indentify);
		phoneInput = (EditText) this.findViewById(R.id.findpsw_phone);
		phoneLine = findViewById(R.id.findpsw_phone_line);
		identifyInput = (EditText) this.findViewById(R.id.findpsw_identify);
		identifyLine = findViewById(R.id.findpsw_identify_line);
		getCodeButton.setEnabled(false);
	}

	@Override
	protected void initTitle()
	{
		TitleBarUtil.setTitle(this, R.string.findpsw_findpsw);
		Button leftBtn = TitleBarUtil.setLeftButton(this,
				R.drawable.title_back);
		leftBtn.setOnClickListener(new FindPswBackClickListener(this));
		this.nextButton = TitleBarUtil
				.setRightButton(this, R.string.nextstep);
		nextButton.setOnClickListener(new FindPswNextClickListener(this));
		// Stays disabled until enableNextButton sees both flags true.
		nextButton.setEnabled(false);
	}

	@Override
	protected void initHandler() {
		super.initHandler();
		handler = new FindPswHandler(this);
	}

	protected void initListener()
	{
		phoneInput.setOnFocusChangeListener(new FindPswFirstFieldFocusListener(this));
		identifyInput.setOnFocusChangeListener(new FindPswSecondFieldFocusListener(this));
		getCodeButton.setOnClickListener(new FindPswGetCodeClickListener(this));
		phoneInput.addTextChangedListener(new FindPswPhoneWatcher(this));
		identifyInput.addTextChangedListener(new FindPswCodeWatcher(this));
	}

	/**
	 * 重设密码
	 */
	void resetPassword(String phone, String verifyCode) {
		try {
			LoadingDialog.showProgress(this, R.string.processing);
			// Exceptions are only printed, so the dialog stays until onResume or another path
			// dismisses it.
			TaskExecutor.execute(new VerifyCodeRequest(this, phone, verifyCode));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Unlike resetPassword, this takes the code as an int and runs FindPswVerifyRunnable.
	 */
	void verifyIdentifyCode(String phone, int code) {
		try {LoadingDialog.showProgress(this, R.string.processing);
		TaskExecutor.execute(new FindPswVerifyRunnable(this, phone, code));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * @Main 有网时启动加载线程
	 */
	private void checkNetwork() {
		// When offline, no load thread is started and the screen goes on without it.
		if (NetworkUtil.isNetworkAvailable(this)) {
			FindPswLoadThread tmp = new FindPswLoadThread(this);
			tmp.start();
		}
	}

	/**
	 * @Main 发送Message
	 **/
	void sendHandlerMessage(int what, String obj) {
		// Message.obtain reuses a pooled message instead of allocating one.
		Message message = Message.obtain();
		message.what = what;
		message.obj = obj;
		handler.sendMessage(message);
	}

	/**
	 * @Main 更新验证码点击倒计时
	 **/
	class ResendCountDownTimer extends CountDownTimer {

		/**
		 * An inner class, so its callbacks change the activity's getCodeButton and read its
		 * resources and prompt strings.
		 */
		public ResendCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish()
		{
			// Restores the button to its clickable style once the countdown ends.
			getCodeButton.setEnabled(true);
			getCodeButton.setText(R.string.user_verify_btn_reverify);
			getCodeButton.setBackgroundResource(R.drawable.btn_findpsw_style);
			getCodeButton.setTextColor(getResources().getColorStateList(R.drawable.btn_text_drawable));
		}

		@Override
		public void onTick(long millisUntilFinished) {
			getCodeButton.setEnabled(false);
			// Integer division floors the remaining time; 59,987 ms left shows the prefix, then
			// 59, then the unit.
			getCodeButton.setText(reverifyPrefix + millisUntilFinished / 1000
					+ reverifyUnit);
			getCodeButton.setBackgroundResource(R.drawable.btn_findpsw_disable);
			getCodeButton.setTextColor(getResources().getColor(R.color.hint_foreground_holo_light));
		}
	}

	final void enableNextButton()
	{
		// Acts only when both flags are true.
		if (phoneValid && identifyValid)
		{
			nextButton.setTextColor(getResources().getColor(R.color.white));
			nextButton.setEnabled(true);
		}
	}
	final void disableNextButton()
	{
		// Acts when either flag is false and greys the text with the hint color.
		if (!phoneValid  || !identifyValid)
		{
			nextButton.setTextColor(getResources().getColor(R.color.hint_foreground_dark));
			nextButton.setEnabled(false);
		}
	}
	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	void setViewBackground(View v,int i)
	{
		// setBackground exists from API 16; older versions use the deprecated
		// setBackgroundDrawable.
		if (Build.VERSION.SDK_INT >= 16)
		{
			v.setBackground(getResources().getDrawable(i));
		}
		else 
		{
			v.setBackgroundDrawable(getResources().getDrawable(i));
		}
	}
}
