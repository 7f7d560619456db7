/*
 * Sends an order's payment information as GetProductByPayInfo and reports success 4011 or failure
 * 4012 to the Handler. Unlike the forum tasks, the parameters go to WebServiceClient as a flat map
 * with camelCase keys memberId, clientKey and payJson, not packed by wrapDataJson, and the pay
 * JSON is built by JsonBuilder.toPayJson from the OrderReceipt.
 */
package com.garberia.hypnotherapist.util.remote;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.garberia.hypnotherapist.util.config.Config;
import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;
import com.garberia.hypnotherapist.vip.mall.entity.OrderReceipt;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class GetProductByPayInfoTask implements Runnable {

    private final ForumService service;
    private final Context context;
    private final OrderReceipt payInfo;
    private final Handler handler;

    GetProductByPayInfoTask(ForumService service, Context context, OrderReceipt payInfo, Handler handler) {
        this.service = service;
        this.context = context;
        this.payInfo = payInfo;
        this.handler = handler;
    }

    @Override
    public void run() {

        // The Config is kept in a local, so the shared service's config field is not touched.
        Config config = (Config) context.getApplicationContext();
        HashMap<String, Object> params = new HashMap<>();
        params.put("memberId", config.getMemberId());
        params.put("clientKey", config.getClientKey());
        String payJson = JsonBuilder.toPayJson(context, payInfo);
        Log.d("test", "payJson::" + payJson);
        params.put("payJson", payJson);
        // only the keys are printed; the map carries the client key
        System.out.println("WebServiceUtils is called! " + params.keySet());
        String resultStr = WebServiceClient.requestServer("GetProductByPayInfo", params);
        if (resultStr != null) {
            try {
                System.out.println("resultStr =" + resultStr);
                JSONObject jo = new JSONObject(resultStr);
                int errCode = jo.getInt("err_code");
                String msg = jo.getString("msg");
                if (errCode == 0) {
                    service.sendMessage(handler, 4011, null);
                } else {
                    // Any non-zero err_code is reported as 4012 with the server text rather than
                    // the server's own code; parse failures and a null reply also give 4012 but
                    // with a null obj.
                    service.sendMessage(handler, 4012, msg);
                }
            } catch (JSONException e) {
                System.out.println("resultStr =JSONException");
                e.printStackTrace();
                service.sendMessage(handler, 4012, null);
            }
        } else {
            service.sendMessage(handler, 4012, null);
        }
    }
}
