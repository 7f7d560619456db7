/*
 * Background job that asks the server to check a phone's SMS code for registration and reports the
 * outcome through the activity's sendMessageWhat as a single integer. It sends 0 when the reply's
 * ret is 0 and the reply's err_code otherwise. It sends 2000 for a null reply, for unparsable JSON
 * or for any other exception.
 */
package com.garberia.hypnotherapist.login;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;

/**
 * 注册检查手机验证码
 */
class RegistVerifyTask implements Runnable {
    final RegistActivity activity;
    private final String phoneNumber;
    private final int verifyCode;

    RegistVerifyTask(RegistActivity activity, String phoneNumber, int verifyCode) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
        this.verifyCode = verifyCode;
    }

    @Override
    public void run() {
        try {
            HashMap<String, Object> param = new HashMap<>();

            param.put("phoneNumber", phoneNumber);
            param.put("verifyCode", verifyCode);
            String resultStr = WebServiceClient.requestServer("CheckSMSVerifyCodeForRegister", param);

            System.out.println("CheckSMSVerifyCodeForRegister::resultStr =" + resultStr);
            if (resultStr != null) {
                try {
                    JSONObject json = new JSONObject(resultStr);
                    int ret = json.getInt("ret");
                    // err_code is read before ret is tested, so a reply without err_code throws
                    // JSONException and reports 2000 even when ret is 0.
                    int errCode = json.getInt("err_code");
                    if (ret == 0) {
                        activity.sendMessageWhat(0);
                    } else {
                        activity.sendMessageWhat(errCode);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    activity.sendMessageWhat(2000);
                }
            } else {
                activity.sendMessageWhat(2000);
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.sendMessageWhat(2000);
        }
    }
}
