/*
 * Handles the results of forum page requests. Every message first closes the progress indicator.
 * The handler then stores loaded posts, sticky posts or the total count, shows the empty view when
 * there is nothing to show, and repeats the request on code 3001. Any other code shows an error
 * toast and rolls the page state back.
 */
package com.garberia.hypnotherapist.fourm;

import android.os.Handler;
import android.os.Message;

import com.garberia.hypnotherapist.util.remote.ErrorMessages;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

import java.util.ArrayList;

class SleepWellForumHandler extends Handler {
    final SleepWellSecretForumActivity activity;

    SleepWellForumHandler(SleepWellSecretForumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        activity.dismissProgress();
        switch (message.what) {
            case 3001:
                // Code 3001 repeats the request for the current loadMode.
                activity.requestPage(activity.loadMode);
                break;
            case 6007:
                if (message.obj != null) {
                    activity.threadPosts = (ArrayList) message.obj;
                    System.out.println("" + activity.threadPosts.size());
                }
                // Posts are passed on only when the list is non-empty. A null obj keeps the
                // previous list.
                if (activity.threadPosts != null && activity.threadPosts.size() > 0) {
                    activity.onPostsLoaded();
                }
                break;
            case 6013:
                // Sticky posts are taken only on page 1. The header is updated even when obj was
                // null.
                if (activity.pageIndex == 1) {
                    if (message.obj != null) {
                        activity.stickPosts = (ArrayList) message.obj;
                    }
                    activity.updateStickHeader();
                }
                break;
            case 10102:
                // obj must be an Integer, and a total of 0 shows the empty view.
                activity.totalCount = (Integer) message.obj;
                System.out.print("total" + activity.totalCount);
                if (activity.totalCount == 0) {
                    activity.showEmptyView();
                }
                break;
            case 33303:
                System.out.println("handleNoThreadhandleNoThreadhandleNoThread");
                activity.showEmptyView();
                break;
            default: {
                String serverMessage = message.obj != null ? String.valueOf(message.obj) : null;
                String errorText = ErrorMessages.getErrorMessageOrDefault(activity.context, message.what, serverMessage);
                ToastUtil.show2(activity.context, errorText);
                // Loading the next page failed, so step the page index back
                if (activity.loadMode == 2) {
                    activity.pageIndex = activity.pageIndex - 1;
                }
                // After an error the page state is reset and the loading state is cleared, so
                // further loads can be requested.
                activity.resetPageState();
                activity.setLoadingState(false);
                break;
            }
        }
    }
}
