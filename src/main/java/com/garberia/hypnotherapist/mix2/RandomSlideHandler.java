/*
 * Handles messages whose what is 1 by sliding the owner's background image diagonally from a
 * random vertical start over two seconds; other messages are ignored.
 */
package com.garberia.hypnotherapist.mix2;

import android.os.Handler;
import android.os.Message;
import android.view.animation.TranslateAnimation;

import java.util.Random;

class RandomSlideHandler extends Handler {
    final MainFragment owner;

    RandomSlideHandler(MainFragment fragment)
    {
        owner =fragment;
    }

    public void handleMessage(Message paramMessage)
    {
        switch (paramMessage.what)
        {
        case 1:
            try
            {
                Random localRandom = new Random();
                // nextInt throws when screenHeight is zero or negative; the catch then sets it to
                // 300 so later messages can run.
                int startY = localRandom.nextInt(MainFragment.screenHeight);
                // With screenHeight 800 and startY 100, x goes from -50 to 1250 and y goes from
                // 100 to 1350.
                TranslateAnimation localTranslateAnimation = new TranslateAnimation(-50.0F, 450 + MainFragment.screenHeight, startY, startY + 450 + MainFragment.screenHeight);
                localTranslateAnimation.setDuration(2000L);
                RandomSlideHandler.this.owner.backgroundImage.startAnimation(localTranslateAnimation);
                return;
            }
            catch (Exception localException)
            {
                localException.printStackTrace();
                MainFragment.screenHeight = 300;
            }
            break;
        default:
            break;
        }
    }
}
