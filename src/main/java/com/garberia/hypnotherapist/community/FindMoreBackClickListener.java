/*
 * Back button handler for the find-more screen; any click finishes the FindMoreActivity it was
 * built with.
 */
package com.garberia.hypnotherapist.community;

import android.view.View;

/**
 * @ClassName: FindMoreBackClickListener
 * @Description: 头部返回按钮的单击事件处理器
 */
class FindMoreBackClickListener implements View.OnClickListener {

    final FindMoreActivity activity;

    FindMoreBackClickListener(FindMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
