/*
 * Handler for KuaiDiActivity that, on code 404, hides the web view and shows the network error
 * text; other codes do nothing.
 */
package com.garberia.hypnotherapist.vip;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.garberia.hypnotherapist.R;

class WebHandler extends Handler {
    final KuaiDiActivity activity;

    WebHandler(KuaiDiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {

            case 404:
                activity.webView.setVisibility(View.GONE);
                activity.errorText.setText(R.string.vip_nounce_net_error);
                break;

        }


    }
}
