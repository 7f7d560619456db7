/*
 * Completes a QQ open-platform login by sending the openId, access token and expiry held on
 * LoginActivity to the server's LoginForOpenPlatform method with platformId 1. The reply is
 * handled like the password login: err_code 0 saves the session key, member id, push alias and
 * feature flags, then saves the profile and reports 0, or reports 6001 when the profile object is
 * empty. Other codes pass through, and a null reply or bad JSON reports 2000.
 */
package com.garberia.hypnotherapist.login;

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
 * 通过QQ开放平台登录。
 */
class QQLoginRunnable implements Runnable {
	
	final LoginActivity activity;
	
	QQLoginRunnable(LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override public void run() {
		JSONObject infoJson = new JSONObject();
		try {
			// infoJson is sent in its string form, {"is_qq_health_accredit":true}.
			infoJson.put("is_qq_health_accredit", true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("appId", AppConstants.APP_ID);
		params.put("platformId", 1);
		// openId, accessToken and expiresIn are read from the activity when run starts, so they
		// must be set before this runnable executes.
		params.put("openId", activity.openId);
		params.put("accessToken", activity.accessToken);
		params.put("expiryDate", activity.expiresIn);
		params.put("infoJson", infoJson.toString());
		// Uses whatever phoneNumber holds at this moment, as filled in by IpAddressThread.
		params.put("loginIP", activity.phoneNumber);
		
		String resultStr = WebServiceClient.requestServer("LoginForOpenPlatform", params);
		
		if (resultStr != null) {
			try {
				JSONObject jsonObject = new JSONObject(resultStr);
				int err_code = jsonObject.getInt("err_code");
				String msg = jsonObject.getString("msg");
				if (err_code == 0) {
					JSONObject dataObj = jsonObject.getJSONObject("data");
					JSONObject userInfoObj = dataObj.getJSONObject("info");
					
					// 获取token保存到AppPreferences， 添加绑定推送时使用
					AppPreferences.setClientKey(activity.context, dataObj.getString("clientKey"));
					// The member id is stored before the alias is saved, because the alias is read
					// back from AppPreferences.
					AppPreferences.setMemberId(activity.context, dataObj.getInt("id"));
					activity.savePushSetting(PushSet.MSG_SET_ALIAS, AppPreferences.getMemberId(activity.context) + "");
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
					
					// 针对个人中心界面的QQ
					AppPreferences.setQQHealth(activity.context, true);
					// QQ health is marked authorized unconditionally and stored with this login's
					// own openId and token, not with values from the reply.
					AppPreferences.setQQHealthOpenID(activity.context, activity.openId);
					AppPreferences.setQQHealthToken(activity.context, activity.accessToken);
					
					
					// error_code为0时，info对应{}空值，将跳到注册界面
					if (userInfoObj.length() > 0) {
						// Unlike the password login, no username is stored; the profile is built
						// from info, with the member id taken from data.id.
						Family f = new Family();
						f.setMemberId(dataObj.getInt("id"));
						f.setFamilyId(userInfoObj.getInt("family_id"));
						f.setAvatar(userInfoObj.getString("avatar"));
						f.setName(userInfoObj.getString("name"));
						f.setRealName(userInfoObj.getString("real_name"));
						f.setGender(userInfoObj.getInt("gender"));
						f.setBirthday(userInfoObj.getString("birthday"));
						f.setWeight((float)userInfoObj.getDouble("weight"));
						f.setHeight(userInfoObj.getInt("height"));
						f.setWaistline(userInfoObj.getInt("waistline"));
						f.setHipline(userInfoObj.getInt("hipline"));
						f.setPhone(userInfoObj.getString("phone"));
						
						// 保存登陆信息
						new FamilyIfcImpl(activity.context).saveFamily(f);
						AppPreferences.setNickName(activity.context, f.getName());
						// QQLogin is set true here, while the password and WeChat paths set it
						// false.
						AppPreferences.setQQLogin(activity.context,true);
						activity.sendHandlerMessage(0, msg);
						HashMap<String, String> value = new HashMap<String, String>();
						value.put("LOGIN", "1");
						// The analytics value "1" separates this login from the password path's
						// "0".
						MobclickAgent.onEvent(activity.context, "LOGIN", value);
						
					} else {
						// error_code=6001无账户，则需要注册账号
						activity.sendHandlerMessage(6001, msg);
					}
				} else {// error_code<>0
					// Any nonzero code, including a 6001 sent by the server itself, goes to the
					// handler with the server's msg.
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
