package com.garberia.hypnotherapist.vip.mall;

import android.os.Message;
import android.util.Log;

class ProductDetailLoadRunnable implements Runnable {

    @Override
    public void run()
    {
        Message msg = new Message();
        int status = a.requestStatusCode(a.url);
        if (status == 404 ) {
            Log.v("test", "");
            msg.what = 404;
        }
        if (a.messageHandler != null) {
            a.messageHandler.sendMessage(msg);
        }
    }
    ProductDetailLoadRunnable(ProductDetailActivity b) {
    	a=b;
    }
    final ProductDetailActivity a ;
}
