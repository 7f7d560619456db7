/*
 * On dismissal, finishes the MyInfoActivity held by MyInfoHandler, so closing the success dialog
 * also closes the screen.
 */
package com.garberia.hypnotherapist.vip;

import android.content.DialogInterface;

class MyInfoDismissListener implements DialogInterface.OnDismissListener {

    final MyInfoHandler handler;

    MyInfoDismissListener(MyInfoHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        handler.activity.finish();

    }
}
