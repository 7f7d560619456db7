/*
 * Timer task that, on each tick while the owning ForumFragment's autoScrollPaused flag is false,
 * sends message 5000 to its handler, which advances the ad pager.
 */
package com.garberia.hypnotherapist.mix2;

import android.os.Message;

import java.util.TimerTask;

class AutoScrollTask extends TimerTask {
    final ForumFragment owner;

    AutoScrollTask(ForumFragment forumfragment) {
        super();
        owner = forumfragment;
    }

    @Override
    public void run() {
        if (owner.autoScrollPaused != true) {
            Message localMessage = new Message();
            localMessage.what = 5000;
            this.owner.handler.sendMessage(localMessage);
        }
    }
}
