/*
 * Click listener that opens GoldMallActivity with a right-to-left slide and finishes
 * MyOrderActivity.
 */
package com.garberia.hypnotherapist.vip;

import android.content.Intent;
import android.view.View;

import com.garberia.hypnotherapist.R;

class MyOrderGoldMallListener implements View.OnClickListener {

    final MyOrderActivity activity;

    MyOrderGoldMallListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, GoldMallActivity.class));
        activity.overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
        // Finishing after the start removes the order screen, so leaving the mall does not return
        // to it.
        activity.finish();
    }
}
