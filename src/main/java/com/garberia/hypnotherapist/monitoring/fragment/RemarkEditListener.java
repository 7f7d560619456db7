/*
 * Sends an edit request for one row to the parent handler as message 7, with the row index in arg1
 * and the current remark text in obj.
 */
package com.garberia.hypnotherapist.monitoring.fragment;

import android.os.Message;
import android.view.View;

class RemarkEditListener implements View.OnClickListener {
    final RemarkFragment.RemarkAdapter adapter;
    private final int position;

    RemarkEditListener(RemarkFragment.RemarkAdapter remarkAdapter, int pos) {
        adapter = remarkAdapter;
        position = pos;
    }

    @Override
    public void onClick(View v) {
        // Message.obtain takes a message from the shared pool instead of allocating a new one.
        Message obtain = Message.obtain();
        obtain.what = 7;
        obtain.arg1 = position;
        obtain.obj = adapter.fragment.remarks.get(position);
        adapter.fragment.parentHandler.sendMessage(obtain);
    }
}
