/*
 * Receives the result of an alias registration made through the JPush library. On a timeout it
 * queues the same alias again on the owning PushSet's handler, so MessageHandler repeats the call.
 */
package com.garberia.hypnotherapist.login.utils;

import android.util.Log;

import java.util.Set;

import cn.jpush.android.api.TagAliasCallback;

class AliasCallback implements TagAliasCallback {

    final PushSet pushSet;

    AliasCallback(PushSet pushSet) {
        this.pushSet = pushSet;
    }

    @Override
    public void gotResult(int code, String alias, Set<String> tags) {
        String logs;
        Log.v("PushSet", "mAliasCallback::code::" + code);
        switch (code) {
            case 0:
                logs = "Set tag and alias success";
                Log.i("PushSet", logs);
                break;

            case 6002:
                logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                Log.i("PushSet", logs);
                // A retry is queued only while a network connection exists. The delayed message
                // carries the alias that failed, and 1000 * 60 is 60000 ms.
                if (PushUtil.isConnected(this.pushSet.context)) {
                    this.pushSet.handler.sendMessageDelayed(this.pushSet.handler
                                    .obtainMessage(PushSet.MSG_SET_ALIAS, alias),
                            1000 * 60);
                } else {
                    Log.i("PushSet", "No network");
                }
                break;

            default:
                logs = "Failed with errorCode = " + code;
                Log.e("PushSet", logs);
        }

    }

}
