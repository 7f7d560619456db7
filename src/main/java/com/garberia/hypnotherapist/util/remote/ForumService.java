/*
 * Gathers the forum and order entry points that a screen calls with a Handler: each one builds a
 * Runnable task and submits it to TaskExecutor, and the task later reports back through
 * sendMessage. Some entry points check NetworkUtil first and answer 3001 at once when offline,
 * while others catch a submit failure and either send a method-specific failure code or only print
 * it. wrapDataJson packs request parameters into the single dataJson field.
 */
package com.garberia.hypnotherapist.util.remote;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.config.Config;
import com.garberia.hypnotherapist.util.dialog.LoadingDialog;
import com.garberia.hypnotherapist.util.family.Family;
import com.garberia.hypnotherapist.util.asynctask.NetworkUtil;
import com.garberia.hypnotherapist.util.task.TaskExecutor;
import com.garberia.hypnotherapist.vip.mall.entity.OrderReceipt;

import java.util.HashMap;

import org.json.JSONObject;

public class ForumService {
    Config config;

    /**
     * Chosen when obj is a String or a literal null, since String is the more specific overload; a
     * null handler drops the message without sending it.
     */
    public void sendMessage(Handler handler, int what, String obj) {
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = obj;
        if (handler != null) {
            handler.sendMessage(msg);
        }
    }

    /**
     * Used for non-String payloads such as parsed lists; otherwise it behaves the same as the
     * String overload.
     */
    public void sendMessage(Handler handler, int what, Object obj) {
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = obj;
        if (handler != null) {
            handler.sendMessage(msg);
        }
    }

    public void queryProductByPayInfo(OrderReceipt order, Context context, Handler handler) {
        try {
            TaskExecutor.execute(new GetProductByPayInfoTask(this, context, order, handler));
        } catch (Exception e) {
            e.printStackTrace();
            sendMessage(handler, 4012, null);
        }
    }

    /**
     * Serializes every entry of the map into one JSON string and returns a new map holding it
     * under dataJson; for example {thread_id=5} becomes {dataJson="{\"thread_id\":5}"}. The input
     * map is left unchanged.
     */
    public HashMap<String, Object> wrapDataJson(HashMap<String, Object> hashmap) {
        String dataJson = new JSONObject(hashmap).toString();
        HashMap<String, Object> result = new HashMap<>();
        result.put("dataJson", dataJson);
        // only the keys are logged; the payload may carry the client key
        Log.d("test", "dataMap::" + result.keySet());
        return result;
    }

    public void loadMyThreads(Context context, Handler handler, Family user) {
        try {
            TaskExecutor.execute(new GetMemberInfoTask(this, context, user, handler));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void loadHomeInfo(Context context, Handler handler) {
        try {
            TaskExecutor.execute(new GetShopWrapInfoTask(this, context, handler));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void loadUnreadMessage(Context context, Handler handler) {
        try {
            TaskExecutor.execute(new GetTaskWrapInfoTask(this, context, handler));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消订单
     */
    public void cancelOrder(Context context, Handler handler, String id) {
        try {
            // The loading dialog is shown before the task is submitted; if submitting throws, the
            // handler gets 10041.
            LoadingDialog.show(context, R.string.cancle_order_ing);
            TaskExecutor.execute(new CancelOrderTask(this, context, id, handler));
        } catch (Exception e) {
            e.printStackTrace();
            sendMessage(handler, 10041, null);
        }
    }

    public void queryOrder(Context context, Handler handler, String lastOrderId) {
        try {
            TaskExecutor.execute(new GetOrderChangeCountTask(this, context, lastOrderId, handler));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the methods above, a submit failure is not caught here and propagates to the caller.
     */
    public void loadThreads(Context context, Handler handler, int appId, int productId) {
        if (NetworkUtil.isNetworkAvailable(context)) {
            TaskExecutor.execute(new GetGoldDetailTask(this, context, appId, productId, handler));
        } else {
            sendMessage(handler, 3001, null);
        }
    }

    public void loadReviews(Context context, Handler handler, int pageSize, int pageIndex) {
        if (NetworkUtil.isNetworkAvailable(context)) {
            // The task takes pageIndex before pageSize, the reverse of this method's parameter
            // order.
            TaskExecutor.execute(new GetSaleOrdersTask(this, context, pageIndex, pageSize, handler));
        } else {
            sendMessage(handler, 3001, null);
        }
    }

    public void loadBbsState(Context context, Handler handler) {
        if (NetworkUtil.isNetworkAvailable(context)) {
            Log.e("aTest", "start ");
            TaskExecutor.execute(new GetTasksAndProgressTask(this, context, handler));
        } else {
            sendMessage(handler, 3001, null);
        }
    }

}
