/*
 * Shows a loading screen and, after each resume, waits for the first layout pass and then
 * schedules hideRunnable to run three seconds later. onCreateView runs init, which creates
 * hideRunnable, then initHandler, which creates the LoadingHandler. onResume registers a one-shot
 * layout listener that sends code 1 to that handler, and the handler posts hideRunnable with a
 * 3000 ms delay. cancelDelayedHide withdraws both stages.
 */
package com.garberia.hypnotherapist;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garberia.hypnotherapist.mix2.BaseFragment;
import com.garberia.hypnotherapist.util.TitleBarUtil;

import java.lang.reflect.Field;

public class LoadingFragment extends BaseFragment {
    private final int fragmentId = 1;
    View rootView;
    Runnable hideRunnable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_loading, null);
        init();
        initHandler();
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the private Fragment field "mChildFragmentManager" by reflection
        try {
            Field childFragmentManager = Fragment.class
                    .getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (Exception e) {
            // A missing field or refused access is only printed, and detaching continues.
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on every resume, not in onCreateView, so coming back to this fragment starts
        // the three-second delay again.
        waitForLayout();
    }

    @Override
    protected void init() {
        super.init();
        // Created in init so cancelDelayedHide can remove the same instance later.
        hideRunnable = new LoadingFinishRunnable(this);
        TitleBarUtil.setTranslucentStatusBar(getActivity());
    }

    @Override
    protected void initHandler() {
        super.initHandler();
        // The handler is set in initHandler; waitForLayout relies on it existing before the first
        // layout.
        handler = new LoadingHandler(this);
    }

    private void waitForLayout() {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new LoadingLayoutListener(this));
    }

    public void cancelDelayedHide() {
        try {
            // Both removals are needed: message 1 may still be queued, or it may already have
            // posted the runnable.
            handler.removeMessages(1);
            handler.removeCallbacks(hideRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
