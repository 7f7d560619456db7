/*
 * Message handler for the order detail screen that switches on the message code to drive the
 * payment and cancel flows. A WeChat pay entity is handed to the activity's pay utility, which
 * then sends the request. An Alipay result posted by PayThread is parsed, and on success it
 * becomes an OrderReceipt that is sent to the forum service along with the activity's handler. The
 * two PAY_CHECK cases set the order status and redraw the view, and the cancel case notifies the
 * shared config and closes the screen. Most cases also record an analytics event, and any other
 * code is shown as an error dialog.
 */
package com.garberia.hypnotherapist.vip.mall;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.crypto.AlipayResult;
import com.garberia.hypnotherapist.util.dialog.LoadingDialog;
import com.garberia.hypnotherapist.util.remote.ErrorMessages;
import com.garberia.hypnotherapist.util.remote.ForumService;
import com.garberia.hypnotherapist.util.toast.ToastUtil;
import com.garberia.hypnotherapist.vip.mall.entity.OrderReceipt;
import com.garberia.hypnotherapist.wxapi.entity.WXPayEntity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

class PayHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 4021:
                    // 处理支付结果
                    activity.handlePayResult(msg);
                    break;
                case 4020:
                    // The sender must put a WXPayEntity in obj; any other type makes this cast
                    // throw ClassCastException.
                    WXPayEntity wxPayEntity = (WXPayEntity) msg.obj;
                    activity.wxPayUtil.setPayEntity(wxPayEntity);
                    activity.wxPayUtil.sendPayRequest();
                    break;
                case 4013:
                    // obj is the raw result string that PayThread posts. Only a result status
                    // equal to the string 9000 reaches the success path. Any other status shows a
                    // toast, records the failure event and breaks before a receipt is built.
                    AlipayResult alipaySuccess = new AlipayResult((String) msg.obj);
                    if (alipaySuccess == null || alipaySuccess.getResultStatus() == null || !"9000".equals(alipaySuccess.getResultStatus())) {
                        // 支付宝支付未成功
                        ToastUtil.show2(activity.context, "");
                        HashMap<String, String> map2 = new HashMap<String, String>();
                        map2.put("STORE_PAY_ALI", "STORE_PAY_ALI_FAILED");
                        MobclickAgent.onEvent(activity.context, "STORE_PAY", map2);
                        System.err.println("");
                        break;
                    }
                    System.err.println("");
                    HashMap<String, String> successMap = new HashMap<String, String>();
                    successMap.put("STORE_PAY_ALI", "STORE_PAY_ALI_SUCCESS");
                    MobclickAgent.onEvent(activity.context, "STORE_PAY", successMap);
                    // A new receipt replaces any earlier one on the activity. It carries the order
                    // id, gateway id 2 and the Alipay result string, and it is sent with the
                    // activity's handler so the reply is posted back to this handler.
                    activity.orderReceipt = new OrderReceipt();
                    activity.orderReceipt.setOrderId(activity.order.getOrderId());
                    activity.orderReceipt.setPaymentGatewayId(2);
                    activity.orderReceipt.setMmPayCodeName(alipaySuccess.getResult());

                    new ForumService().queryProductByPayInfo(activity.orderReceipt,activity.context, activity.messageHandler);

                    break;
                case 4011:
                    LoadingDialog.dismissProgress();
                    // 支付成功
                    ToastUtil.showResource(activity.context, R.string.vip_nounce_pay_success);
                    // The status is set locally before updateStatusView so the redraw uses the new
                    // value without reloading the order. The failure case below does the same with
                    // status 0.
                    activity.order.setStatus(2);
                    HashMap<String, String> map1 = new HashMap<String, String>();
                    map1.put("PAY_CHECK", "STORE_PAY_CHECK_SUCCESS");
                    MobclickAgent.onEvent(activity.context, "PAY_CHECK", map1);
                    activity.updateStatusView();
                    break;
                case 4012:
                    LoadingDialog.dismissProgress();
                    // 支付失败
                    activity.order.setStatus(0);
                    HashMap<String, String> map2 = new HashMap<String, String>();
                    map2.put("PAY_CHECK", "STORE_PAY_CHECK_FAILED");
                    MobclickAgent.onEvent(activity.context, "PAY_CHECK", map2);
                    activity.updateStatusView();
                    ToastUtil.showResource(activity.context, R.string.vip_nounce_verify_failed);
                    break;
                case 4005:
                    LoadingDialog.dismissProgress();
                    MobclickAgent.onEvent(activity.context, "STORE_OD_CANCEL");
                    activity.cancelOrderButton.setVisibility(View.GONE);
                    ToastUtil.showResource(activity.context, R.string.vip_nounce_order_cancel_success);
                    // A fresh message with what 4005 and obj 5 tells the shared config that this
                    // order changed. The view is then refreshed and the screen closed, so the
                    // cancel button hidden above is not seen again.
                    Message m = new Message();
                    m.what = 4005;
                    m.obj = 5;
                    activity.config.notifyOrderChanged(m);
                    activity.updateStatusView();
                    activity.finish();
                    break;
                // Any unlisted code is treated as an error: the view is redrawn, the progress
                // dialog is closed, and ErrorMessages maps the code to the text shown in the
                // dialog.
                default:
                    activity.updateStatusView();
                    LoadingDialog.dismissProgress();
                    activity.showMessageDialog(ErrorMessages.getErrorMessage(
                            activity.context, msg.what));
                    break;
            }
        }
        PayHandler(OrderDetailActivity activity) {
			this.activity = activity;
		}
        
        /**
         * This is the activity whose order, context, handler, views and pay utility the cases read
         * and change. All of this runs on the thread whose looper the handler was created on.
         */
        final OrderDetailActivity activity;

    };
