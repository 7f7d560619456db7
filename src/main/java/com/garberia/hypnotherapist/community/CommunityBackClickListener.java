/*
 * Click handler for the community page's back button; any click finishes the CommunityActivity it
 * was built with.
 */
package com.garberia.hypnotherapist.community;

import android.view.View;

/**
 * @ClassName: CommunityBackClickListener
 * @Description: 社区Activity主页面主页返回按钮的单击事件处理器
 */
class CommunityBackClickListener implements View.OnClickListener {

    final CommunityActivity activity;

    CommunityBackClickListener(CommunityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
