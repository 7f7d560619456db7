package com.garberia.hypnotherapist.login;

import com.garberia.hypnotherapist.util.thirdpartylogin.QQLogin;

import org.json.JSONObject;

class QqLoginCallback implements QQLogin.LoginResultListener {
   final LoginActivity activity;

   QqLoginCallback(LoginActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onLoginResult(JSONObject result) {
      this.activity.handleLoginResult(result);
   }
}
