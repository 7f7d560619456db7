/*
 * Checks an alias or a comma-separated tag list and hands it to a Handler, whose MessageHandler
 * makes the JPush call. Both callbacks share this object's context and handler, so a timed-out
 * request can be queued again. Build it on a thread with a Looper, because the no-argument Handler
 * is created in the constructor.
 */
package com.garberia.hypnotherapist.login.utils;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import java.util.LinkedHashSet;
import java.util.Set;

import cn.jpush.android.api.TagAliasCallback;

/**
 * 向 JPush Server 设置Alias 与 Tags
 */
public class PushSet {

    private final String TAG = "PushSet";

    Context context;
    /***************** 推送服务 *******************/
    public static final int MSG_SET_ALIAS = 1001;
    public static final int MSG_SET_TAGS = 1002;
    Handler handler;

    /**
     * Field initialisers run before the constructor body, so both callbacks exist while handler is
     * still null. They read handler only later, in gotResult.
     */
    final TagAliasCallback tagsCallback = new TagsCallback(
            this);
    final TagAliasCallback aliasCallback = new AliasCallback(
            this);

    public PushSet(Context context) {
        this.context = context;
        initHandler();
    }

    private void initHandler() {

        handler = new MessageHandler(
                this);
    }

    /**
     * 设置alias，如存在异常，则忽略设置
     *
     * @param context 上下文环境
     * @param alias   添加到服务器的alias
     */
    public void setAlias(Context context, String alias) {
        if (TextUtils.isEmpty(alias)) {
            return;
        }

        if (!PushUtil.isValidTagAndAlias(alias)) {
            return;

        }
        // 调用JPush API设置Alias
        handler.sendMessage(handler.obtainMessage(MSG_SET_ALIAS, alias));
    }

    /**
     * 设置tags，如存在异常，则忽略设置
     *
     * @param context 上下文环境
     * @param alias   添加到服务器的tags，多个以","分隔
     */
    public void setTags(Context context, String alias) {
        if (TextUtils.isEmpty(alias)) {
            return;
        }
        // For "a,b,a" the split gives three items, and the LinkedHashSet keeps a and b in that
        // order. A single invalid item ends the call with nothing sent.
        String[] sArrays = alias.split(",");
        Set<String> tagSet = new LinkedHashSet<String>();
        for (String sTagItme : sArrays) {

            if (!PushUtil.isValidTagAndAlias(sTagItme)) {
                return;
            }
            tagSet.add(sTagItme);

        }
        // 调用JPush API设置Tag
        handler.sendMessage(handler.obtainMessage(MSG_SET_TAGS, tagSet));
    }

}
