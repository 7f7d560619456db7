/*
 * Background task that probes the activity's URL and posts one message to its handler. Its what
 * field is 404 when the HEAD request returned 404; otherwise it keeps the default 0, which
 * includes a failed request that returned -1.
 */
package com.garberia.hypnotherapist.vip.mall;

import android.os.Message;
import android.util.Log;

class ProductDetailLoadRunnable implements Runnable {

    @Override
    public void run()
    {
        Message msg = new Message();
        int status = activity.requestStatusCode(activity.url);
        if (status == 404 ) {
            Log.v("test", "");
            msg.what = 404;
        }
        if (activity.messageHandler != null) {
            activity.messageHandler.sendMessage(msg);
        }
    }
    ProductDetailLoadRunnable(ProductDetailActivity activity) {
    	this.activity=activity;
    }
    final ProductDetailActivity activity ;
}
