/*
 * Lets a logged-in user change nickname and password, or log out, on a screen pre-filled from the
 * user object held by the application class. onCreate reads the preferences and the base URL and
 * takes the user from the application. It then calls loadView, which binds the widgets and click
 * handlers, before initView fills them, so the fields exist before they are written. Saving checks
 * the password length, sends the changes to the server through editPassWord, and on success stores
 * the user back in the application and closes. The overridden finish sets the result for each of
 * cancel, logout and a successful save.
 */
package com.garberia.hypnotherapist.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.garberia.hypnotherapist.util.web.CheckNetwork;
import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.absleep.Step;
import com.garberia.hypnotherapist.entity.User;
import com.garberia.hypnotherapist.util.data.DataCheckUtil;
import com.garberia.hypnotherapist.util.HttpUtil;

import org.json.JSONObject;

import java.net.URLEncoder;

/**
 * <p><strong>Title:</strong> UserEdit
 * <p><strong>Description:</strong>
 * 用户修改
 */
public class UserEdit extends Activity
{
    // 配置类
    private Step mConfig;
    // 用于存放，由配置类传过来的用户数据
    private User loginUser;
    /**
     * Preferences file named "setting", the same file the other screens read "bgk" from; editor is
     * its one editor, used by logout and by a successful edit.
     */
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    /**
     * Base server address from the url string resource; editPassWord appends "user/edit" directly,
     * so any separator must already be part of the resource value.
     */
    private String parentUrl;
    // 用户名
    private EditText userName;
    // 密码
    private EditText editPassword;
    private EditText edtNickName;
    // 注销按钮
    private Button logout;
    // 取消按钮
    private Button cancel;
    // 修改按钮
    private Button editBtn;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.user_edit);
        sp = getSharedPreferences("setting", MODE_PRIVATE);
        editor = sp.edit();
        parentUrl = (String) getText(R.string.url);
        // The application object is cast to Step, which throws ClassCastException if the running
        // application class is not a Step.
        mConfig = (Step) getApplicationContext();
        loginUser = mConfig.getUser_2();
        loadView();
        initView();
    }

    private void initView()
    {
        // With no user in the application the three fields stay empty.
        if (loginUser != null)
        {
            userName.setText(loginUser.getUserName());
            // 用户已登陆
            edtNickName.setText(loginUser.getNickName());
            editPassword.setText(loginUser.getPassWord());
        }
    }

    private void loadView()
    {
        userName = (EditText) findViewById(R.id.username);
        editPassword = (EditText) findViewById(R.id.editpassword);
        edtNickName = (EditText) findViewById(R.id.edtnickname);
        editBtn = (Button) findViewById(R.id.edit);
        logout = (Button) findViewById(R.id.logout);
        cancel = (Button) findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View arg0)
            {
                UserEdit.this.finish();
            }
        });
        logout.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View arg0)
            {
                // Each key is overwritten with an empty string and committed at once; the user
                // object held by the application is not touched here.
                editor.putString("userName", "").commit();
                editor.putString("passWord", "").commit();
                editor.putString("nickName", "").commit();
                userName.setText("");
                editPassword.setText("");
                edtNickName.setText("");
                Toast.makeText(UserEdit.this, "注销成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
        editBtn.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View arg0)
            {
                String strNickName = edtNickName.getText().toString();
                String editPassWord = editPassword.getText().toString();
                // && binds tighter than ||, so this reads (1 to 5 characters) or (more than 12).
                // An empty password passes, "abc" (3) and a 13-character one are rejected, and 6
                // to 12 characters pass.
                if (editPassWord.length() > 0 && editPassWord.length() < 6 || editPassWord.length() > 12)
                {
                    DataCheckUtil.showToast(R.string.passWordLenghError, UserEdit.this);
                    editPassword.requestFocus();
                }
                else
                {
                    // The user is fetched again instead of using loginUser. The nickname and
                    // password are written into it before the request, so they stay set on that
                    // object even when the request fails.
                    User mUser = mConfig.getUser_2();
                    if (mUser == null)
                    {
                        return;
                    }
                    mUser.setNickName(strNickName);
                    mUser.setPassWord(editPassWord);
                    boolean isEdit = editPassWord(mUser);
                    if (isEdit)
                    {
                        // Only after the server confirms is the edited user stored back in the
                        // application and the screen closed; on failure the screen stays open.
                        mConfig.setUser(mUser);
                        UserEdit.this.finish();
                    }
                }
            }
        });
    }

    /**
     * 修改用户的密码
     *
     * @param mUser
     */
    private boolean editPassWord(User mUser)
    {
        boolean isEdit = false;
        try
        {
            // The request is a POST whose parameters travel in the query string. Text fields are
            // UTF-8 URL-encoded, so the nickname "a b" is sent as "a+b", while the numeric userId
            // is appended as is.
            StringBuffer url = new StringBuffer();
            url.append(parentUrl + "user/edit");
            url.append("?user.userName=" + URLEncoder.encode(mUser.getUserName(), "UTF-8"));
            url.append("&user.passWord=" + URLEncoder.encode(mUser.getPassWord(), "UTF-8"));
            url.append("&user.userId=" + mUser.getUserId());
            url.append("&user.nickName=" + URLEncoder.encode(mUser.getNickName(), "UTF-8"));
            String result = HttpUtil.queryStringForPost(url.toString());
            if (result != null)
            {
                // The reply must be JSON with a "message" string; any value other than "SUCCESS"
                // counts as failure, and a missing key throws into the catch below.
                JSONObject jsonObj = new JSONObject(result);
                if (jsonObj.getString("message").equals("SUCCESS"))
                {
                    // 修改成功
                    isEdit = true;
                    // Only the nickname is written to preferences here; the new password stays in
                    // the user object.
                    editor.putString("nickName", mUser.getNickName()).commit();
                    Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // 操作失败
                    Toast.makeText(this, "操作失败", Toast.LENGTH_SHORT).show();
                }
            }
            else
            {
                // 网络忙
                CheckNetwork.checkConnectionTimeout(this);
            }
        }
        catch (Exception e)
        {
            // Any failure is only logged and the method returns false. This includes a null field
            // passed to URLEncoder and an unparsable reply.
            Log.e("test", "e.getMessage():" + e.getMessage());
        }
        return isEdit;
    }

    @Override
    public void finish()
    {
        // Because finish is overridden, cancel, logout and a successful edit all report RESULT_OK
        // with an empty intent, so the caller cannot tell them apart by result code.
        Intent mIntent = new Intent();
        setResult(RESULT_OK, mIntent);
        super.finish();
    }
}
