/*
 * A DigitalClock that watches Settings.System through a ContentObserver and starts its own tick
 * runnable each time it is attached to a window. The observer is registered in init, unregistered
 * on detach and registered again on the next attach. The detached flag prevents a double
 * registration on the first attach. Detaching also notifies the optional OnDestroyListener.
 */
package com.garberia.hypnotherapist.util.omeview;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;
import android.util.AttributeSet;
import android.widget.DigitalClock;

import java.util.Calendar;

public class ClockTime extends DigitalClock {
    private static final String FORMAT = "k:mm";

    String format;
    Runnable tickRunnable;
    Calendar calendar;
    Handler handler;
    private SettingsObserver settingsObserver;
    private OnDestroyListener destroyListener;

    public interface OnDestroyListener {
        public void onDestroy();
    }

    public void setOnMyDestoryListener(OnDestroyListener l) {
        destroyListener = l;
    }

    boolean detached = false;

    public ClockTime(Context context) {
        super(context);
        init(context);

    }

    public ClockTime(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        settingsObserver = new SettingsObserver();
        // The observer is registered here and unregistered when the view is detached.
        getContext().getContentResolver().registerContentObserver(
                Settings.System.CONTENT_URI, true, settingsObserver);
        updateFormat();
    }

    @Override
    protected void onAttachedToWindow() {
        // Any exception here, including one from the super call, is printed and swallowed, so the
        // tick may not start.
        try {
            if (detached) {
                getContext().getContentResolver().registerContentObserver(
                        Settings.System.CONTENT_URI, true, settingsObserver);
            }
            detached = false;
            super.onAttachedToWindow();
            // A fresh Handler and ClockTickTask are created on each attach, and the task runs once
            // straight away.
            handler = new Handler();
            tickRunnable = new ClockTickTask(this);
            tickRunnable.run();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getContext().getContentResolver().unregisterContentObserver(settingsObserver);
        detached = true;
        if (destroyListener != null) {
            destroyListener.onDestroy();
        }

    }

    /**
     * Always assigns the same "k:mm" constant, so a settings change reported to onChange leaves
     * format unchanged.
     */
    private void updateFormat() {
        format = FORMAT;
    }

    private class SettingsObserver extends ContentObserver {
        public SettingsObserver() {
            super(new Handler());
        }

        @Override
        public void onChange(boolean selfChange) {
            updateFormat();
        }
    }

}
