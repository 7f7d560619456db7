/*
 * Opens CustomMixActivity with the current mix when an item is held in selectedHolder; otherwise
 * it shows the mixing_select_bbt toast. The mix is read from selectedLayout's children in
 * on-screen order, with each child's tag cast to ItemHolder. Playback is paused before the new
 * screen starts.
 */
package com.garberia.hypnotherapist.mix;

import android.content.Intent;
import android.view.View;

import com.garberia.hypnotherapist.R;

import java.util.ArrayList;

class CustomMixClickListener implements View.OnClickListener {

    final ChangeMixActivity activity;

    CustomMixClickListener(ChangeMixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.selectedHolder != null) {
            this.activity.pauseAll();
            Intent customMixActicity = new Intent(this.activity.context, CustomMixActivity.class);
            // The edit name is sent only in edit mode, while the edit flag and editId are sent in
            // both cases.
            if (this.activity.isEdit) {
                customMixActicity.putExtra("editname", this.activity.editName);
            }
            ArrayList list = new ArrayList();
            for (int i = 0; i < this.activity.selectedLayout.getChildCount(); i++) {
                View currentView = this.activity.selectedLayout.getChildAt(i);
                ChangeMixActivity.ItemHolder holder = (ChangeMixActivity.ItemHolder) currentView.getTag();
                list.add(holder.getData());
            }
            // The item list is wrapped as the single element of an outer list, which is sent under
            // the "arraylist" extra.
            ArrayList arrayList = new ArrayList();
            arrayList.add(list);
            customMixActicity.putCharSequenceArrayListExtra("arraylist", arrayList);
            customMixActicity.putExtra("edit", this.activity.isEdit);
            customMixActicity.putExtra("changeid", this.activity.editId);
            this.activity.startActivity(customMixActicity);
            this.activity.overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
        } else {
            this.activity.showToast(R.string.mixing_select_bbt);
        }

    }
}
