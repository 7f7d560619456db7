/*
 * Drives the forum list screen's UI from message codes. Codes 0 and 1 schedule a refresh or a
 * next-page load through the activity's page listener after 200 ms. Codes 2 and 7 switch the list
 * footer between its loading, more-content and empty states. Codes 3, 5 and 6 add to, hide or
 * clear the thread container, and codes 8 to 11 toggle the retry, loading and error views. The
 * handler reads and writes the activity's loadingMore, footerLoading and retryMode flags, which
 * ForumScrollListener and ForumRetryListener use to decide what to send next.
 */
package com.garberia.hypnotherapist.fourm;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.data.DensityUtil;

class BaseForumHandler extends Handler {
    final BaseForumActivity activity;

    BaseForumHandler(BaseForumActivity baseforumactivity) {
        activity = baseforumactivity;
    }

    @Override
    public void handleMessage(Message message) {
        System.out.println("handleMessage::" + message.what);
        switch (message.what) {
            case 0:
                // Clearing pending code-0 messages first keeps repeated refresh requests from
                // stacking up.
                removeMessages(0);
                postDelayed(new ForumDelayedLoadRunnable(this), 200L);
                break;
            case 1:
                removeMessages(1);
                // loadingMore is set before the delayed load so that ForumScrollListener ignores
                // further end-of-list stops. ForumRefreshDoneRunnable clears it after calling
                // onLoadMore.
                activity.setLoadingState(true);
                activity.loadingMore = true;
                postDelayed(new ForumRefreshDoneRunnable(this), 200L);
                activity.errorView.setVisibility(View.GONE);
                activity.retryLayout.setVisibility(View.GONE);
                break;
            case 2: {
                activity.forumListView
                        .setDividerHeight(activity.getResources().getDimensionPixelOffset(R.dimen.sixteendp));
                // message.obj must be a non-null Boolean: true shows both content footers, false
                // shows the empty footer. Either way the loading footer is hidden and
                // footerLoading is cleared, so scrolling may request pages again.
                boolean flag = (Boolean) message.obj;
                activity.footerLoading = false;
                if (flag) {
                    activity.loadingFooter.setVisibility(View.GONE);
                    activity.emptyFooter.setVisibility(View.GONE);
                    activity.contentFooterA.setVisibility(View.VISIBLE);
                    activity.contentFooterB.setVisibility(View.VISIBLE);
                } else {
                    activity.loadingFooter.setVisibility(View.GONE);
                    activity.contentFooterA.setVisibility(View.GONE);
                    activity.contentFooterB.setVisibility(View.GONE);
                    activity.emptyFooter.setVisibility(View.VISIBLE);
                }
                activity.errorView.setVisibility(View.GONE);
                activity.retryLayout.setVisibility(View.GONE);
                break;
            }
            case 3:
                // Separate each added thread view from the previous one with a thin line
                if (activity.threadContainer.getChildCount() > 0) {
                    View view = new View(activity.context);
                    view.setBackgroundResource(R.color.girdview_bgcolor);
                    LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
                    layoutparams.setMargins(DensityUtil.dpToPx(activity.context, 15F), 0, 0, 0);
                    view.setLayoutParams(layoutparams);
                    activity.threadContainer.addView(view);
                }
                // message.obj must be a View. The container, divider and footer are made visible
                // only while the container is still GONE, that is, when the first view arrives.
                activity.threadContainer.addView((View) message.obj);
                if (activity.threadContainer.getVisibility() == View.GONE) {
                    activity.threadContainer.setVisibility(View.VISIBLE);
                    activity.threadDivider.setVisibility(View.VISIBLE);
                    activity.threadFooter.setVisibility(View.VISIBLE);
                }
                break;
            case 4:
                // Tells contentView that its refresh has completed.
                activity.contentView.completeRefresh();
                break;
            case 5:
                // Code 5 hides the thread section but keeps its child views.
                activity.threadContainer.setVisibility(View.GONE);
                activity.threadDivider.setVisibility(View.GONE);
                activity.threadFooter.setVisibility(View.GONE);
                activity.errorView.setVisibility(View.GONE);
                activity.retryLayout.setVisibility(View.GONE);
                break;
            case 6:
                // Code 6 also removes the children, so the next code-3 view is added without a
                // leading divider line.
                activity.threadContainer.removeAllViews();
                activity.threadContainer.setVisibility(View.GONE);
                activity.threadDivider.setVisibility(View.GONE);
                activity.threadFooter.setVisibility(View.GONE);
                activity.errorView.setVisibility(View.GONE);
                activity.retryLayout.setVisibility(View.GONE);
                break;
            case 7:
                // footerLoading true stops ForumScrollListener from sending another load request
                // until code 2 clears it.
                activity.footerLoading = true;
                activity.loadingFooter.setVisibility(View.VISIBLE);
                activity.contentFooterA.setVisibility(View.GONE);
                activity.contentFooterB.setVisibility(View.GONE);
                activity.emptyFooter.setVisibility(View.GONE);
                activity.errorView.setVisibility(View.GONE);
                activity.retryLayout.setVisibility(View.GONE);
                break;
            case 8:
                // retryMode is taken from an Integer in obj and later read by ForumRetryListener:
                // 1 resends code 0 and 2 resends code 1.
                activity.retryMode = (Integer) message.obj;
                activity.contentView.setVisibility(View.GONE);
                activity.retryLayout.setVisibility(View.VISIBLE);
                activity.loadingView.setVisibility(View.VISIBLE);
                activity.errorView.setVisibility(View.GONE);
                break;
            case 9:
                // Code 9 shows the refresh icon spinning with refreshAnimation. Code 10 hides the
                // icon and clears that animation.
                activity.retryLayout.setVisibility(View.VISIBLE);
                activity.refreshIcon.setVisibility(View.VISIBLE);
                activity.loadingView.setVisibility(View.GONE);
                activity.refreshIcon.startAnimation(activity.refreshAnimation);
                activity.errorView.setVisibility(View.GONE);
                break;
            case 10:
                activity.errorView.setVisibility(View.GONE);
                activity.refreshIcon.setVisibility(View.GONE);
                activity.refreshIcon.clearAnimation();
                break;
            case 11:
                // Code 11 replaces both the content and loading views with the error view inside
                // the retry layout.
                activity.retryLayout.setVisibility(View.VISIBLE);
                activity.errorView.setVisibility(View.VISIBLE);
                activity.contentView.setVisibility(View.GONE);
                activity.loadingView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
