/*
 * Completes a WeChat open-platform login by sending the openId, access token and expiry from a
 * WXLoginUserEntity to the server's LoginForOpenPlatform method with platformId 2. On err_code 0
 * it stores the session key, member id, push alias, feature flags and the QQ health state from the
 * reply. It then saves the profile and reports 0, or reports 6001 when the profile object is
 * empty. Other codes pass through, and a null reply or bad JSON reports 2000.
 */
package com.garberia.hypnotherapist.login;

import com.garberia.hypnotherapist.login.dao.FamilyIfcImpl;
import com.garberia.hypnotherapist.login.utils.PushSet;
import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.family.Family;
import com.garberia.hypnotherapist.util.entity.WXLoginUserEntity;
import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通过微信开放平台登录。
 */
class WXLoginRunnable implements Runnable {
	final LoginActivity activity;
	/**
	 * Supplies the openId, access token and expiry; it is read only in run().
	 */
	private final WXLoginUserEntity info;
	
	WXLoginRunnable(LoginActivity activity, WXLoginUserEntity info) {
		this.activity = activity;
		this.info = info;
	}
	
	@Override public void run() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("appId", AppConstants.APP_ID);
		params.put("platformId", 2);
		params.put("openId", info.getOpenId());
		params.put("accessToken", info.getAccessToken());
		params.put("expiryDate", info.getExpiresIn());
		// infoJson is put as null, unlike the QQ path, which sends a JSON string.
		params.put("infoJson", null);
		// phoneNumber is read when run starts, so it carries whatever IpAddressThread has stored
		// by then.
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
					// Stored before savePushSetting, which reads the member id back to form the
					// alias; id 1024 gives "1024".
					AppPreferences.setMemberId(activity.context, dataObj.getInt("id"));
					activity.savePushSetting(PushSet.MSG_SET_ALIAS, AppPreferences.getMemberId(activity.context)+"");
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
					// A false flag sets the stored open id and token to null, so no QQ health
					// values from an earlier session remain.
					if(is_qq_health_accredit){
						AppPreferences.setQQHealthOpenID(activity.context, qq.getString("open_id"));
						AppPreferences.setQQHealthToken(activity.context, qq.getString("access_token"));
					}else{
						AppPreferences.setQQHealthOpenID(activity.context, null);
						AppPreferences.setQQHealthToken(activity.context, null);
					}
					// error_code=0时，info对应{}空值，将跳到完善用户信息界面
					if (userInfoObj.length()>0) {
						// Any missing profile key throws JSONException, which reaches the catch
						// after the session key has already been saved.
						Family f = new Family();
						f.setMemberId(dataObj.getInt("id"));
						f.setFamilyId(userInfoObj.getInt("family_id"));
						f.setAvatar(userInfoObj.getString("avatar"));
						f.setName(userInfoObj.getString("name"));
						f.setRealName(userInfoObj.getString("real_name"));
						f.setGender(userInfoObj.getInt("gender"));
						f.setBirthday(userInfoObj.getString("birthday"));
						f.setWeight((float) userInfoObj.getDouble("weight"));
						f.setHeight(userInfoObj.getInt("height"));
						f.setWaistline(userInfoObj.getInt("waistline"));
						f.setHipline(userInfoObj.getInt("hipline"));
						f.setPhone(userInfoObj.getString("phone"));
						
						//保存登陆信息
						new FamilyIfcImpl(activity.context).saveFamily(f);
						AppPreferences.setNickName(activity.context, f.getName());
						AppPreferences.setQQLogin(activity.context, false);
						// Both login-type flags are written, so an earlier QQ login does not stay
						// recorded alongside this WeChat one.
						AppPreferences.setWXLogin(activity.context, true);
						// No analytics event is sent here, unlike the password and QQ paths.
						activity.sendHandlerMessage(0, msg);
					} else {
						//error_code=6001无账户，则以第三方登录创建的账号跳到完善用户信息界面
						activity.sendHandlerMessage(6001, msg);// 完善用户信息
					}
				} else {
					// Nonzero codes are forwarded with the server's msg, and nothing has been
					// stored on this branch.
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
