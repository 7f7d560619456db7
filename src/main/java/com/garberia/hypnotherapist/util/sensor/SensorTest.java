/*
 * Watches accelerometer readings through SensorSleep and tells a Handler when a new movement
 * window starts. Each event is first processed by the parent class; readings at or above threshold
 * add to a weighted movement score, and testSound tracks the peak deviation and the window timing.
 * When a strong reading comes more than perTime after the current window start, the window
 * restarts and message 1 is sent to the handler.
 */
package com.garberia.hypnotherapist.util.sensor;

import android.content.Context;
import android.hardware.SensorEvent;
import android.os.Handler;
import android.util.Log;

public class SensorTest extends SensorSleep {
    private final String TAG = "SensorListenerTest";
    private float VOLUME = 0;//实际音量
    private float right = 0;//修正音量
    private float max = 0;// 峰值
    private float v = 0;//最终音量
    private long perTime = 2000;//一个时间段 2秒
    private Handler mainHandler;

    /**
     * 传入进来一个Context 主要是为了获取SensorManager
     */
    public SensorTest(Context context, Handler handler) {
        super(context);
        this.context = context;
        // The handler must be non-null before events arrive, because testSound sends through it
        // without a check.
        setHandler(handler);
    }

    public void setHandler(Handler handler) {
        mainHandler = handler;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        super.onSensorChanged(event);// 父类加速度的方法
        if (level >= threshold) {// 把阀门级别大于默认的的情况传进去
            sumAct(level);
        }
        testSound(level);
    }

    public void sumAct(int lv) {
        weightedSum += lv * deviation;
        hitCount++;
        // hitCount is at least 1 here, so the average never divides by zero.
        averageHitValue = weightedSum / Float.valueOf(hitCount);
        Log.d("test", "累计::次数::" + hitCount + "::累计::" + weightedSum + "::平均值::" + averageHitValue);
    }

    /**
     * 测试声音的传入状态
     */
    public void testSound(int lv) {
        Log.d(TAG, "lv::" + lv + "  deflv::" + threshold);
        if (lv >= threshold) {
            VOLUME = deviation;
            Log.d("tests", "有动作::" + level7Count + "波动值：：" + deviation + "\t平均值：：" + averageDeviation);
            max = VOLUME > max ? VOLUME : max;
            // 间隔超过额定时间时通知
            lastInterval = System.currentTimeMillis() - lastMovementTime;// 上一次检测到的动作到当前的时间-上一个时间的时间点
            if (lastInterval > perTime) {
                Log.d("test", "新动作间隔超过额定时间间隔才开始新的音量提示");
                // 开始新的监测
                lastMovementTime = System.currentTimeMillis();
                // Sends message 1 once per restarted window, not once per strong reading, so
                // readings within 2000 ms of the window start stay silent.
                mainHandler.sendEmptyMessage(1);
            }
        } else {
            // A weak reading clears the current and peak values but leaves the window start
            // unchanged.
            VOLUME = 0;
            max = 0;
        }
        // 本次动作的时间点
        lastSensorTime = System.currentTimeMillis();// 现在的时间点

    }

    /**
     * 把最新的动作的时间的经过时间传入进来 计算与正常时间的比值 确定音量大小 说明：[本次动作时间-上次动作的时间]/基础提示时间 。
     *
     * @param sound    峰值
     * @param interval 本次动作经过的时间
     */
    private float ChangeVolue(float sound, long interval) {
        right = 0;
        if (Math.abs(interval - perTime) < 100) {
            right = 1 - Math.abs(interval - (perTime / 2f)) / (perTime / 2f);
        }
        return right;
    }

    private void setSeclect(float v) {
        Log.d(TAG, "setSeclect:;" + "v::" + v);
        if (v > 0.6f && v <= 0.8f) {
            mainHandler.sendEmptyMessage(1);
        }

    }
}
