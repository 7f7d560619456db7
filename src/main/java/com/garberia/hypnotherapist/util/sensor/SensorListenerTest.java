/*
 * Turns each accelerometer reading into a running movement score, a row of five signal views and a
 * player volume. onSensorChanged lets SensorSleep process the event first, so level and deviation
 * are fresh, then adds readings at or above threshold to the score and always calls testSound.
 * testSound tracks the peak deviation, starts a new time window when a strong reading comes more
 * than perTime after the current window start, and maps the time since that start to a volume
 * between 0 and 1. That volume lights the views and is passed to the player.
 */
package com.garberia.hypnotherapist.util.sensor;

import android.content.Context;
import android.hardware.SensorEvent;
import android.util.Log;
import android.view.View;

import com.garberia.hypnotherapist.R;

public class SensorListenerTest extends SensorSleep {
    private final String TAG = "SensorListenerTest";
    private View[] SView;
    private float VOLUME = 0;//实际音量
    private float right = 0;//修正音量
    private float max = 0;// 峰值
    private float v = 0;//最终音量
    /**
     * Length of one window in milliseconds; ChangeVolue peaks at half of it.
     */
    private long perTime = 2000;//一个时间段 2秒
    private Player player;

    /**
     * 传入进来一个Context 主要是为了获取SensorManager
     */
    public SensorListenerTest(Context context, Player p, View[] sView) {
        super(context);
        this.context = context;
        SView = sView;
        player = p;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // 父类加速度的方法
        super.onSensorChanged(event);

        // 把阀门级别大于默认的的情况传进去
        if (level >= threshold) {
            sumAct(level);
        }
        testSound(level);
    }

    public void sumAct(int lv) {
        // Each reading is weighted by its level times the current fluctuation, and averageHitValue is
        // the mean over all counted readings.
        weightedSum += lv * deviation;
        hitCount++;
        // Float.valueOf makes this a floating division, and hitCount is at least 1 after the
        // increment; e.g. level 8 with deviation 0.5 adds 4 to weightedSum.
        averageHitValue = weightedSum / Float.valueOf(hitCount);
        Log.d("test", "累计::次数::" + hitCount + "::累计::" + weightedSum + "::平均值::" + averageHitValue);
    }

    /**
     * 测试声音的传入状态
     */
    public void testSound(int lv) {
        long interval;
        if (lv >= threshold) {
            VOLUME = deviation;
            Log.d("tests", "有动作::" + level7Count + "波动值：：" + deviation + "\t平均值：：" + averageDeviation);
            // max keeps the largest deviation of an unbroken run of strong readings and drops back
            // to 0 at the first weak one.
            max = VOLUME > max ? VOLUME : max;

            // 上一次检测到的动作到当前的时间-上一个时间的时间点
            lastInterval = System.currentTimeMillis() - lastMovementTime;

            // A strong reading restarts the window only if the current one has run past perTime:
            // with a window started at 0 ms, a reading at 1500 ms keeps it, while one at 2100 ms
            // starts a new window and sets the volume back near 0.
            if (lastInterval > perTime) {
                Log.d("test", "新动作间隔超过额定时间间隔才开始新的音量提示");
                // 开始新的监测
                lastMovementTime = System.currentTimeMillis();
            }
        } else {
            VOLUME = 0;
            max = 0;
        }

        // 本次动作的时间点
        lastSensorTime = System.currentTimeMillis();// 现在的时间点
        // 本次运动的间隔
        interval = lastSensorTime - lastMovementTime;
        Log.v("testSound", "interval：：" + interval + "::perTime::" + perTime + "::比值::"
                + (interval / perTime));
        // The volume depends only on the time since the window start, traced in ChangeVolue.
        v = ChangeVolue(max, interval);
        setSeclect(v);// 显示信号的强弱
        // The player volume changes only when more than 2000 ms have passed since
        // lastVolumeChangeTime, so early readings update the signal bars but not the sound.
        if (lastSensorTime - lastVolumeChangeTime > 2000) {
            Log.v("testSound", "改变声音：：" + Math.abs(interval - perTime / 2f) + "::当前声音是::" + v);
            // 自动调节声音
            player.setVolume(v, v);

        }

    }

    /**
     * 把最新的动作的时间的经过时间传入进来 计算与正常时间的比值 确定音量大小 说明：[本次动作时间-上次动作的时间]/基础提示时间 。
     *
     * @param sound    峰值
     * @param interval 本次动作经过的时间
     */
    private float ChangeVolue(float sound, long interval) {
        right = 0;
        if (interval <= perTime) {
            // Triangle curve over the window: interval 0 gives 0, 1000 gives 1, 1500 gives 0.5 and
            // 2000 gives 0; anything longer than perTime stays 0.
            right = 1 - Math.abs(interval - (perTime / 2f)) / (perTime / 2f);
        }
        return right;
    }

    private void setSeclect(float v) {
        // Each 0.2 of volume lights one more view, so 0.5 lights two and any value above 0.8
        // lights all five.
        if (v <= 0.2f) {
            set(0);
        } else if (v > 0.2f && v <= 0.4f) {
            set(1);
        } else if (v > 0.4f && v <= 0.6f) {
            set(2);
        } else if (v > 0.6f && v <= 0.8f) {
            set(3);
        } else if (v > 0.8f && v <= 1) {
            set(4);
        } else if (v > 1) {
            set(5);
        }
    }

    private void set(int size) {
        // The first size views get the signal image and the rest the no-signal image; SView needs
        // at least five entries.
        for (int i = 0; i < 5; i++) {
            if (size > i) {
                SView[i].setBackgroundResource(R.drawable.image_sleep_explain_test_signal);
            } else {
                SView[i].setBackgroundResource(R.drawable.image_sleep_explain_test_nosignal);
            }
        }
    }
}
