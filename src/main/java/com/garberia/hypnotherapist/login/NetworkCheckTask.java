/*
 * Checks the network before a QQ login is retried. When both NetworkUtil checks pass, it calls
 * qqLogin.login with three null arguments. When only the first passes, it shows a check-network
 * toast, and when the first fails it does nothing.
 */
package com.garberia.hypnotherapist.login;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.asynctask.NetworkUtil;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

class NetworkCheckTask implements Runnable {
    final LoginHandler handler;

    NetworkCheckTask(LoginHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        if (NetworkUtil.checkNetworkState(handler.activity.context)) {
            if (NetworkUtil.isNetworkAvailable(handler.activity.context)) {
                handler.activity.qqLogin.login(null, null, null);
            } else {
                ToastUtil.showResource(handler.activity.context,
                        R.string.checknet_login);
            }
        }
    }
}
