/*
 * Slides a bitmap horizontally across the view. A background thread advances offsetX by step every
 * delay milliseconds and sends a message to MarqueeHandler, which invalidates the view on its own
 * thread so onDraw paints the bitmap at the new offset. startScrolling records the request and
 * starts a thread when none is alive. Detaching clears running and drops the thread, and
 * reattaching restarts scrolling if it was ever requested.
 */
package com.garberia.hypnotherapist.util.omeview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

/**
 * 跑马灯操作自定义组件类
 */
public class MarqueeView extends View implements Runnable {

    /**
     * Per instance; cleared when the view is detached from its window.
     */
    private volatile boolean running = false; // 是否滚动
    private volatile Thread thread; // 当前滚动线程
    /**
     * Set by every startScrolling call and never cleared in this class, so each later reattach
     * restarts scrolling.
     */
    private boolean scrollRequested; // 是否已请求滚动
    private Bitmap image; // 要绘制的图像
    private int offsetX; // 用于滚动图像的X偏移量
    private int offsetY; // 用于滚动图像的Y偏移量
    private int delay; // 延迟
    private int step = 1; // 步伐
    private Handler handler; // Handler变量
    private int speed = 1; // 滚动图像的速度

    /**
     * 初始化跑马灯视图
     */
    @SuppressWarnings("deprecation")
    public MarqueeView(Context context, int resid, int offsetx, int offsety, int delay) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        image = BitmapFactory.decodeResource(getResources(), resid);
        offsetX = offsetx;
        offsetY = offsety;
        this.delay = delay;
        handler = new MarqueeHandler(this);
    }

    /**
     * 开始滚动.
     */
    public void startScrolling() {
        // Only one scrolling thread runs per view; repeated calls keep the existing one.
        scrollRequested = true;
        if (thread != null && thread.isAlive()) {
            return;
        }
        // Set before start so the new thread passes its loop condition on the first check.
        running = true;
        thread = new Thread(this);
        thread.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (scrollRequested) {
            startScrolling();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cleared before the interrupt, so the woken thread fails its loop test and ends.
        running = false;
        Thread t = thread;
        thread = null;
        if (t != null) {
            t.interrupt();
        }
        super.onDetachedFromWindow();
    }

    /**
     * 渲染图像
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(image, offsetX, offsetY, null);
    }

    /**
     * 检测滚动的实现.
     */
    @Override
    public void run() {
        while (running && Thread.currentThread() == thread) {
            if (image != null) {
                // 在图像X轴位置大于Canvas时，重置为负位置
                if (offsetX > this.getWidth()) {
                    offsetX = -image.getWidth();
                }
            }
            offsetX += step;
            handler.sendMessage(handler.obtainMessage()); // 发送重绘消息
            try {
                Thread.sleep(delay);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

}
