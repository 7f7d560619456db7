package com.garberia.hypnotherapist.fourm;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.data.DensityUtil;

/**
 * Main-thread UI state machine for forum pages; each message code sets a fixed set of view
 * visibilities.
 */
class BaseForumHandler extends Handler {
    final BaseForumActivity activity;

    BaseForumHandler(BaseForumActivity baseforumactivity) {
        activity = baseforumactivity;
    }

    @Override
    public void handleMessage(Message message) {
        System.out.println("handleMessage::" + message.what);
        switch (message.what) {
            // Clearing pending 0s and delaying by 200 ms merges fast repeated refresh requests
            // into one.
            case 0:
                removeMessages(0);
                postDelayed(new ForumDelayedLoadRunnable(this), 200L);
                break;
            case 1:
                // Same merging for load-more; loadingMore stays true until the delayed task
                // finishes.
                removeMessages(1);
                activity.setLoadingState(true);
                activity.loadingMore = true;
                postDelayed(new ForumRefreshDoneRunnable(this), 200L);
                // Visibility constant 8 is GONE and 0 is VISIBLE.
                activity.errorView.setVisibility(8);
                activity.retryLayout.setVisibility(8);
                break;
            case 2: {
                activity.forumListView
                        .setDividerHeight(activity.getResources().getDimensionPixelOffset(R.dimen.sixteendp));
                // obj must be a Boolean: true shows the content footers, false shows the empty
                // footer.
                boolean flag = (Boolean) message.obj;
                // Loading is done, so the scroll listener may ask for another page.
                activity.footerLoading = false;
                if (flag) {
                    activity.loadingFooter.setVisibility(8);
                    activity.emptyFooter.setVisibility(8);
                    activity.contentFooterA.setVisibility(0);
                    activity.contentFooterB.setVisibility(0);
                } else {
                    activity.loadingFooter.setVisibility(8);
                    activity.contentFooterA.setVisibility(8);
                    activity.contentFooterB.setVisibility(8);
                    activity.emptyFooter.setVisibility(0);
                }
                activity.errorView.setVisibility(8);
                activity.retryLayout.setVisibility(8);
                break;
            }
            case 3:
                // Separate each added thread view from the previous one with a thin line
                if (activity.threadContainer.getChildCount() > 0) {
                    View view = new View(activity.context);
                    view.setBackgroundResource(R.color.girdview_bgcolor);
                    // Full width and 1 px high, inset 15 dp from the left.
                    LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(-1, 1);
                    layoutparams.setMargins(DensityUtil.dpToPx(activity.context, 15F), 0, 0, 0);
                    view.setLayoutParams(layoutparams);
                    activity.threadContainer.addView(view);
                }
                activity.threadContainer.addView((View) message.obj);
                // The thread area and its divider and footer become visible with the first added
                // view.
                if (activity.threadContainer.getVisibility() == 8) {
                    activity.threadContainer.setVisibility(0);
                    activity.threadDivider.setVisibility(0);
                    activity.threadFooter.setVisibility(0);
                }
                break;
            case 4:
                // Ends the pull-to-refresh animation of the content view.
                activity.contentView.completeRefresh();
                break;
            case 5:
                // Hides the thread area but keeps its child views; message 6 also removes them.
                activity.threadContainer.setVisibility(8);
                activity.threadDivider.setVisibility(8);
                activity.threadFooter.setVisibility(8);
                activity.errorView.setVisibility(8);
                activity.retryLayout.setVisibility(8);
                break;
            case 6:
                activity.threadContainer.removeAllViews();
                activity.threadContainer.setVisibility(8);
                activity.threadDivider.setVisibility(8);
                activity.threadFooter.setVisibility(8);
                activity.errorView.setVisibility(8);
                activity.retryLayout.setVisibility(8);
                break;
            case 7:
                // Marks a footer load in progress and shows only the loading footer.
                activity.footerLoading = true;
                activity.loadingFooter.setVisibility(0);
                activity.contentFooterA.setVisibility(8);
                activity.contentFooterB.setVisibility(8);
                activity.emptyFooter.setVisibility(8);
                activity.errorView.setVisibility(8);
                activity.retryLayout.setVisibility(8);
                break;
            case 8:
                // obj must be an Integer; it is stored so the retry button knows what to repeat.
                activity.retryMode = (Integer) message.obj;
                activity.contentView.setVisibility(8);
                activity.retryLayout.setVisibility(0);
                activity.loadingView.setVisibility(0);
                activity.errorView.setVisibility(8);
                break;
            case 9:
                activity.retryLayout.setVisibility(0);
                activity.refreshIcon.setVisibility(0);
                activity.loadingView.setVisibility(8);
                // Shows the retry panel with a spinning refresh icon while the loading view is
                // hidden.
                activity.refreshIcon.startAnimation(activity.refreshAnimation);
                activity.errorView.setVisibility(8);
                break;
            case 10:
                activity.errorView.setVisibility(8);
                activity.refreshIcon.setVisibility(8);
                // Stops the spinning icon and hides the error view.
                activity.refreshIcon.clearAnimation();
                break;
            case 11:
                // Shows the error panel in place of the content and loading views.
                activity.retryLayout.setVisibility(0);
                activity.errorView.setVisibility(0);
                activity.contentView.setVisibility(8);
                activity.loadingView.setVisibility(8);
                break;
            default:
                break;
        }
    }
}
