/*
 * Edits the nickname of the family member passed as the serializable "Family" extra. initViews
 * fills the field with the current nickname and attaches a ChangeNicknameTextWatcher, and
 * updateSaveButton keeps the title-bar save button enabled only for non-empty text that differs
 * from the original. saveNickname validates the text, writes it into family and calls
 * submitNickname, which starts ChangeNicknameSubmitRunnable on a worker thread. Results go as
 * message codes to ChangeNicknameHandler through sendMessage.
 */
package com.garberia.hypnotherapist.vip;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Button;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.asynctask.NetworkUtil;
import com.garberia.hypnotherapist.util.data.DataCheckUtil;
import com.garberia.hypnotherapist.util.dialog.LoadingDialog;
import com.garberia.hypnotherapist.util.family.Family;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;
import com.garberia.hypnotherapist.util.omeview.ClearEditText;
import com.garberia.hypnotherapist.util.task.TaskExecutor;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

public class ChangeNicknameActivity extends BaseActivity {
	private Button saveButton;
	private ClearEditText nicknameEdit;

	/**
	 * Stays null until initHandler runs; sendMessage drops any message posted before then.
	 */
	private Handler handler;
	Family family;

	/**
	 * Stays "" unless initViews copies the family's nickname into it; updateSaveButton compares
	 * the text against it.
	 */
	private String originalNickname = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chang_nickname);
		
		initOptions();
		initTitle();
		initViews();
		initHandler();
	}

	@Override
	protected void initOptions() {
		super.initOptions();
		// If the extra is missing, family stays null, and initViews then throws on
		// family.getNickname().
		if (getIntent() != null) {
			family = (Family) getIntent().getSerializableExtra("Family");
		}
		
	}
	
	@Override
	protected void initTitle() {
		super.initTitle();
		TitleBarUtil.setTitleRes(this, R.string.useredit_nickname_hint);
		TitleBarUtil.setLeftImageButton(ChangeNicknameActivity.this,R.drawable.title_back).setOnClickListener(
				new ChangeNicknameBackClickListener(ChangeNicknameActivity.this));

		saveButton = TitleBarUtil.setRightButtonText(activity,R.string.btn_save);
		// Save starts disabled and greyed because the field initially holds the original name.
		saveButton.setEnabled(false);
		saveButton.setTextColor(getResources().getColor(R.color.hint_foreground_holo_light));
		saveButton.setOnClickListener(new ChangeNicknameSaveClickListener(ChangeNicknameActivity.this));
	}
	
	protected void saveNickname() {
		// Names rejected by DataCheckUtil get a toast. After that check, an empty string is
		// ignored without a message, and any other text is written into family before submitting,
		// so the object already holds the new name even if the save later fails.
		if (DataCheckUtil.isInvalidUserName(nicknameEdit.getText().toString())) {
			ToastUtil.showResource(context, R.string.userNameError);
			
		} else {
			if (nicknameEdit.getText().toString() == null
					|| nicknameEdit.getText().toString().equals("")) {
			} else {
				family.setNickname(nicknameEdit.getText().toString());
				submitNickname();
			}
		}
	}
	@Override
	protected void initViews() {
		super.initViews();
		nicknameEdit = (ClearEditText) findViewById(R.id.changeNickname_et_nickname);
		
		// With no nickname, originalNickname stays "" and the field starts empty.
		if(family.getNickname() != null) {
			originalNickname = family.getNickname();
			nicknameEdit.setText(originalNickname);
			// Puts the cursor after the last character of the prefilled name.
			nicknameEdit.setSelection(originalNickname.length());
		}
		
		
		nicknameEdit.addTextChangedListener(new ChangeNicknameTextWatcher(
				ChangeNicknameActivity.this));

	}
	
	@Override
	protected void initHandler() {
		super.initHandler();
		handler = new ChangeNicknameHandler(ChangeNicknameActivity.this);

	}

	protected void updateSaveButton() {
		// Example: with original "Amy", the text "Amy" keeps save disabled, "Amy2" enables it and
		// turns it white, and clearing the field disables it again.
		if(!nicknameEdit.getText().toString().equals(originalNickname)
				&&nicknameEdit.getText().toString().length()!=0){
			saveButton.setEnabled(true);
			saveButton.setTextColor(getResources().getColor(R.color.bgWhite));
		}else {
			saveButton.setEnabled(false);
			saveButton.setTextColor(getResources().getColor(R.color.hint_foreground_holo_light));
		}
	}

	/** Starts saving the nickname in the background, or reports a missing network. */
	public void submitNickname() {

		// The progress dialog is shown before the network check, so it is already up when code
		// 3001 or 2000 is posted.
		LoadingDialog.showProgress(context, R.string.setting_user_management_add_saving);

		if (NetworkUtil.isNetworkAvailable(activity)) {
			try {
				TaskExecutor.startThread(new ChangeNicknameSubmitRunnable(
						ChangeNicknameActivity.this));
				
			} catch (Exception e) {
				Log.e("SetMember", "e.getMessagexx():" + e.getMessage());
				// Code 2000 is posted when starting the worker thread throws.
				sendMessage(2000,null);
				
				e.printStackTrace();
			}
		} else {
			sendMessage(3001,null);
		}

	}

	/**
	 * Posts to this class's own handler instead of the base one; Message.obtain takes a message
	 * from the shared pool.
	 */
	@Override
	public void sendMessage(int what, Object data) {
		Message msg = Message.obtain();
		msg.what = what;
		msg.obj = data;
		Log.v("sendMsg", "msg.what=" + msg.what);
		if (handler != null) {
			handler.sendMessage(msg);
		}
	}
	
	
}
