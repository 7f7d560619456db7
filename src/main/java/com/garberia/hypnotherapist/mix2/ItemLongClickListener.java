/*
 * Starts deletion for a long-pressed history row. It reads the row's group and child positions
 * from the view tags R.id.my_group and R.id.line2, stores them on the fragment and shows the
 * confirm dialog.
 */
package com.garberia.hypnotherapist.mix2;

import android.view.View;
import android.widget.AdapterView;

import com.garberia.hypnotherapist.R;

class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final SleepHistoryFragment fragment;

    ItemLongClickListener(SleepHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        int groupPosition = (Integer) view.getTag(R.id.my_group);
        // A group tag of -10000 skips the dialog. Returning true still consumes the long press.
        if (groupPosition != -10000) {
            int childPosition = (Integer) view.getTag(R.id.line2);
            fragment.selectedGroup = groupPosition;
            fragment.selectedChild = childPosition;
            fragment.showDeleteDialog();
        }
        return true;
    }
}
