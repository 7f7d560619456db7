/*
 * Handler for MyNewMissionInfoActivity that, on code 404, hides the web view and shows the network
 * error text.
 */
package com.garberia.hypnotherapist.vip;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.garberia.hypnotherapist.R;

class MyNewMissionHandler extends Handler {
    final MyNewMissionInfoActivity activity;

    MyNewMissionHandler(MyNewMissionInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Every other code, including the 0 sent for a reachable page, is ignored.
        if (msg.what == 404) {
            activity.webView.setVisibility(View.GONE);
            activity.errorPageText.setText(R.string.vip_nounce_net_error);
        }


    }
}
