/*
 * Toggles the mix panel on click. It clears tab flags two, three and five, shows the mix pager and
 * its slider, and plays a scale animation on the first tab. If tab one was not selected, it slides
 * the indicator to offset4, shows page 0 and hides the navigation, more and image-slider views.
 * Otherwise it hides the pager and slider and shows those views again. tabOneSelected records
 * which of the two states is current.
 */
package com.garberia.hypnotherapist.mix2;

import android.view.View;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

class PanelToggleListener implements View.OnClickListener {
    final MainFragment owner;

    PanelToggleListener(MainFragment fragment)
    {
        owner =fragment;
    }

    public void onClick(View paramView)
    {
        owner.tabTwoSelected = 0;
        owner.tabThreeSelected = 0;
        owner.tabFiveSelected = 0;
        owner.mixPager.setVisibility(View.VISIBLE);
        owner.iv_mix_slider.setVisibility(View.VISIBLE);
        // These visibility changes and the scale animation run on every click; the branch below
        // decides whether the pager stays visible.
        ScaleAnimation localScaleAnimation = owner.setAnimation(owner.mixTabSelOne);
        owner.mixTabSelOne.startAnimation(localScaleAnimation);
        if (owner.tabOneSelected == 0)
        {
            // The start offset depends on the previous nav index: 0 starts at offset4 and does not
            // move, 1 starts at offset3, and 2 and 3 start at offset2. Any other index reuses the
            // slideAnim already stored.
            if (owner.selNavIndex == 0)
                owner.slideAnim = new TranslateAnimation(owner.offset4, owner.offset4, 0.0F, 0.0F);
            else if (owner.selNavIndex == 1)
                owner.slideAnim = new TranslateAnimation(owner.offset3, owner.offset4, 0.0F, 0.0F);
            else if (owner.selNavIndex == 2)
                owner.slideAnim = new TranslateAnimation(owner.offset2, owner.offset4, 0.0F, 0.0F);
            else if (owner.selNavIndex == 3)
                owner.slideAnim = new TranslateAnimation(owner.offset2, owner.offset4, 0.0F, 0.0F);
            owner.selNavIndex = 0;
            owner.slideAnim.setFillAfter(true);
            owner.slideAnim.setDuration(300L);
            owner.iv_mix_slider.startAnimation(owner.slideAnim);
            owner.mixPager.setCurrentItem(0);
            owner.tabOneSelected = 1;
            owner.mixNavLyaout.setVisibility(View.GONE);
            owner.mixMoreLayout.setVisibility(View.GONE);
            owner.mix_img_slider.setVisibility(View.GONE);
        }
        else
        {
            // Hides the pager shown above, and clears the slider's filled-after animation so that
            // hiding it is not undone by a kept transform.
            owner.mixPager.setVisibility(View.INVISIBLE);
            owner.iv_mix_slider.clearAnimation();
            owner.iv_mix_slider.setVisibility(View.INVISIBLE);
            owner.tabOneSelected = 0;
            owner.selNavIndex = 0;
            owner.mixNavLyaout.setVisibility(View.VISIBLE);
            owner.mixMoreLayout.setVisibility(View.VISIBLE);
            owner.mix_img_slider.setVisibility(View.VISIBLE);
        }
    }
}
