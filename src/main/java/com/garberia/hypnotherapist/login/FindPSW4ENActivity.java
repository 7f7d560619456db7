/*
 * Screen that collects an email address to request a password reset, reusing the registration
 * layout with the password and confirm rows hidden. onCreate builds messageHandler first so it
 * exists before initData may start the network thread, then sets up the title bar, looks up views
 * and wires listeners. Separate listener, watcher, thread and runnable classes each take this
 * activity and call its package-private members. The title bar's finish button starts disabled and
 * is enabled only while the trimmed email is non-empty.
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
import com.garberia.hypnotherapist.util.dialog.MyDialog;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;
import com.garberia.hypnotherapist.util.asynctask.NetworkUtil;
import com.garberia.hypnotherapist.util.task.TaskExecutor;

public class FindPSW4ENActivity extends BaseActivity{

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
	
	View emailLine;
	private Button finishButton;
	EditText emailEdit;
	private EditText passwordEdit;
	private EditText confirmPasswordEdit;
	String savedEmail;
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
	TitleBarUtil.setTitleRes(this, R.string.findpsw_findpsw);
	TitleBarUtil.setLeftButton(this, R.drawable.title_back).setOnClickListener(new FindPswBackClickListener(this));
	finishButton=TitleBarUtil.setRightButton(this, R.string.btn_finish);
	finishButton.setOnClickListener(new FindPswFinishClickListener(this));
	// Stays disabled until updateButtonState sees a non-empty trimmed email.
	finishButton.setEnabled(false);
	}

	@Override
	protected void findViews() {
	super.findViews();
	emailEdit=(EditText) findViewById(R.id.activity_regist4en_email);
	passwordEdit=(EditText) findViewById(R.id.activity_regist4en_psw);
	confirmPasswordEdit=(EditText) findViewById(R.id.activity_regist4en_psw_insure);
	emailLine=(View) findViewById(R.id.activity_regist4en_email_line);
	passwordLine=(View) findViewById(R.id.activity_regist4en_psw_line);
	confirmPasswordLine=(View) findViewById(R.id.activity_regist4en_psw_insure_line);
	}

	@Override
	protected void initViews() {
	super.initViews();
	// The shared layout also holds password and confirm inputs with underlines; only the email row
	// is used for a reset, so the other four views are hidden.
	passwordEdit.setVisibility(View.GONE);
	confirmPasswordEdit.setVisibility(View.GONE);
	passwordLine.setVisibility(View.GONE);
	confirmPasswordLine.setVisibility(View.GONE);
	emailEdit.setOnFocusChangeListener(new FindPswFocusChangeListener(this));
	emailEdit.addTextChangedListener(new FindPswTextWatcher(this));
	}

	@Override
	protected void initHandler() {
	messageHandler=new FindPswHandler(this);
	}
	
	/**
	 * The network thread starts only when a connection is reported available; otherwise nothing is
	 * started here.
	 */
	private void checkNetwork(){
		if(NetworkUtil.isNetworkAvailable(FindPSW4ENActivity.this)){
			new FindPswNetworkThread(this).start();
		}
	}
	
	/**
	 * Uses setBackground on API 16 and later and setBackgroundDrawable below it. A color resource
	 * id passed to getDrawable yields a plain color drawable.
	 */
	@SuppressLint("NewApi")
	private void setViewBackground(View v,int id){
	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
		v.setBackground(getResources().getDrawable(id));
	} else {
		v.setBackgroundDrawable(getResources().getDrawable(id));
	}	
	}
	
	/**
	 * A focused line is drawn white; an unfocused line uses textBlue2.
	 */
	void setLineColor(View v,boolean hasFoucs){
	if(hasFoucs){
		setViewBackground(v,R.color.white);
	}else{
		setViewBackground(v,R.color.textBlue2);
	}
	}
	
	private void enableFinishButton(){
	finishButton.setTextColor(getResources().getColor(R.color.white));
	finishButton.setEnabled(true);
	}
	
	private void disableFinishButton(){
	finishButton.setTextColor(getResources().getColor(R.color.hint_foreground_dark));
	finishButton.setEnabled(false);
	}
	
	
	/**
	 * Trimming first means input of only spaces, such as "   ", becomes empty and keeps the button
	 * disabled. The equals check repeats the length test.
	 */
	final void updateButtonState()
	{
		String email = this.emailEdit.getText().toString().trim();
	
		if ((email.length() != 0) && (!email.equals(""))) 
			enableFinishButton();
		else
			disableFinishButton();
	}
	
	/**
	 * Shows the progress dialog before queuing the request runnable. If either step throws,
	 * message 2000 is sent to the handler.
	 */
	final void requestPasswordReset(String email)
	{
		try
		{
			LoadingDialog.showProgress(FindPSW4ENActivity.this, R.string.saving);
			
			TaskExecutor.execute(new FindPswRequestRunnable(this, email));
		}
		catch (Exception localException)
		{
			localException.printStackTrace();
			sendMessage(2000, null);
		}
	}
	
	/**
	 * Builds a one-button dialog with the inherited context field; the OK listener receives this
	 * activity.
	 */
	final void showSuccessDialog()
	{
		MyDialog.Builder localBuilder = new MyDialog.Builder(context);
		localBuilder.setMessage(R.string.register_email_success);
		localBuilder.setPositiveButton(R.string.btn_ok, new FindPswDialogClickListener(this));
		localBuilder.create().show();
	}
}
