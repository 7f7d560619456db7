/*
 * Main-thread handler for the paged order list: it clears the loading state, applies each result
 * code to the shared list and counters, then decides whether pull-to-load-more stays enabled.
 */
package com.garberia.hypnotherapist.vip;

import android.os.Handler;
import android.os.Message;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.remote.ErrorMessages;
import com.garberia.hypnotherapist.util.toast.ToastUtil;
import com.garberia.hypnotherapist.vip.mall.entity.MallOrder;

import java.util.List;

class MyOrderHandler extends Handler {

	/** Outer reference */
	final MyOrderActivity outerActivity;

	/** @param activity outer reference */
	MyOrderHandler(MyOrderActivity activity) {
		this.outerActivity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		outerActivity.setLoadingState(2, null);

		switch (msg.what) {

		case 0:
			// Code 0 carries a page of orders that is appended, so earlier pages stay in the list.
			List<MallOrder> newOrders = (List<MallOrder>) msg.obj;
			for (int i = 0; i < newOrders.size(); i++) {
				outerActivity.orders.add(newOrders.get(i));
			}
			outerActivity.refreshAdapter();
			break;

		case 50:// 没有数据
			outerActivity.errorText.setText(R.string.vip_you_have_no_order);
			outerActivity.refreshAdapter();
			// For loadType 1 an empty result steps pageNumber back, as the default case does on
			// failure, so it counts only pages that returned data.
			if (outerActivity.loadType == 1) {
				outerActivity.pageNumber = outerActivity.pageNumber - 1;
			}
			break;

		case 10102:// 获取总记录
			// Code 10102 only stores the total count in offset, which the check at the end
			// compares against.
			outerActivity.offset = Integer.parseInt(String.valueOf( msg.obj));
			break;

		case 4005:
			try {
				outerActivity.adapter.setOrderState(outerActivity.totalCount, Integer.parseInt(String.valueOf(msg.obj)));
			} catch (Exception e) {
				e.printStackTrace();
				ToastUtil.showResource(outerActivity.context, R.string.toast_changemix_error);
			}
			break;

		default:
			String userMessage = msg.obj != null ? String.valueOf(msg.obj) : null;
			String errorMessage = ErrorMessages.getErrorMessageOrDefault(outerActivity.context, msg.what, userMessage);
			ToastUtil.show2(outerActivity.context, errorMessage);
			if (outerActivity.loadType == 1) {
				outerActivity.pageNumber = outerActivity.pageNumber - 1;
			}
			break;
		}

		outerActivity.finishLoading();
		// Example: pageNumber 3, pageSize 10 and offset 25 give 30 > 25, so loading more is
		// switched off and the end is shown; offset 30 would keep it on.
		if (outerActivity.pageNumber * outerActivity.pageSize > outerActivity.offset) {
			outerActivity.listView.setPullLoadEnable(false);
			outerActivity.listView.showLoadFinished();
		} else {
			outerActivity.listView.setPullLoadEnable(true);
		}
	}
}
