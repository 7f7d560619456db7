/*
 * Applies RemarkFragment's mode changes. Message 1 enters edit mode, 2 returns to select mode and
 * 3 reloads from preferences. Each case edits the shared remarks list and the adapter mode, then
 * redraws the rows.
 */
package com.garberia.hypnotherapist.monitoring.fragment;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class RemarkFragmentHandler extends Handler {
    final RemarkFragment owner;

    RemarkFragmentHandler(RemarkFragment fragment) {
        owner = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // The mode check stops a repeated message 1 from removing a real remark, because
                // only mode 2 has the placeholder at the end.
                if (owner.adapter.mode != 1) {
                    owner.remarks.remove(owner.remarks.size() - 1);
                    Log.v("RemarkFragment", "arrayList::" + owner.remarks.size());
                    owner.adapter.setMode(1);
                }
                owner.adapter.notifyDataSetChanged();
                break;
            case 2:
                // The placeholder is added back only if it is missing from the end or the list is
                // empty, so repeated exits never stack a second copy.
                if (owner.remarks.size() > 0 && !owner.remarks.get(owner.remarks.size() - 1).equals("添加新备注")) {
                    owner.remarks.add("添加新备注");
                } else if (owner.remarks.size() == 0) {
                    owner.remarks.add("添加新备注");
                }
                owner.adapter.setMode(2);
                owner.adapter.notifyDataSetChanged();
                break;
            case 3:
                // Rebuilds remarks and flags from the saved list, including the placeholder, and
                // the adapter then goes back to select mode.
                owner.reloadRemarks();
                owner.adapter.notifyDataSetChanged();
                owner.adapter.setMode(2);
                break;
        }
    }
}
