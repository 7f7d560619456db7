/*
 * Redeems a card number and PIN through RechargeableGoldWithCard. On success it adds the credited
 * amount to the gold balance kept in AppPreferences and shows a confirmation text on the Handler's
 * thread. Failures post the server's err_code and msg, or 2000 with null for a null or unparseable
 * response.
 */
package com.garberia.hypnotherapist.util.remote;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.dowmmusic.entity.DownloadState;
import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 金卡充值任务
 */
class GoldRechargeTask implements Runnable {
    private final Context context;
    private final String cardNumber;
    private final String pinNumber;
    private final Handler handler;

    GoldRechargeTask(Context context, String cardNumber, String pinNumber, Handler handler) {
        this.context = context;
        this.cardNumber = cardNumber;
        this.pinNumber = pinNumber;
        this.handler = handler;
    }

    @Override
    public void run() {
        Map<String, Object> params = new HashMap<>();
        params.put("memberId", AppPreferences.getMemberId(context));
        params.put("clientKey", AppPreferences.getClientKey(context));
        params.put("cardNumber", cardNumber);
        params.put("pinNumber", pinNumber);

        String resultStr = WebServiceClient.requestServer("RechargeableGoldWithCard", params);
        Log.v("GoldRecharge", "resultStr::" + resultStr);
        if (resultStr != null) {
            try {
                JSONObject jsonObj = new JSONObject(resultStr);
                int errCode = jsonObj.getInt("err_code");
                String msg = jsonObj.getString("msg");
                if (errCode == 0) {
                    // data is fetched before anything is posted, so a success reply without it
                    // posts only 2000.
                    JSONObject dataJsonObj = jsonObj.getJSONObject("data");
                    // The success result goes out before the local balance is changed.
                    WebServiceUtil.postResult(0, handler, msg);

                    int dataGold = dataJsonObj.getInt("gold");
                    // The balance is increased from the current stored value rather than replaced:
                    // a stored 30 and a credited gold of 20 give 50.
                    AppPreferences.setGold(context, AppPreferences.getGold(context) + dataGold);

                    // The message is built as the prefix string, then the amount, then the suffix
                    // string, and shown on the handler's thread.
                    final String successText = context.getResources().getString(R.string.gold_recharge_success) + dataGold + context.getResources().getString(R.string.gold_recharge_success2);
                    // Posting through the handler runs the showMessage call on the thread that
                    // owns the handler's Looper, not on the thread running this task.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            DownloadState.showMessage(context, successText);
                        }
                    });
                } else {
                    WebServiceUtil.postResult(errCode, handler, msg);
                }
            } catch (Exception e) {
                WebServiceUtil.postResult(2000, handler, null);
                e.printStackTrace();
            }
        } else {
            WebServiceUtil.postResult(2000, handler, null);
        }
    }
}
