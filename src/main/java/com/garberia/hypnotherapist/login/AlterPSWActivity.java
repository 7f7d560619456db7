/*
 * Screen for changing the password through old, new and confirm fields. Listener and watcher
 * classes built with this activity reach its package-visible fields, flags and helpers. The submit
 * button starts disabled, and enableSubmit turns it on only when all three flags are true.
 * submitChange shows a loading dialog and hands an AlterPswChangeRunnable to TaskExecutor.
 * ChangePasswordHandler is installed as messageHandler.
 */
package com.garberia.hypnotherapist.login;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.dialog.LoadingDialog;
import com.garberia.hypnotherapist.util.task.TaskExecutor;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;

/**
 * 账号-修密
 */


public class AlterPSWActivity extends BaseActivity {
	
	/** 页面中的控件 */
	private Button submitButton;
	/**
	 * Underline views under each input; setViewBackground swaps their drawables.
	 */
	View oldPasswordLine;
	View newPasswordLine;
	View confirmPasswordLine;
	EditText oldPasswordInput;
	EditText newPasswordInput;
	EditText confirmPasswordInput;
	/**
	 * Validity flags for the three inputs; all three must be true before submit is enabled.
	 */
	boolean oldValid;
	boolean newValid;
	boolean confirmValid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alterpsw);
		// The flags are reset before the listeners that read them are attached.
		initData();// 初始化
		initTitle();// 初始化标题栏
		// Views must exist before initListener attaches listeners to them.
		initViews();// 初始化控件
		initListener();// 设置监听
		initHandler();// handler
	}

	@Override
	protected void initData() {
		super.initData();
		newValid = false;
		oldValid = false;
		confirmValid = false;
	}
	@Override
	protected void initTitle() {
		super.initTitle();
		TitleBarUtil.setTitle(this, R.string.alterpsw);
		Button leftBtn = TitleBarUtil.setLeftButton(this, R.drawable.title_back);
		leftBtn.setOnClickListener(new AlterPSWCloseListener(this));
	}

	/**
	 * 初始化控件
	 */
	@Override
	protected void initViews() {
		super.initViews();
		oldPasswordInput = (EditText) findViewById(R.id.alterpsw_old);
		newPasswordInput = (EditText) findViewById(R.id.alterpsw_new);
		confirmPasswordInput = (EditText) findViewById(R.id.alterpsw_sure_new);
		oldPasswordLine = findViewById(R.id.alterpsw_old_line);
		newPasswordLine = findViewById(R.id.alterpsw_new_line);
		confirmPasswordLine = findViewById(R.id.alterpsw_sure_line);
		submitButton = (Button) findViewById(R.id.alterpsw_button);
	}

	/**
	 * 设置监听器
	 */
	protected void initListener() {
		oldPasswordInput.setOnFocusChangeListener(new AlterPswFirstFieldFocusListener(this));
		newPasswordInput.setOnFocusChangeListener(new AlterPswSecondFieldFocusListener(this));
		confirmPasswordInput.setOnFocusChangeListener(new AlterPswThirdFieldFocusListener(this));
		oldPasswordInput.addTextChangedListener(new AlterPswOldPswWatcher(this));
		newPasswordInput.addTextChangedListener(new AlterPswNewPswWatcher(this));
		confirmPasswordInput.addTextChangedListener(new AlterPswConfirmPswWatcher(this));
		// Submit stays disabled until enableSubmit finds all three flags true.
		submitButton.setEnabled(false);
		// 发送按钮的发送事件
		submitButton.setOnClickListener(new AlterPswSubmitClickListener(this));
	}

	/**
	 * 发送修改时的请求
	 */
	void submitChange(String oldPsw, String newPsw) {
		try {
			LoadingDialog.showProgress(context, R.string.altering);
			TaskExecutor.execute(new AlterPswChangeRunnable(this, oldPsw, newPsw));
		} catch (Exception e) {
			// If the dialog or task cannot be started, failure is reported through sendMessage
			// with code 2000.
			sendMessage(2000, null);
			e.printStackTrace();
		}
	}
	
	@Override
	protected void initHandler() {
		super.initHandler();
		messageHandler = new ChangePasswordHandler(this);
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	void setViewBackground(View v,int i)
	{
		// setBackground exists from API 16; older versions fall back to the deprecated
		// setBackgroundDrawable.
		if (Build.VERSION.SDK_INT >=16)
		{
			v.setBackground(getResources().getDrawable(i));
		}
		else 
		{
			v.setBackgroundDrawable(getResources().getDrawable(i));
		}
	}
	final void enableSubmit ()
	{
		// Acts only when every flag is true, so callers may call it after any change without
		// checking the flags first.
		if (oldValid && newValid && confirmValid)
		{
			submitButton.setTextColor(getResources().getColor(R.color.white));
			submitButton.setEnabled(true);
		}
	}
	final void disableSubmit()
	{
		// Acts when any flag is false; with enableSubmit it keeps the button's color and enabled
		// state matched to the flags.
		if (!oldValid||!newValid||!confirmValid )
		{
			submitButton.setTextColor(getResources().getColor(R.color.white30));
			submitButton.setEnabled(false);
		}
	}
}
