/*
 * Applies a child selection in SleepModeActivity's expandable list according to the activity's
 * mode, then marks that group and child as selected in the adapter and redraws it.
 */
package com.garberia.hypnotherapist.monitoring;

import android.view.View;
import android.widget.ExpandableListView;

/** Handles child item selection for sleep-duration or music choices. Sleep duration: save. Music: save, stop playback, play. */
class SleepModeChildClickListener implements ExpandableListView.OnChildClickListener {
    final SleepModeActivity activity;

    SleepModeChildClickListener(SleepModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v,
            int groupPosition, int childPosition, long id) {
        switch (activity.mode) {
            case 2:
                // Music mode reads the chosen item from the row view's tag, so every child view
                // must carry a ChildViewHolder. Current playback stops before the new item starts.
                SleepModeActivity.ChildViewHolder holder = (SleepModeActivity.ChildViewHolder) v.getTag();
                activity.saveMusicChoice(groupPosition, holder.item);
                activity.stopPlayback();
                activity.playMusic(holder.item);
                break;

            case 1:
                activity.saveDuration(childPosition);
                break;
        }
        // The selection is marked for every mode, including values other than 1 and 2 that save
        // nothing.
        activity.adapter.setSelection(groupPosition, childPosition);
        activity.adapter.notifyDataSetChanged();
        // Returning false leaves the click unconsumed by this listener.
        return false;
    }
}
