/*
 * On every scroll it moves the header, thread-count label and title bar up with the list until
 * they reach headerOffset. It fades the title bar in as the header collapses and starts the next
 * page load near the end of the list. Paging shares the loading, hasMore and page fields with
 * HomepageHandler, which clears loading when results arrive.
 */
package com.garberia.hypnotherapist.message;

import android.widget.AbsListView;

import com.garberia.hypnotherapist.message.task.PrivateLetterTask;
import com.garberia.hypnotherapist.util.asynctask.RequestType;

class HomepageScrollListener implements AbsListView.OnScrollListener {
    final PersonalHomepageActivity activity;

    HomepageScrollListener(PersonalHomepageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int scrollY = activity.getScrollOffset();

        // Math.max pins the translation at headerOffset once the scroll passes it.
        activity.headerLayout.setTranslationY(Math.max(-scrollY, activity.headerOffset));

        // 全部话题
        activity.allThreads.setTranslationY(Math.max(-scrollY, activity.headerOffset));


        // 设置标题偏移
        activity.titleBar.setTranslationY(Math.max(-scrollY, activity.headerOffset));

        // Collapse progress: 0 with the header untouched, 1 once it is pinned at headerOffset.
        float offset = activity.headerLayout.getTranslationY() / activity.headerOffset;

        offset = activity.clamp(offset, 0.0f, 1.0f);
        activity.animateHeader(activity.interpolator.getInterpolation(offset));
        // The title fades in only over the last fifth of the collapse. Offset 0.8 gives alpha 0,
        // 0.9 gives 0.5 and 1 gives 1, and the header title fades out in step.
        float alpha = offset * 5.0f - 4.0f;

        alpha = activity.clamp(alpha, 0.0f, 1.0f);
        activity.titleBar.setAlpha(alpha);
        activity.titleText.setAlpha(alpha);
        activity.headerTitle.setAlpha(1.0f - alpha);


        if (activity.adapter != null) {
            activity.lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
            // Loads when the last visible row is within three of the adapter's end. Setting
            // loading before the task starts stops later scroll callbacks from starting a
            // duplicate request.
            if (activity.lastVisibleItem >= activity.adapter.getCount() - 3 && activity.hasMore && !activity.loading) {
                activity.loading = true;
                activity.footer.setState(2);
                new PrivateLetterTask(activity.homepageContext, activity.page, activity.userId, activity.handler).executeOnExecutor(RequestType.cachedThreadPool);
            }
        }
    }
}
