/*
 * Flips the checked flag at the tapped position in the adapter's checkedStates and redraws the
 * list, so each tap toggles one row.
 */
package com.garberia.hypnotherapist.mix;

import android.view.View;
import android.widget.AdapterView;

class MusicItemClickListener implements AdapterView.OnItemClickListener {

    final ChooseMusicActivity activity;

    MusicItemClickListener(ChooseMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // checkedStates needs an entry for every row position; SelectAllCheckListener rebuilds it
        // with one entry per musicList item.
        if (this.activity.adapter.checkedStates.get(position)) {
            this.activity.adapter.checkedStates.set(position, false);
            this.activity.adapter.notifyDataSetChanged();
        } else {
            this.activity.adapter.checkedStates.set(position, true);
            this.activity.adapter.notifyDataSetChanged();
        }
    }
}
