/*
 * Receives the unread-message reply requested by ForumFragment.requestUnreadMessage: 6006 hides
 * the red dot on the message button, 3001 is ignored, and any other code becomes an error toast
 * built by ErrorMessages.
 */
package com.garberia.hypnotherapist.mix2;

import android.os.Handler;
import android.os.Message;

import com.garberia.hypnotherapist.util.remote.ErrorMessages;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

class ForumRedDotHandler extends Handler {
    final ForumFragment owner;

    ForumRedDotHandler(ForumFragment forumfragment) {
        super();
        owner = forumfragment;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 3001:
                break;
            case 6006:
                Object obj = message.obj;
                owner.setRedDotVisible(false);
                break;
            default:
                String extra = null;
                if (message.obj != null)
                    extra = String.valueOf(message.obj);
                String tmp = ErrorMessages.getErrorMessageOrDefault(owner.context, message.what, extra);
                ToastUtil.show2(owner.context, tmp);
        }
    }
}
