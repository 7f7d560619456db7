/*
 * Requests an SMS verification code for password recovery and reports the outcome to
 * FindPSWActivity as a handler message code. When run, it sends the phone number, IP and app id to
 * the GetSMSVerifyCodeForForgotPWD service and maps the reply: 0 on success, the server's err_code
 * on failure, and 2000 for no reply, unparseable JSON or any other exception.
 */
package com.garberia.hypnotherapist.login;


import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class VerifyCodeRequest implements Runnable {
   private final String ip;
   private final String phoneNumber;
   final FindPSWActivity activity;

   VerifyCodeRequest(FindPSWActivity activity, String phoneNumber, String ip) {
      this.activity = activity;
      this.phoneNumber = phoneNumber;
      this.ip = ip;
   }

   public void run() {
      try {
         HashMap params = new HashMap();
         params.put("phoneNumber", this.phoneNumber);
         params.put("ip", this.ip);
         params.put("appId", AppConstants.APP_ID);
         String resultStr = WebServiceClient.requestServer("GetSMSVerifyCodeForForgotPWD", params);
         if (resultStr == null) {
            this.activity.sendHandlerMessage(2000, null);
         } else {
            try {
               JSONObject result = new JSONObject(resultStr);
               System.out.println("resultStr =" + resultStr);
               // Both keys must be present: a reply without err_code throws JSONException and
               // reports 2000 even when ret is 0.
               int ret = result.getInt("ret");
               int errCode = result.getInt("err_code");
               if (ret == 0) {
                  this.activity.sendHandlerMessage(0, null);
               } else {
                  // For example, a reply with ret 1 and err_code 5 sends message 5.
                  this.activity.sendHandlerMessage(errCode, null);
               }
            } catch (JSONException e) {
               e.printStackTrace();
               this.activity.sendHandlerMessage(2000, null);
            }
         }
      } catch (Exception e) {
         // Catches failures from the server call or from message sending that the inner JSON
         // handler does not cover.
         e.printStackTrace();
         this.activity.sendHandlerMessage(2000, null);
      }
   }
}
