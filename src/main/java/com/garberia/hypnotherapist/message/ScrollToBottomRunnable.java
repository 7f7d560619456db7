package com.garberia.hypnotherapist.message;

import android.util.Log;

/**
 * Runs the letter list's getBottom() value through setSelection, then logs the selection.
 */
class ScrollToBottomRunnable implements Runnable {
    final PrivateLetterActivity activity;

    ScrollToBottomRunnable(PrivateLetterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.listView6.setSelection(activity.listView6.getBottom());
        Log.e("tkz","当前选中的是哪一个item：："+activity.listView6.getSelectedItemPosition());
    }
}
