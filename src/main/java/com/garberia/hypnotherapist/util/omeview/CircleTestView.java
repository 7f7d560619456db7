/*
 * Draws a small filled circle in the centre of the view and drives a blinking test animation.
 * start resets the colour and launches a CircleBlinkThread only when none is active. stop drops
 * the thread reference, clears running, ends the fade animators and restores the green colour. The
 * two ObjectAnimators move alpha between 0.3 and 1 over 600 ms. resetColor and setOffColor swap
 * the paint colour and redraw.
 */
package com.garberia.hypnotherapist.util.omeview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.garberia.hypnotherapist.R;

/**
 * 这是心率测试动画时的那个小圆形的自定义View
 *
 */
public class CircleTestView extends View {
    /**心电测试开始用到的全局变量*/
    Handler handler;
    ObjectAnimator fadeOutAnimator, fadeInAnimator;
    private final int fadeDuration = 600;
    private final int modeRunning = 1;
    private final int modeStopped = 2;
    boolean running = false;

    private Thread animationThread = null;
    private Paint paint;



    public CircleTestView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.test_green));
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        //淡入，淡出
        initAnimators();
        //淡入，淡出状态的处理
        initHandler();

    }


    //初始化淡入，淡出状态
    private void initAnimators() {
        // ObjectAnimator exists from API 11. Below that, both animators stay null, which is why
        // cancelAnimators repeats the same check.
        if (Build.VERSION.SDK_INT >= 11) {
            fadeInAnimator = ObjectAnimator.ofFloat(this, "alpha", 0.3f, 1f);
            fadeInAnimator.setDuration(fadeDuration);

            fadeOutAnimator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0.3f);
            fadeOutAnimator.setDuration(fadeDuration);
        }
    }

    private void cancelAnimators() {
        if (Build.VERSION.SDK_INT >= 11) {

            // fadeInAnimator is ended second, so its end value of 1 is the last alpha the
            // animators assign.
            fadeOutAnimator.end();
            fadeInAnimator.end();
            clearAnimation();
        }
    }


    private void initHandler() {
        handler = new CircleTestHandler(this);

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius is 30 raw pixels, not scaled by density, and the centre uses integer halves
        // of the measured size.
        canvas.drawCircle(getMeasuredWidth() / 2, getMeasuredHeight() / 2, 30, paint);//图片X，y的坐标，半径长度，画笔
    }


    //开始心率测
    public void start() {
        resetColor();

        // Both checks stop a second start from launching another thread while one is active.
        if (animationThread == null && !running) {
            running = true;
            animationThread = new CircleBlinkThread(this);
            animationThread.start();
        }
    }

    public void stop() {
        if (animationThread != null && running) {//如果公在此时终止测试，要停止动画
            running = false;
            animationThread = null;
        }
        cancelAnimators();
        resetColor();
    }

    public void resetColor() {
        paint.setColor(getResources().getColor(R.color.test_green));
        invalidate();
    }

    public void setOffColor() {
        paint.setColor(getResources().getColor(R.color.test_green_off));
        invalidate();
    }

}
