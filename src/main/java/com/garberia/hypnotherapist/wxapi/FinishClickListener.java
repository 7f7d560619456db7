/*
 * Click listener that ends the given WXPayEntryActivity by calling its finish() on any click.
 */
package com.garberia.hypnotherapist.wxapi;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final WXPayEntryActivity activity;

    FinishClickListener(WXPayEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
