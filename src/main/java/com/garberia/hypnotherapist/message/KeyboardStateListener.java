/*
 * Handles resizes of the private letter layout by logging whether the soft keyboard was hidden or
 * shown and how many pixels the height changed. It changes no views.
 */
package com.garberia.hypnotherapist.message;

import android.util.Log;

import com.garberia.hypnotherapist.util.omeview.ResizeLayout;

class KeyboardStateListener implements ResizeLayout.OnResizeListener {
    final PrivateLetterActivity activity;

    KeyboardStateListener(PrivateLetterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResize(int w, int h, int oldW, int oldH) {
        //监听到键盘的状态   隐藏或者显示
        if (h >= oldH) {
            int heightChange = h - oldH;
            //键盘是隐藏状态
            Log.v("tkz", "键盘隐藏状态：：" + heightChange);
        } else {
            int heightChange = oldH - h;
            //键盘是显示状态
            Log.v("tkz", "键盘显示状态：：" + heightChange);
        }
    }
}
