/*
 * Receives page-change events from the guide ViewPager and keeps a reference to the fragment that
 * registered it.
 */
package com.garberia.hypnotherapist;

import android.support.v4.view.ViewPager;

class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
    final GuideFragment fragment;

    GuidePageChangeListener(GuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    // 移动完成
    @Override
    public void onPageSelected(int arg0) {

    }
}
