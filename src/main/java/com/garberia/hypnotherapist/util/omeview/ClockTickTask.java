/*
 * Self-rescheduling clock tick: while the clock view is attached, it sets the calendar to now,
 * shows it in the view's format and reposts the view's tickRunnable for the next whole second.
 */
package com.garberia.hypnotherapist.util.omeview;

import android.os.SystemClock;
import android.text.format.DateFormat;

class ClockTickTask implements Runnable {

    final ClockTime clockTime;

    ClockTickTask(ClockTime spfClock) {
        clockTime = spfClock;
    }

    @Override
    public void run() {
        if (!this.clockTime.detached) {
            this.clockTime.calendar.setTimeInMillis(System.currentTimeMillis());
            this.clockTime.setText(DateFormat.format(this.clockTime.format, this.clockTime.calendar));
            this.clockTime.invalidate();

            // 在下一个整秒时再次执行
            long now = SystemClock.uptimeMillis();
            // Rounds up to the next full second of uptime, e.g. now 12345 gives 12345 + 655 =
            // 13000.
            long next = now + (1000 - now % 1000);
            this.clockTime.handler.postAtTime(this.clockTime.tickRunnable, next);
        }
    }
}
