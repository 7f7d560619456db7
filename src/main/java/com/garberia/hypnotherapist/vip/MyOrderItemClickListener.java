/*
 * Item click listener for the order list that opens OrderDetailActivity for the tapped MallOrder,
 * passing it as the "dto" extra with "witch" set to 0.
 */
package com.garberia.hypnotherapist.vip;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.vip.mall.OrderDetailActivity;
import com.garberia.hypnotherapist.vip.mall.entity.MallOrder;

class MyOrderItemClickListener implements AdapterView.OnItemClickListener {
    final MyOrderActivity activity;

    MyOrderItemClickListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions run one ahead of adapter indexes here: row 1 opens order 0, and
        // totalCount is set to that same index.
        activity.totalCount = position - 1;

        MallOrder dto = activity.adapter.getOrder(position - 1);
        Log.d("TTT", String.valueOf(activity.visibleOrders.indexOf(dto)));
        Log.d("TTT", String.valueOf(position));
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        // The first product is copied into the single product field before the order goes into the
        // intent; an order with an empty product list throws IndexOutOfBoundsException.
        dto.setProduct(dto.getProducts().get(0));
        intent.putExtra("dto", dto);
        intent.putExtra("witch", 0);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
    }
}
