/*
 * Runs on the PushSet handler and turns queued messages into JPush calls. MSG_SET_ALIAS sends an
 * alias with no tags, and MSG_SET_TAGS sends tags with no alias. Each call reports to the matching
 * PushSet callback, which may queue a retry back here.
 */
package com.garberia.hypnotherapist.login.utils;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;

class MessageHandler extends Handler {

    final PushSet pushSet;

    MessageHandler(PushSet pushSet) {
        this.pushSet = pushSet;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case PushSet.MSG_SET_ALIAS:
                Log.d("PushSet", "" + msg.obj);
                Log.d("PushSet", "mAliasCallback：："
                        + this.pushSet.aliasCallback);
                // msg.obj must be a String, as PushSet.setAlias and AliasCallback post it. Any
                // other type makes the cast throw.
                JPushInterface
                        .setAliasAndTags(this.pushSet.context,
                                (String) msg.obj, null, this.pushSet.aliasCallback);
                break;

            case PushSet.MSG_SET_TAGS:
                Log.d("PushSet", "" + msg.obj);
                Log.d("PushSet", "mTagsCallback：："
                        + this.pushSet.tagsCallback);
                // msg.obj must be the Set<String> that PushSet.setTags builds or TagsCallback
                // posts again.
                JPushInterface
                        .setAliasAndTags(this.pushSet.context, null,
                                (Set<String>) msg.obj,
                                this.pushSet.tagsCallback);
                break;

            default:
                Log.i("PushSet", "Unhandled msg - " + msg.what);
        }
    }

}
