/*
 * Keeps the forum banner pager's indicator and auto-scroll flag in step with the user. The
 * selected page is highlighted and stored in currentPage, and autoScrollPaused is true only while
 * the user drags.
 */
package com.garberia.hypnotherapist.mix2;

import android.support.v4.view.ViewPager;

class ForumPageChangeListener implements ViewPager.OnPageChangeListener {

    final ForumFragment forumFragment;

    ForumPageChangeListener(ForumFragment forumFragment) {
        this.forumFragment = forumFragment;
    }

    @Override
    public void onPageSelected(int arg0) {
        forumFragment.highlightDot(arg0);
        forumFragment.currentPage = arg0;
    }

    @Override
    public void onPageScrolled(int index, float offset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Settling and idle both clear the pause, so auto-scrolling resumes once the finger lifts.
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            forumFragment.autoScrollPaused = true;
        } else {
            forumFragment.autoScrollPaused = false;
        }
    }
}
