/*
 * Runnable that sends the edited family member to the server's SetFamily service and, on success,
 * mirrors it locally. The request carries member id, client key, family id and the member encoded
 * as JSON by JsonBuilder. Only err_code 0 updates the family table, the config's user info and the
 * stored nick and user names, then reports code 0 with the server's msg; every other result
 * reaches the activity through sendMessage.
 */
package com.garberia.hypnotherapist.vip;

import com.garberia.hypnotherapist.login.dao.FamilyIfcImpl;
import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.remote.JsonBuilder;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class MyInfoSaveTask implements Runnable {

    final MyInfoActivity activity;

    MyInfoSaveTask(MyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("memberId", activity.config.getMemberId());
            params.put("clientKey", activity.config.getClientKey());
            params.put("familyId", activity.family.getFamilyId());
            params.put("infoJson", JsonBuilder.toUserInfoJson(activity.context,
                    activity.family));
            System.out.println("PARAMS=familyId=" + params.get("familyId"));
            final String resultStr = WebServiceClient.requestServer("SetFamily", params);
            System.out.println("SetMember::resultStr =" + resultStr);
            if (resultStr != null) {
                try {
                    JSONObject dataJson = new JSONObject(resultStr);
                    int errCode = dataJson.getInt("err_code");
                    String msg = dataJson.getString("msg");
                    // Success is judged by err_code alone, unlike the photo upload, which checks
                    // ret.
                    if (errCode == 0) {
                        // 更新本地用户信息成员表
                        FamilyIfcImpl ifc = new FamilyIfcImpl(activity.context);
                        ifc.updateByID(activity.family);
                        activity.config.setUserInfo(activity.family);
                        AppPreferences.setNickName(activity.context, activity.family.getNickName());
                        // The user name preference is also set to the nickname, so both hold the
                        // same value afterwards.
                        AppPreferences.setUserName(activity.context, activity.family.getNickName());
                        activity.sendMessage(0, msg);
                    } else {
                        activity.sendMessage(errCode, msg);
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                    activity.sendMessage(2000, null);
                }
            } else {
                activity.sendMessage(2000, null);
            }
        } catch (Exception e) {
            System.out.println("UploadPhoto::Exception");
            activity.sendMessage(2000, null);
            e.printStackTrace();
        }
    }
}
