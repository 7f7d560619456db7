/*
 * Shows a login form prefilled with credentials saved in the "setting" preferences and checks the
 * typed fields before calling login. login sends the URL-encoded name and password to the server's
 * user/login endpoint and parses the JSON reply. When the reply's message is SUCCESS, it stores
 * userName, passWord, nickName and userId back into the same preferences and closes the screen.
 * The header text depends on the application object's isNewTopic value, so that object must be
 * read before loadView runs.
 */
package com.garberia.hypnotherapist.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.garberia.hypnotherapist.util.web.CheckNetwork;
import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.absleep.Step;
import com.garberia.hypnotherapist.entity.User;
import com.garberia.hypnotherapist.util.data.DataCheckUtil;
import com.garberia.hypnotherapist.util.HttpUtil;

import org.json.JSONObject;

import java.net.URLEncoder;

public class Login extends Activity {
	public static Chat chat;
    private TextView title;
	private EditText username;
	private EditText password;
	private Button loginBtn;
	private Button registBtn;
	private Button cancelBtn;
	/**
	 * Both point at the "setting" preferences file, the same one NewTopic reads userName,
	 * passWord, nickName and userId from.
	 */
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;
	/**
	 * Base server address from a string resource; endpoint paths such as "user/login" are appended
	 * directly to it.
	 */
	private String parentUrl;
	private Step mConfig;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.login);

		sp = getSharedPreferences("setting", MODE_PRIVATE);
		editor = sp.edit();
		// The application object is cast to Step; loadView reads its isNewTopic field, so this
		// must happen before loadView.
		mConfig = (Step) getApplicationContext();
		parentUrl = (String) getText(R.string.url);

		// loadView must run first because init writes into the username and password views that
		// loadView looks up.
		loadView();
		init();
	}

	/********************************************************************
	 ** Function:读取用户名和密码，加载控件的内容
	 ** Input: void
	 ** Output: void
	 ** Exception:
	 ********************************************************************/
	private void init() {
		// Both default to the empty string, so the fields start blank when no login was ever
		// saved.
		String userName = sp.getString("userName", "");
		String passWord = sp.getString("passWord", "");
		username.setText(userName);
		password.setText(passWord);
	}

	/********************************************************************
	 ** Function:加载控件
	 ** Input: void
	 ** Output: void
	 ** Exception:
	 ********************************************************************/
	private void loadView() {
        title =(TextView)findViewById(R.id.title);
		username = (EditText) findViewById(R.id.userName);
		password = (EditText) findViewById(R.id.password);
		loginBtn = (Button) findViewById(R.id.login);
		registBtn = (Button) findViewById(R.id.regist);
		cancelBtn = (Button) findViewById(R.id.cancel);
		
		// A value of 0 shows the "posting needs login" header; any other value shows the "account
		// management needs login" header.
		if (mConfig.isNewTopic == 0) {
			title.setText("发表帖子需要先登陆");
		}else{
			title.setText("帐户管理需要先登陆");
		}
		

		loginBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				String userName = username.getText().toString().trim();
				String passWord = password.getText().toString().trim();
				// Checks run in order: empty name, name rejected by DataCheckUtil.checkMainData,
				// then empty password. Only the first failure is shown, and input is trimmed, so a
				// name of spaces counts as empty.
				if (userName.length() < 1) {
					DataCheckUtil.showToast(R.string.userName, Login.this);
					username.requestFocus();
				} else if (userName.length() > 0
						&& !DataCheckUtil.checkMainData(userName)) {
					DataCheckUtil.showToast(R.string.userNameError, Login.this);
					username.requestFocus();
				} else if (passWord.length() < 1) {
					DataCheckUtil.showToast(R.string.passwordError, Login.this);
					password.requestFocus();
				} else {
					login(userName, passWord);
				}
			}
		});

		registBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// Finishing after starting Regist means Back from registration does not return to
				// this form.
				Intent intent = new Intent(Login.this, com.garberia.hypnotherapist.activity.Regist.class);
				startActivity(intent);
				finish();
			}
		});

		cancelBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}

	/********************************************************************
	 ** Function:登陆
	 ** Input: String userName, String passWord
	 ** Output: void
	 ** Exception:
	 ********************************************************************/
	public void login(String userName, String passWord) {
		try {
			// Builds parentUrl + "user/login?user.userName=...&user.passWord=..." with UTF-8 form
			// encoding, so a name "a b" is sent as "a+b".
			StringBuffer url = new StringBuffer();
			url.append(parentUrl + "user/login");
			url.append("?user.userName=" + URLEncoder.encode(userName, "UTF-8"));
			url.append("&user.passWord=" + URLEncoder.encode(passWord, "UTF-8"));
			// A null body is treated as a connection timeout and handed to CheckNetwork instead of
			// being parsed.
			String body = HttpUtil.queryStringForPost(url.toString());

			if (body != null) {
				JSONObject json = new JSONObject(body);
				// getString throws JSONException if "message" is absent; the catch below only logs
				// it, so the user sees no message.
				if (json.getString("message").equals("SUCCESS")) {
					JSONObject jsonObj = json.getJSONObject("user");
					User user = new User();
					user.setUserId(jsonObj.getInt("userId"));
					user.setUserName(jsonObj.getString("userName"));
					user.setPassWord(jsonObj.getString("passWord"));
					Log.v("test", "jsonObj.getString(nickName):"
							+ jsonObj.getString("nickName"));
					user.setNickName(jsonObj.getString("nickName"));

					String nickName = jsonObj.getString("nickName");
					int userId = jsonObj.getInt("userId");
					// Saves the typed name and password, not the server's copies, together with
					// the server's nickName and userId. Each commit writes synchronously; NewTopic
					// later reads these keys.
					editor.putString("userName", userName).commit();
					editor.putString("passWord", passWord).commit();
					editor.putString("nickName", nickName).commit();
					editor.putInt("userId", userId).commit();
					Log.v("test", "登录成功：" + user.toString());
					// The toast is shown after finish, using this activity as its context.
					finish();
					Toast.makeText(Login.this, "登录成功", Toast.LENGTH_SHORT)
							.show();
					
				} else {
					Log.v("test", "登录失败");
					Toast.makeText(Login.this, "账号或密码错误，请重新输入！",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				CheckNetwork.checkConnectionTimeout(Login.this);
			}
		} catch (Exception e) {
			Log.v("test", "e.getMessagexx():" + e.getMessage());
			e.printStackTrace();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen, and returning true for every key code consumes all key presses,
		// including ones other than Back.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return true;
	}

	/**
	 * Only delegates to the base class.
	 */
	@Override
	public void finish() {
		super.finish();
	}
}
