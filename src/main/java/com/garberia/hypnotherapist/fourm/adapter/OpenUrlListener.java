/*
 * Opens ComWebActivity with the url in the URL extra when the view is clicked, using the
 * HuaShanAdapter's context, then sets the right-to-left transition.
 */
package com.garberia.hypnotherapist.fourm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.vip.ComWebActivity;

class OpenUrlListener implements View.OnClickListener {
    private final String url;
    final HuaShanAdapter adapter;

    OpenUrlListener(HuaShanAdapter adapter, String url) {
        this.adapter = adapter;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.context, ComWebActivity.class);
        intent.putExtra("URL", this.url);
        this.adapter.context.startActivity(intent);
        // overridePendingTransition affects the start just made. If the context is not an
        // Activity, the cast throws after the new screen has already been started.
        Activity activity = (Activity) this.adapter.context;
        activity.overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
    }
}
