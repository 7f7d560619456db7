/*
 * Passes the letter list view's getBottom() value to setSelection, then logs the selected item
 * position.
 */
package com.garberia.hypnotherapist.message;

import android.util.Log;

class ScrollToBottomRunnable implements Runnable {
    final PrivateLetterActivity activity;

    ScrollToBottomRunnable(PrivateLetterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.letterListView.setSelection(activity.letterListView.getBottom());
        Log.e("tkz","当前选中的是哪一个item：："+activity.letterListView.getSelectedItemPosition());
    }
}
