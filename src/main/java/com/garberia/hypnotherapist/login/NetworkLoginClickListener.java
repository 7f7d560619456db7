/*
 * Starts a QQ login through the activity's qqLogin object when the view is clicked, after the same
 * two network checks as the submit listener.
 */
package com.garberia.hypnotherapist.login;

import android.view.View;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.asynctask.NetworkUtil;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

class NetworkLoginClickListener implements View.OnClickListener {
   final LoginActivity activity;

   NetworkLoginClickListener(LoginActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      // An unavailable network ends the click silently; only an available but unconnected one
      // shows the toast.
      if(NetworkUtil.isNetworkAvailable(this.activity.context)) {
         if(NetworkUtil.isNetworkConnected(this.activity.context)) {
            this.activity.qqLogin.login(null, null, null);
         } else {
            ToastUtil.showResource(this.activity.context, R.string.checknet_login);
         }

      }
   }
}
