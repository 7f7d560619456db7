/*
 * Collects a user name, password and nickname, checks them and, if all pass, registers the account
 * with the server through an encoded query URL. The register button's listener runs the checks and
 * stops at the first failure, showing a toast and moving focus to the offending field. When regist
 * reports success, the listener closes this screen and opens Login. regist reads the JSON
 * "message" field of the server's reply and shows the outcome as a toast.
 */
package com.garberia.hypnotherapist.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.garberia.hypnotherapist.util.web.CheckNetwork;
import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.data.DataCheckUtil;
import com.garberia.hypnotherapist.util.HttpUtil;

import org.json.JSONObject;

import java.net.URLEncoder;

public class Regist extends Activity {

	private EditText username, password,nickName;
	private Button registBtn, cancel;
	private String parentUrl;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去掉标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.regist);
		// Base server URL that regist prefixes to the "user/regist" path.
		parentUrl = (String) getText(R.string.url);
		loadView();
	}

	private void loadView() {
		username = (EditText) findViewById(R.id.userName);
		password = (EditText) findViewById(R.id.password);
		nickName = (EditText) findViewById(R.id.edtNickName);
		registBtn = (Button) findViewById(R.id.regist);
		cancel = (Button) findViewById(R.id.cancel);
		cancel.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		registBtn.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				String userName = username.getText().toString();
				String passWord = password.getText().toString();
				String strNickName = nickName.getText().toString();
				// Checks run top to bottom and only the first failing one reports. The user name
				// must be 3 to 16 characters and pass checkMainData, the password 6 to 16
				// characters, and the nickname must not be empty. For example, "ab" fails the
				// length rule before the content check runs.
				if (userName.length() < 1) {
					DataCheckUtil.showToast(R.string.userName, Regist.this);
					username.requestFocus();
				} else if ((userName.length() > 0 && userName.length() < 3)
						|| userName.length() > 16) {
					DataCheckUtil.showToast(R.string.userNameLenghError,
							Regist.this);
					username.requestFocus();
				} else if (userName.length() > 0
						&& !DataCheckUtil.checkMainData(userName)) {
					DataCheckUtil.showToast(R.string.userNameError, Regist.this);
					username.requestFocus();
				} else if (passWord.length() < 1) {
					DataCheckUtil.showToast(R.string.passwordError, Regist.this);
					password.requestFocus();
				} else if ((passWord.length() > 0 && passWord.length() < 6)
						|| passWord.length() > 16) {
					DataCheckUtil.showToast(R.string.passWordLenghError,
							Regist.this);
					password.requestFocus();
				} else if(strNickName.length()<1){
					DataCheckUtil.showToast("昵称不能为空", Regist.this);
					nickName.requestFocus();
				}else {
					// regist waits for the server reply; only a true result leaves this screen.
					boolean bool = regist(userName, passWord, strNickName);
					if (bool) {
						// Finishing first keeps the registration screen off the back stack, so
						// Back from Login does not return here.
						Regist.this.finish();
						Intent intent = new Intent(Regist.this, Login.class);
						startActivity(intent);
					}
				}
			}
		});
	}

	// 注册
	private boolean regist(String userName, String passWord,String nickName) {
		// Stays false on any reply other than SUCCESS, on a null reply and on any exception, so
		// the caller proceeds only on confirmed success.
		boolean bool = false;
		try {
			StringBuffer url = new StringBuffer();
			url.append(parentUrl + "user/regist");
			// Each user-entered value is URL-encoded as UTF-8 so spaces and non-ASCII characters
			// survive in the query; the identity value is appended as is.
			url.append("?user.userName=" + URLEncoder.encode(userName, "UTF-8"));
			url.append("&user.passWord=" + URLEncoder.encode(passWord, "UTF-8"));
			url.append("&user.nickName=" + URLEncoder.encode(nickName, "UTF-8"));
			url.append("&user.userIdentity=" + "催眠用户");
			String message = HttpUtil.queryStringForPost(url.toString());
			// A null reply is treated as a connection problem and handed to CheckNetwork instead
			// of being parsed.
			if (message != null) {
				JSONObject jsonObject = new JSONObject(message);
				message = jsonObject.getString("message");
				// Only the exact string "SUCCESS" counts. "NAMEEXIST" means the user name is
				// taken, and anything else is reported as a failure with the server's text
				// appended.
				if (message.equals("SUCCESS")) {
					bool = true;
					Toast.makeText(this, "注册成功" + message, Toast.LENGTH_SHORT)
							.show();
				} else if (message.equals("NAMEEXIST")) {
					Toast.makeText(this, "用户名已经存在" + message,
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(this, "注册失败" + message, Toast.LENGTH_SHORT)
							.show();
				}
			} else {
				CheckNetwork.checkConnectionTimeout(this);
			}
		} catch (Exception e) {
			// Encoding, JSON and request failures all end here and are only logged, leaving bool
			// false.
			Log.v("test", "e.getMessage():" + e.getMessage());
			e.printStackTrace();
		}
		return bool;
	}
}
