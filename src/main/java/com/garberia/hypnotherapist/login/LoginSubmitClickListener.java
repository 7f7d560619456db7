/*
 * Starts a login through the activity's wxLogin object when the view is clicked, showing a
 * progress dialog first; the activity's messageHandler is passed along to receive the outcome.
 */
package com.garberia.hypnotherapist.login;

import android.view.View;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.dialog.LoadingDialog;
import com.garberia.hypnotherapist.util.asynctask.NetworkUtil;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

class LoginSubmitClickListener implements View.OnClickListener {
   final LoginActivity activity;

   LoginSubmitClickListener(LoginActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      // When the network is unavailable the click does nothing; the toast appears only when the
      // network is available but not connected.
      if(NetworkUtil.isNetworkAvailable(this.activity.context)) {
         if(NetworkUtil.isNetworkConnected(this.activity.context)) {
            LoadingDialog.showProgress(this.activity.context, R.string.login_logining);
            this.activity.wxLogin.login(this.activity.messageHandler);
         } else {
            ToastUtil.showResource(this.activity.context, R.string.checknet_login);
         }

      }
   }
}
