/*
 * Passes the JSON result of a completed QQ login straight to the activity's handleQQLoginResult,
 * with no handling of its own.
 */
package com.garberia.hypnotherapist.login;

import com.garberia.hypnotherapist.util.thirdpartylogin.QQLogin;

import org.json.JSONObject;

class QqLoginCallback implements QQLogin.LoginListener {
   final LoginActivity activity;

   QqLoginCallback(LoginActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onComplete(JSONObject result) {
      this.activity.handleQQLoginResult(result);
   }
}
