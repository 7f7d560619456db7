/*
 * onCreate reads the order first, then builds the title, the PayHandler that WXPayUtil shares, the
 * views, and the buttons that depend on status. A pay tap starts a PayThread with the order number
 * and price. handlePayResult, given the pay answer, either sends an OrderReceipt to ForumService
 * for the server to confirm or closes the loading dialog and redraws the buttons. Call and track
 * taps open a confirm dialog or KuaiDiActivity.
 */
package com.garberia.hypnotherapist.vip.mall;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.data.TimeUtil;
import com.garberia.hypnotherapist.util.dialog.LoadingDialog;
import com.garberia.hypnotherapist.util.dialog.MyDialog;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;
import com.garberia.hypnotherapist.util.remote.ForumService;
import com.garberia.hypnotherapist.util.toast.ToastUtil;
import com.garberia.hypnotherapist.vip.KuaiDiActivity;
import com.garberia.hypnotherapist.vip.mall.entity.MallOrder;
import com.garberia.hypnotherapist.vip.mall.entity.OrderProduct;
import com.garberia.hypnotherapist.vip.mall.entity.OrderReceipt;
import com.garberia.hypnotherapist.wxapi.WXPayUtil;

/**
 * 订单详情: the order passed under "dto" (from my orders or after confirming an order), with paying by
 * Alipay while it is unpaid, cancelling it, calling the service and following its delivery.
 */
public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {

	MallOrder order;
	OrderReceipt orderReceipt;
	WXPayUtil wxPayUtil;
	Button cancelOrderButton;
	private Button payButton;
	private Button trackButton;
	private TextView statusText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_detail);
		// initOptions comes first, because initViews and updateStatusView both read order.
		// initHandler must come before any pay tap uses messageHandler.
		initOptions();
		initTitle();
		initHandler();
		initViews();
		updateStatusView();
	}

	@Override
	protected void initOptions() {
		// Callers must put a MallOrder under "dto"; later steps use it without a null check.
		order = (MallOrder) getIntent().getSerializableExtra("dto");
	}

	@Override
	protected void initTitle() {
		TitleBarUtil.setTitleRes(this, R.string.order_detail);
		TitleBarUtil.setLeftImageButton(this, R.drawable.title_back).setOnClickListener(new BackListener(this));
	}

	@Override
	protected void initHandler() {
		messageHandler = new PayHandler(this);
		// WXPayUtil gets the same handler, so its answers and the server's arrive on one queue.
		wxPayUtil = new WXPayUtil(this, messageHandler);
	}

	@Override
	protected void initViews() {
		// The single product is preferred. Otherwise the first of products is shown, which needs a
		// non-empty list.
		OrderProduct product = order.getProduct() != null ? order.getProduct() : order.getProducts().get(0);
		((TextView) findViewById(R.id.order_detail_id)).setText(order.getOrderId());
		((TextView) findViewById(R.id.order_detail_product)).setText(product.getProductName() + " x" + product.getQuantity());
		((TextView) findViewById(R.id.order_detail_price)).setText(getString(R.string.rmb) + order.getPrice());
		((TextView) findViewById(R.id.order_detail_address)).setText(order.getFullname() + " " + order.getMobile() + " " + order.getStreet());
		statusText = (TextView) findViewById(R.id.order_detail_status);
		payButton = (Button) findViewById(R.id.order_detail_pay);
		cancelOrderButton = (Button) findViewById(R.id.order_detail_cancel);
		trackButton = (Button) findViewById(R.id.order_detail_track);
		payButton.setOnClickListener(this);
		cancelOrderButton.setOnClickListener(new CancelOrderListener(this));
		trackButton.setOnClickListener(this);
		findViewById(R.id.order_detail_call).setOnClickListener(this);
	}

	/** Shows the order's state; only an unpaid order can be paid or cancelled, only a shipped one followed. */
	final void updateStatusView() {
		statusText.setText(TimeUtil.getOrderStateText(context, order.getStatus()));
		boolean unpaid = order.getStatus() == 0;
		payButton.setVisibility(unpaid ? View.VISIBLE : View.GONE);
		cancelOrderButton.setVisibility(unpaid ? View.VISIBLE : View.GONE);
		trackButton.setVisibility(order.getExpressCode() != null && order.getExpressCode().length() > 0 ? View.VISIBLE : View.GONE);
	}

	/** The WeChat pay answer (4021): 0 is paid, which the server is then asked to confirm. */
	final void handlePayResult(Message msg) {
		// A null or non-Integer obj fails this test and takes the failure branch.
		if (Integer.valueOf(0).equals(msg.obj)) {
			orderReceipt = new OrderReceipt();
			orderReceipt.setOrderId(order.getOrderId());
			orderReceipt.setPaymentGatewayId(3);
			// The server's confirmation comes back through messageHandler.
			new ForumService().queryProductByPayInfo(orderReceipt, context, messageHandler);
		} else {
			// The status is unchanged here, so an unpaid order shows its pay and cancel buttons
			// again.
			LoadingDialog.dismissProgress();
			ToastUtil.showResource(context, R.string.vip_nounce_verify_failed);
			updateStatusView();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.order_detail_pay:
			// For id A1 and price 9.9 this builds out_trade_no="A1"&total_fee="9.9". A whole price
			// prints as a double, for example "10.0".
			new PayThread(this, "out_trade_no=\"" + order.getOrderId() + "\"&total_fee=\"" + order.getPrice() + "\"").start();
			break;
		case R.id.order_detail_call:
			MyDialog.Builder builder = new MyDialog.Builder(context);
			builder.setMessage(R.string.order_detail_call_tip);
			builder.setPositiveButton(R.string.btn_ok, new CallConfirmListener(this));
			builder.setNegativeButton(R.string.btn_cancel, new CallCancelListener(this));
			builder.create().show();
			break;
		case R.id.order_detail_track:
			Intent intent = new Intent(this, KuaiDiActivity.class);
			// The company and express code are appended as they are, for example
			// type=X&postid=123.
			intent.putExtra("URL", AppConstants.SERVICE_HOST + "/kuaidi?type=" + order.getExpressCompany()
					+ "&postid=" + order.getExpressCode());
			startActivity(intent);
			break;
		}
	}
}
