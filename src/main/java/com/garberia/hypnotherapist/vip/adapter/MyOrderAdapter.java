/*
 * Shows one row per MallOrder and pairs each order with a status code read from a separate int
 * array at the same position. getView recycles rows through a cached holder, then fills in the
 * status text via TimeUtil, the order price, and the image, name and quantity of the order's first
 * product. setOrderState and updateOrders change the data and call notifyDataSetChanged so the
 * list redraws.
 */
package com.garberia.hypnotherapist.vip.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.data.TimeUtil;
import com.garberia.hypnotherapist.util.omeview.UrlImageView;
import com.garberia.hypnotherapist.vip.mall.entity.MallOrder;
import com.garberia.hypnotherapist.vip.mall.entity.OrderProduct;

import java.util.ArrayList;
import java.util.List;

/** 
 * @Description 我的订单的Adapter
 */
public class MyOrderAdapter extends BaseAdapter implements View.OnClickListener {

	private Context context;
	protected Bitmap.Config imageConfig;
	private LayoutInflater inflater;
	private List<MallOrder> orders;
	/**
	 * Parallel to orders by index; it must be at least as long as the order list, or getView fails
	 * for the later positions.
	 */
	private int[] orderStates;

	public MyOrderAdapter(Context context, List<MallOrder> orders, int[] orderStates) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.orders = orders;
		this.orderStates = orderStates;
		// orders must be non-null, since its size is read here.
		Log.v("MyOrderAdapter", "mOrders.size()::" + this.orders.size());
	}

	public MallOrder getOrder(int pos) {
		return orders.get(pos);
	}

	public int getOrderState(int pos) {
		return orderStates[pos];
	}

	/**
	 * Changing one state redraws the list at once; e.g. setOrderState(2, s) changes the third
	 * row's status text.
	 */
	public void setOrderState(int pos, int state) {
		orderStates[pos] = state;
		notifyDataSetChanged();
	}

	public void updateOrders(List<MallOrder> orders, int cur, int[] orderStates) {
		this.orders = new ArrayList<MallOrder>();
		this.orders = orders;
		this.orderStates = orderStates;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint({ "NewApi", "ResourceAsColor" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderHolder orderHolder = null;
		if (convertView == null) {
			orderHolder = new OrderHolder();
			convertView = inflater.inflate(R.layout.my_order_item, null);
			orderHolder.photoView = (UrlImageView) convertView.findViewById(R.id.goods_photo);
			orderHolder.titleText = (TextView) convertView.findViewById(R.id.goods_title);
			orderHolder.priceText = (TextView) convertView.findViewById(R.id.goods_rmb);
			orderHolder.numberText = (TextView) convertView.findViewById(R.id.my_order_number);
			orderHolder.payText = (TextView) convertView.findViewById(R.id.order_state_pay);
			// 订单状态
			orderHolder.stateText = (TextView) convertView.findViewById(R.id.order_state_tv);
			convertView.setTag(orderHolder);
		} else {
			orderHolder = (OrderHolder) convertView.getTag();
		}
		// 设置数据
		MallOrder order = orders.get(position);
		// The status is set on every bind, so a reused row never keeps the previous order's
		// status; the product fields below come from the order's first product, so each order
		// needs at least one.
		orderHolder.stateText.setVisibility(View.VISIBLE);
		orderHolder.stateText.setText(TimeUtil.getOrderStateText(context, orderStates[position]));

		// 取订单的第一个商品
		OrderProduct pro = order.getProducts().get(0);
		orderHolder.priceText.setText(order.getPrice() + "");
		orderHolder.photoView.setUrl(pro.getImgUrl());
		orderHolder.titleText.setText(pro.getProductName());
		// The quantity comes first, then the vip_nounce_jian string; e.g. a quantity of 3 gives
		// "3" followed by that unit text.
		orderHolder.numberText.setText(pro.getQuantity() + context.getResources().getString(R.string.vip_nounce_jian));

		return convertView;
	}

	@Override
	public void onClick(View v) {
		// Only the id order_state_pay is handled, and only by a log line; other ids are ignored.
		switch (v.getId()) {
		case R.id.order_state_pay:
			Log.v("test", "点击跳转到付款页面：：");
			break;
		}

	}

	/**
	 * Static, so it holds no reference to the adapter; one instance is stored as the tag of each
	 * row view.
	 */
	public static class OrderHolder {
		UrlImageView photoView;
		TextView titleText;
		TextView priceText;
		TextView numberText;
		TextView stateText;
		TextView payText;
	}
}
