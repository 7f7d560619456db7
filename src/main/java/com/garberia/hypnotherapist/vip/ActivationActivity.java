/*
 * Lets a user activate membership with an ID and password, through a gold-based option, or by
 * jumping to the gold mall. onCreate runs the BaseActivity hooks in a fixed order: initOptions
 * sets activityContext, which every dialog builder here uses, and initViews must find the views
 * before initData registers this activity as their click listener. initHandler installs
 * ActivationHandler as messageHandler. Dialog buttons are handed to separate listener classes that
 * each receive this activity, and the shared dialog field holds whichever dialog was built last.
 */
package com.garberia.hypnotherapist.vip;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.dialog.MyDialog;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;

public class ActivationActivity extends BaseActivity implements View.OnClickListener{

	private Button loginButton;
	private Button goldButton;
	private TextView goShopText;
	
	
	private String tag = "ActivationActivity";
	


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_activation);

		initOptions();
		initTitle();
		initViews();
		initData();
		initHandler();
	}

	@Override
	protected void initOptions() {
		
		super.initOptions();
		
		// Every dialog in this class is built with activityContext, so it must be set here before
		// any click can open one.
		activityContext = this;
	}

	@Override
	protected void initTitle() {
	
		super.initTitle();
		TitleBarUtil.setTitleRes(this, R.string.activation_main);
		// The title-bar back button is wired to ActivationCancelListener, which is given this
		// activity.
		TitleBarUtil.setLeftImageButton(ActivationActivity.this,R.drawable.title_back).setOnClickListener(
				new ActivationCancelListener(ActivationActivity.this));

	}

	@Override
	protected void initViews() {
		
		super.initViews();
		loginButton = (Button) findViewById(R.id.activation_main_button);
		goldButton = (Button) findViewById(R.id.activation_bygold_button);
		
		
		goShopText = (TextView) findViewById(R.id.activation_main_goshop);
		
	}

	/**
	 * Depends on initViews having run first; otherwise the three view fields are null and
	 * setOnClickListener throws.
	 */
	@Override
	protected void initData() {
	
		super.initData();
		loginButton.setOnClickListener(this);
		goldButton.setOnClickListener(this);
		goShopText.setOnClickListener(this);
	}

	@Override
	protected void initHandler() {
	
		super.initHandler();
		messageHandler = new ActivationHandler(ActivationActivity.this);
	}

	@Override
	public void onClick(View v) {
		
		// Dispatches on the clicked view's ID; any ID not listed falls to default and does
		// nothing.
		switch (v.getId()) {
		case R.id.activation_main_button:
			showActivateDialog();
			break;
		case R.id.activation_bygold_button:
			showActivateByGoldDialog();
			break;
		case R.id.activation_main_goshop:
			Intent i = new Intent(activity, GoldMallActivity.class);
			startActivity(i);
			// The slide animation is applied right after startActivity so that it covers this
			// transition.
			activity.overridePendingTransition(R.anim.in_righttoleft,
					R.anim.out_righttoleft);
			break;
		default:
			break;
		}			
		
	}

	/**
	 * Holds the dialog most recently built by createActivateDialog or createSuccessDialog; each
	 * call overwrites it, so anything that reaches a dialog through this field gets the newest
	 * one.
	 */
	Dialog dialog;
	Context activityContext;

	private void showActivateDialog() {
		createActivateDialog(activityContext, R.layout.activate, R.id.activate_view).show();
	}

	/**
	 * Package-visible, so other classes in this package can show the non-cancelable success
	 * dialog.
	 */
	final void showActivateSuccessDialog() {
		createSuccessDialog(activityContext, R.layout.activate_success,
				R.id.success_view).show();
	}



	/**
	 * Confirmation dialog for the gold option: cancel goes to ActivationDismissListener and
	 * confirm goes to ActivationLoginDialogListener.
	 */
	private void showActivateByGoldDialog() {
		MyDialog.Builder builder = new MyDialog.Builder(activityContext);
		builder.setMessage(R.string.activation_main_content6);
		builder.setNegativeButton(R.string.btn_cancel,new ActivationDismissListener(ActivationActivity.this));
		builder.setPositiveButton(R.string.bone_activate_btn,new ActivationLoginDialogListener(ActivationActivity.this));
		builder.create().show();
	}

	/**
	 * Shows the given error text with two choices: cancel goes to ActivationDialogDismissListener
	 * and the positive button goes to ActivationDelayedFinishListener.
	 */
	final void showActivationError(String error) {
		MyDialog.Builder builder = new MyDialog.Builder(activityContext);
		builder.setMessageText(error);
		builder.setNegativeButton(R.string.btn_cancel,new ActivationDialogDismissListener(ActivationActivity.this));
		builder.setPositiveButton(R.string.activation_main_content8,new ActivationDelayedFinishListener(ActivationActivity.this));
		builder.create().show();
	}
	
	/**
	 * Inflates layoutId with no parent and shows only the LinearLayout found by viewId. The title,
	 * buttons and fields are looked up in the whole inflated tree, so they appear only if they sit
	 * inside that LinearLayout.
	 */
	public Dialog createActivateDialog(Context context, int layoutId, int viewId) {
		LayoutInflater mInflater = LayoutInflater.from(context);
		View v = mInflater.inflate(layoutId, null);
		LinearLayout mLinearLayout = (LinearLayout) v.findViewById(viewId);

		TextView title = (TextView) v.findViewById(R.id.title_activate_view);
		title.setVisibility(View.VISIBLE);
		title.setText(R.string.activation_main);

		Button bt_cancel = (Button) v.findViewById(R.id.bt_cancel);
		Button bt_activate = (Button) v.findViewById(R.id.bt_activate);

		final EditText et_activateid = (EditText) v
				.findViewById(R.id.et_activateid);
		final EditText et_password = (EditText) v
				.findViewById(R.id.et_password);
		// The dialog goes into the shared field rather than a local, so it can still be reached
		// through the activity after this method returns.
		dialog = new Dialog(context, R.style.MyDialog);

		// Both fields get the same sans-serif face, so ID and password text render alike.
		et_activateid.setTypeface(Typeface.SANS_SERIF);
		et_password.setTypeface(Typeface.SANS_SERIF);

		dialog.setContentView(mLinearLayout, new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.FILL_PARENT));

		bt_cancel.setOnClickListener(new ActivationCancelClickListener(ActivationActivity.this));

		// The submit listener gets both EditTexts, the context and the button itself, so it can
		// read the entered values when tapped.
		bt_activate.setOnClickListener(new ActivationSubmitClickListener(ActivationActivity.this, et_activateid, et_password, context, bt_activate));

		return dialog;
	}

	/**
	 * Built like the activation dialog, but it is not cancelable, so back presses and outside taps
	 * do not close it. Key events go to ActivationKeyListener and the OK button goes to
	 * ActivationCancelListener2.
	 */
	public Dialog createSuccessDialog(final Context context, int layoutId,
			int viewId) {

		LayoutInflater mInflater = LayoutInflater.from(context);
		View v = mInflater.inflate(layoutId, null);
		LinearLayout mLinearLayout = (LinearLayout) v.findViewById(viewId);

		Button button = (Button) v.findViewById(R.id.bt_ok);
		dialog = new Dialog(context, R.style.MyDialog);

		dialog.setContentView(mLinearLayout, new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.FILL_PARENT));
		dialog.setCancelable(false);

		dialog.setOnKeyListener(new ActivationKeyListener(ActivationActivity.this));

		button.setOnClickListener(new ActivationCancelListener2(ActivationActivity.this));

		return dialog;
	}

	String activateId, password;
	
}
