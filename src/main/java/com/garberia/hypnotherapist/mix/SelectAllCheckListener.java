/*
 * Select-all checkbox handler. It replaces the adapter's checkedStates with a new list holding one
 * entry per musicList item, each equal to the new checked state, and then redraws the list.
 */
package com.garberia.hypnotherapist.mix;

import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.List;

class SelectAllCheckListener implements CompoundButton.OnCheckedChangeListener {

    final ChooseMusicActivity activity;

    SelectAllCheckListener(ChooseMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A fresh list is built on every change, so its length follows musicList's current size;
        // for example, 12 songs give 12 entries.
        List<Boolean> checkedList = new ArrayList<Boolean>();

        if (isChecked) {
            for (int i = 0; i < this.activity.musicList.size(); i++) {
                checkedList.add(true);
            }

            this.activity.adapter.setCheckedStates(checkedList);
            this.activity.adapter.notifyDataSetChanged();
        } else {
            for (int i = 0; i < this.activity.musicList.size(); i++) {
                checkedList.add(false);
            }

            this.activity.adapter.setCheckedStates(checkedList);
            this.activity.adapter.notifyDataSetChanged();
        }
    }
}
