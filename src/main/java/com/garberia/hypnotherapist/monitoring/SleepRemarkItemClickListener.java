/*
 * Toggles remark choices in the shared AppConstants.remarkSelections list, where entry 0 excludes
 * all other entries. The adapter is redrawn after each handled click.
 */
package com.garberia.hypnotherapist.monitoring;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.garberia.hypnotherapist.util.common.AppConstants;

class SleepRemarkItemClickListener implements AdapterView.OnItemClickListener {
    final SleepRemarkActivity activity;

    SleepRemarkItemClickListener(SleepRemarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.v("onItemClick", "position::" + position);
        // An empty selection list ignores the click and skips the redraw.
        if(AppConstants.remarkSelections.size()!=0){
            if (AppConstants.remarkSelections.get(position)) {
		// Clicking a selected entry other than 0 deselects it. A selected entry 0 stays selected,
		// so at least one entry remains on.
		if (position !=0 ) {
		    AppConstants.remarkSelections.set(position, false);
		    Log.v("onItemClick", "1.position::" + position);
			// Stops at the first entry from index 1 that is still selected. Only if index size-1
			// is reached without one is entry 0 re-selected. Example: [false,true,false] and a
			// click on 1 leaves all entries false, then entry 0 is set.
			for (int i = 1; i < AppConstants.remarkSelections.size(); i++) {
				if(AppConstants.remarkSelections.get(i)){
					break;
				}
				if(i == AppConstants.remarkSelections.size()-1){
					Log.v("onItemClick", "2.position::" + position);
					AppConstants.remarkSelections.set(0, true);
				}
			}
		}

            } else {
		// Choosing entry 0 clears every other entry; choosing any other entry clears entry 0. The
		// clicked entry is then set in both cases.
		if(position ==0){
			Log.v("onItemClick", "3.position::" + position);
			for(int i=1;i<AppConstants.remarkSelections.size();i++){
				AppConstants.remarkSelections.set(i, false);
			}
		}else{
			Log.v("onItemClick", "4.position::" + position);
			AppConstants.remarkSelections.set(0, false);
		}
		AppConstants.remarkSelections.set(position, true);
            }
            activity.adapter.notifyDataSetChanged();
        }
    }
}
