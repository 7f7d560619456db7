/*
 * Adjusts SystemActivity when its layout resizes as the soft keyboard opens or closes. Equal or
 * greater height hides the reply box and drops input focus, and smaller height shows the box. Both
 * branches set the list's bottom margin to 0 dp.
 */
package com.garberia.hypnotherapist.message;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.garberia.hypnotherapist.util.omeview.ResizeLayout;
import com.garberia.hypnotherapist.util.photo.ScreenUtil;

class SystemResizeListener implements ResizeLayout.OnResizeListener {
    final SystemActivity activity;

    SystemResizeListener(SystemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResize(int w, int h, int oldW, int oldH) {
        //监听到键盘的状态   隐藏或者显示
        if (h >= oldH) {//键盘是隐藏状态
            //过去底部位置
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.listView.getLayoutParams();
            layoutParams.bottomMargin = ScreenUtil.dpToPx(activity.context, 0);
            activity.listView.setLayoutParams(layoutParams);
            Log.e("tkz1", "离底部0dp：：：：");

            //隐藏评论框
            activity.commentLayout.setVisibility(View.GONE);
            //edittext获取的焦点失去
            activity.commentInput.clearFocus();
        } else {
            //过去底部位置
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.listView.getLayoutParams();
            layoutParams.bottomMargin = ScreenUtil.dpToPx(activity.context, 0);
            Log.e("tkz1", "离底部50dp：：：：");
            activity.listView.setLayoutParams(layoutParams);

            //显示评论框
            activity.commentLayout.setVisibility(View.VISIBLE);
        }
    }
}
