/*
 * Runnable that checks the HTTP status of KuaiDiActivity's url and posts a message to its handler,
 * with code 404 only when the page is missing.
 */
package com.garberia.hypnotherapist.vip;

import android.os.Message;
import android.util.Log;

class UrlCheckTask implements Runnable {
    final KuaiDiActivity activity;

    UrlCheckTask(KuaiDiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message message = new Message();
        int state = activity.checkUrlStatus(activity.url);
        if (state == 404) {
            Log.v("test", "404错误：：");
            message.what = 404;
        }
        // If the handler is null, the result is dropped.
        if (activity.messageHandler != null) {
            activity.messageHandler.sendMessage(message);
        }
    }
}
