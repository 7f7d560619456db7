/*
 * Opens BBTExplainActivity from the mix screen with a right-to-left slide.
 * overridePendingTransition is called right after startActivity because it only affects the
 * transition that was just started.
 */
package com.garberia.hypnotherapist.mix;

import android.content.Intent;
import android.view.View;

import com.garberia.hypnotherapist.R;

class BBTExplainClickListener implements View.OnClickListener {

    final ChangeMixActivity activity;

    BBTExplainClickListener(ChangeMixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent bbt = new Intent(this.activity.context, BBTExplainActivity.class);
        this.activity.startActivity(bbt);
        this.activity.overridePendingTransition(R.anim.in_righttoleft,
                R.anim.out_righttoleft);
    }
}
