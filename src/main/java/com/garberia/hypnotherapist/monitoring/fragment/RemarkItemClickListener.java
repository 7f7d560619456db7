/*
 * Handles row taps in select mode only; in mode 1 a tap does nothing. Tapping a remark row adds or
 * removes its text in selectedRemarks and flips its flag. Tapping the last row, the add
 * placeholder, sends message 2 to the parent.
 */
package com.garberia.hypnotherapist.monitoring.fragment;

import android.view.View;
import android.widget.AdapterView;

class RemarkItemClickListener implements AdapterView.OnItemClickListener {
    final RemarkFragment owner;

    RemarkItemClickListener(RemarkFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        boolean isAdd;
        if (owner.adapter.mode == 2) {
            // Any position before the last is a real remark, because in mode 2 the placeholder is
            // always last.
            if (position != owner.remarks.size() - 1) {
                String remark = owner.remarks.get(position);
                int i = 0;
                // Searches selectedRemarks by value. A match means the row was selected, so it is
                // removed; otherwise it is added. For example, with [a] selected, tapping a gives
                // [] and tapping b gives [a, b].
                while (true) {
                    if (i >= owner.selectedRemarks.size()) {
                        isAdd = true;
                        break;
                    } else if (owner.selectedRemarks.get(i).equals(remark)) {
                        owner.selectedRemarks.remove(remark);
                        isAdd = false;
                        break;
                    } else {
                        i++;
                    }
                }
                if (isAdd) {
                    owner.selectedRemarks.add(remark);
                }
                // The flag flips as well, so getView draws the matching selected or unselected
                // icon after the redraw.
                if (owner.selectedFlags.get(position).booleanValue()) {
                    owner.selectedFlags.set(position, false);
                } else {
                    owner.selectedFlags.set(position, true);
                }
                owner.adapter.notifyDataSetChanged();
                return;
            }
            owner.parentHandler.sendEmptyMessage(2);
        }
    }
}
