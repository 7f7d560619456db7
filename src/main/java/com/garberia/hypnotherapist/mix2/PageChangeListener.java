/*
 * Updates the owner fragment when a pager page is selected. It shows the slider image, hides the
 * line, the running layout and the monitor image, then sets the tab flags for page 0 or page 1. It
 * builds a slide animation between tabPosOne and tabPosFour only when the previous tab was the
 * other one. It then records the page in selectedTab and runs the slide animation for 300 ms.
 */
package com.garberia.hypnotherapist.mix2;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.TranslateAnimation;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final MainFragment owner;

    PageChangeListener (MainFragment fragment)
    {
        owner =fragment;
    }

    public void onPageScrollStateChanged(int paramInt)
    {
    }

    public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2)
    {
    }

    public void onPageSelected(int paramInt)
    {
        owner.sliderImage.setVisibility(View.VISIBLE);
        owner.textLine.setVisibility(View.GONE);
        owner.runningLayout.setVisibility(View.GONE);
        owner.monitorImage.setVisibility(View.GONE);
        switch (paramInt)
        {
            case 0:
                // Selecting page 0 builds a new animation only when coming from tab 1; otherwise
                // the slideAnimation already stored is run again.
                if (owner.selectedTab == 1)
                    owner.slideAnimation = new TranslateAnimation(owner.tabPosFour, owner.tabPosOne, 0.0F, 0.0F);
                owner.tabOneSelected = 1;
                owner.tabTwoSelected = 0;
                owner.tabThreeSelected = 0;
                owner.tabFiveSelected = 0;
                break;
            case 1:
                if (owner.selectedTab == 0)
                    owner.slideAnimation = new TranslateAnimation(owner.tabPosOne, owner.tabPosFour, 0.0F, 0.0F);
                owner.tabOneSelected = 0;
                owner.tabTwoSelected = 0;
                owner.tabThreeSelected = 0;
                owner.tabFiveSelected = 1;
                break;
            // Any other page changes no tab flags and no animation.
            default:
                break;
        }
        // If slideAnimation is still null, the exception is caught and printed, and selectedTab
        // has already been updated.
        try
        {
            // Stored first, so the next selection compares against this page even when the
            // animation cannot run.
            owner.selectedTab = paramInt;
            owner.slideAnimation.setFillAfter(true);
            owner.slideAnimation.setDuration(300L);
            owner.sliderImage.startAnimation(owner.slideAnimation);
            return;
        }
        catch (Exception localException)
        {
            localException.printStackTrace();
        }
    }
}
