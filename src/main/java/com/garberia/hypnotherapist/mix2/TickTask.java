/*
 * On each timer run, sends a message with what 0 to the owner's signHandler, so the tick is
 * handled on that handler's thread.
 */
package com.garberia.hypnotherapist.mix2;

import android.os.Message;

import java.util.TimerTask;

class TickTask extends TimerTask {
    final MainFragment owner;

    TickTask(MainFragment fragment)
    {
        owner =fragment;
    }

    public void run()
    {
        Message localMessage = new Message();
        localMessage.what = 0;
        owner.signHandler.sendMessage(localMessage);
    }
}
