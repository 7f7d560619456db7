/*
 * Selects a given position in the private letter list, reached through the handler's activity, and
 * logs the selected item position afterwards.
 */
package com.garberia.hypnotherapist.message;

import android.util.Log;

class ScrollSelectRunnable implements Runnable {
    final PrivateLetterHandler handler;
    private final int position;

    ScrollSelectRunnable(PrivateLetterHandler handler,int position) {
        this.handler = handler;
        this.position=position;
    }

    @Override
    public void run() {
        handler.activity.letterListView.setSelection(position);
        Log.e("tkz","当前选中的是哪一个item：："+handler.activity.letterListView.getSelectedItemPosition());
    }
}
