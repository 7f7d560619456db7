/*
 * Performs an account-and-password login against the server's Login method and reports the outcome
 * to LoginActivity as a handler code plus the server's message. On err_code 0 it saves the session
 * key, member id, push alias, username and per-device feature flags to AppPreferences, then either
 * stores the returned profile as a Family and reports 0, or reports 6001 when the profile object
 * is empty. Any other err_code is passed through unchanged, and a null reply or unparsable JSON is
 * reported as 2000.
 */
package com.garberia.hypnotherapist.login;

import android.util.Log;

import com.garberia.hypnotherapist.login.dao.FamilyIfcImpl;
import com.garberia.hypnotherapist.login.utils.PushSet;
import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.family.Family;
import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通过云平台登录。
 */
class LoginRunnable implements Runnable {
	
	final LoginActivity activity;
	private final String username;
	private final String password;
	/**
	 * Sent as loginIP; LoginClickListener supplies activity.phoneNumber here.
	 */
	private final String loginIp;
	
	LoginRunnable(LoginActivity activity, String username, String password, String loginIp) {
		this.activity = activity;
		this.username = username;
		this.password = password;
		this.loginIp = loginIp;
	}
	
	@Override public void run() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("username", username);
		params.put("password", password);
		params.put("loginIP", loginIp);
		params.put("appId", AppConstants.APP_ID);
		params.put("language", AppConstants.getLanguageType(activity.context));
		// Returns the reply string synchronously; a null result is treated as a failed request and
		// reported as 2000 in the final else branch.
		String resultStr = WebServiceClient.requestServer("Login", params);

		if (resultStr != null) {
			try {
				JSONObject jsonObject = new JSONObject(resultStr);
				int err_code = jsonObject.getInt("err_code");
				// A reply missing err_code or msg throws JSONException and is reported as 2000
				// instead of with its own code.
				String msg = jsonObject.getString("msg");
				if (err_code == 0) {
					JSONObject dataObj = jsonObject.getJSONObject("data");
					JSONObject familyObject = dataObj.getJSONObject("info");
					Log.v("LoginActivity", "familayObject=" + familyObject.toString());
					AppPreferences.setClientKey(activity.context, dataObj.getString("clientKey"));
					// The member id is stored before the push alias is saved because the alias is
					// read back from AppPreferences; id 1024 gives the alias "1024".
					AppPreferences.setMemberId(activity.context, dataObj.getInt("id"));
					activity.savePushSetting(PushSet.MSG_SET_ALIAS, AppPreferences.getMemberId(activity.context)+"");
					AppPreferences.setUserName(activity.context,username);
					AppPreferences.setActivateBoneConduction(activity.context, dataObj.getBoolean("is_activate_bone_conduction"));
					// 保存开启绑定声学
					AppPreferences.setActivateUploadAudio(activity.context, dataObj.getBoolean("is_activate_upload_audio"));
					// 开启枕头
					AppPreferences.setActivatePillow(activity.context, dataObj.getBoolean("is_activate_pillow"));
					// 开启颈枕
					AppPreferences.setActivateHeadPad(activity.context, dataObj.getBoolean("is_activate_headrest"));
					// 开启呼吸带
					AppPreferences.setActivateSnoreMonitor(activity.context, dataObj.getBoolean("is_activate_snoring"));
					// 开启垫子
					AppPreferences.setActivateMattess(activity.context, dataObj.getBoolean("is_activate_mattress"));
					JSONObject qq = dataObj.getJSONObject("qq");// 针对个人中心界面的QQ
					boolean is_qq_health_accredit = qq.getBoolean("is_qq_health_accredit");
					AppPreferences.setQQHealth(activity.context, is_qq_health_accredit);
					// When QQ health is not authorized, the stored open id and token are set to
					// null so values from an earlier login do not remain.
					if(is_qq_health_accredit){
						AppPreferences.setQQHealthOpenID(activity.context, qq.getString("open_id"));
						AppPreferences.setQQHealthToken(activity.context, qq.getString("access_token"));
					}else{
						AppPreferences.setQQHealthOpenID(activity.context, null);
						AppPreferences.setQQHealthToken(activity.context, null);
					}
					// error_code=0时，info对应{}空值，将跳到完善用户信息界面
					if (familyObject.length()>0) {
						// The Family member id comes from data.id, not from info; weight is read
						// as a double and narrowed to float, so 65.5 stays 65.5.
						Family f = new Family();
						f.setMemberId(dataObj.getInt("id"));
						f.setFamilyId(familyObject.getInt("family_id"));
						f.setAvatar(familyObject.getString("avatar"));
						f.setName(familyObject.getString("name"));
						f.setRealName(familyObject.getString("real_name"));
						f.setGender(familyObject.getInt("gender"));
						f.setBirthday(familyObject.getString("birthday"));
						f.setWeight((float) familyObject.getDouble("weight"));
						f.setHeight(familyObject.getInt("height"));
						f.setWaistline(familyObject.getInt("waistline"));
						f.setHipline(familyObject.getInt("hipline"));
						f.setPhone(familyObject.getString("phone"));

						//保存登陆信息
						new FamilyIfcImpl(activity.context).saveFamily(f);
						AppPreferences.setNickName(activity.context, f.getName());
						AppPreferences.setQQLogin(activity.context, false);
						// Success is reported only after the profile and nickname are stored, so
						// both exist before the handler receives 0.
						activity.sendHandlerMessage(0, msg);
						HashMap<String, String> value = new HashMap<String, String>();
						value.put("LOGIN", "0");
						// Records a LOGIN analytics event with value "0"; the QQ login path sends
						// "1".
						MobclickAgent.onEvent(activity.context, "LOGIN", value);
						
					} else {//error_code=6001完善用户信息
						// By this point the session key, member id and feature flags are already
						// stored, although no Family has been saved.
						activity.sendHandlerMessage(6001, msg);
					}
				} else {
					activity.sendHandlerMessage(err_code, msg);
				}
			} catch (JSONException e) {
				// Once this run has saved the clientKey, this wipes everything saved (as logout does)
				// before 2000 is reported; a reply that failed earlier has saved nothing to undo.
				if (AppPreferences.getClientKey(activity.context) != null) {
					AppPreferences.resetToDefaults(activity.context);
				}
				activity.sendHandlerMessage(2000, null);
				e.printStackTrace();
			}
		} else {
			activity.sendHandlerMessage(2000, null);
		}
	}
	
}
