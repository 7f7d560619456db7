/*
 * Runs the blocking Alipay SDK pay call off the UI thread and posts the result string back to the
 * activity's message handler as a message with code 4013, which PayHandler parses. The same
 * handler is also given to the AliPay object.
 */
package com.garberia.hypnotherapist.vip.mall;

import android.os.Message;
import android.util.Log;

import com.alipay.android.app.sdk.AliPay;

class PayThread extends Thread {
		final OrderDetailActivity activity;
        private final String payOrderInfo;

		PayThread(OrderDetailActivity activity,String orderInfo) {
        	this.activity=activity;
        	payOrderInfo=orderInfo;
        }

		@Override
        public void run() {
            // 构造AliPay 对象
            AliPay alipay = new AliPay(activity,activity.messageHandler);
            // 调用支付接口，获取支付结果
            String result = alipay.pay(payOrderInfo);
            Log.d("test", ""+result);
            Message msg = new Message();
            msg.what = 4013;
            msg.obj = result;
            activity.messageHandler.sendMessage(msg);
        }
        
    };
