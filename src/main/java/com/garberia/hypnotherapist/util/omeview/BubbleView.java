/*
 * Moves an image view around the screen in small steps. It bounces off the left and right screen
 * edges and off a vertical band set by the top and bottom limits. start schedules two repeating
 * timer tasks, one every 50 ms and one every moveInterval ms. updatePosition moves the view by
 * speed pixels on each axis and does nothing while running is false. stop clears running and
 * cancels both tasks.
 */
package com.garberia.hypnotherapist.util.omeview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 气泡运动效果
 */
@SuppressLint("NewApi")
public class BubbleView extends ImageView {

    /**
     * 移动速度
     */
    private float speed = 0.5f;

    /**
     * 移动范围的限制
     */
    private int movementTopLimit = 75;
    private int movementBottomLimit = 105;

    int moveStep = 1;
    /**
     * Read only in start, so setTimeChangeMovement must be called before start to change the
     * second task's period.
     */
    private int moveInterval = 2000;
    //开始，暂停
    private boolean running = true;

    // 控制View移动
    Handler handler = new BubbleHandler(this);
    private int screenWidth;
    int screenHeight;
    //运动方向
    int directionX;
    int directionY;

    private float posX;
    float posY;
    private Timer moveTimer, changeTimer;
    private TimerTask moveTask, changeTask;
    private int viewWidth;
    private int viewHeight;

    @SuppressLint("NewApi")
    public BubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;

        screenHeight = dm.heightPixels;


        Random random = new Random();
        // An axis drawn as 0 never moves the view, and the bounce's negation keeps it at 0.
        directionX = random.nextInt(3) - 1;
        directionY = random.nextInt(3) - 1;


    }

    /**
     * 设置移动范围
     */
    public void setMovementTopLimit(int limit) {
        movementTopLimit = limit;
    }

    /**
     * 设置移动范围
     */
    public void setMovementBottomLitmit(int limit) {
        movementBottomLimit = limit;
    }

    public void updatePosition() {
        if (!running)
            return;
        // 获取当前位置
        posX = this.getX();
        posY = this.getY();

        viewWidth = this.getWidth();
        viewHeight = this.getHeight();


        // 检查是否碰到屏幕边缘
        if (posX + directionX * speed <= 0 || posX + directionX * speed >= screenWidth - viewWidth)
            directionX = -directionX;

        // The test uses the next position, not the current one. With speed 0.5, posY 75.3 and
        // directionY -1, the next value 74.8 is at or above movementTopLimit 75, so the direction
        // flips and posY becomes 75.8. The lower bound is screenHeight - viewHeight -
        // movementBottomLimit.
        if (posY + directionY * speed <= movementTopLimit || posY + directionY * speed >= screenHeight - viewHeight - movementBottomLimit)
            directionY = -directionY;

        // 更新位置
        posX += directionX * speed;
        posY += directionY * speed;
        // 设置新位置
        this.setX(posX);
        this.setY(posY);
    }

    /**
     * The int parameter means a speed set here is always a whole number, unlike the 0.5 default.
     */
    public void setSpeech(int speed) {
        this.speed = speed;
    }


    public void start() {
        running = true;
        moveTimer = new Timer();
        changeTimer = new Timer();
        moveTask = new BubbleTimerTask(this);
        changeTask = new BubbleMoveTask(this);

        moveTimer.schedule(moveTask, 0, 50);
        changeTimer.schedule(changeTask, 0, moveInterval);
    }

    /**
     * 设置多长时间改变一次运动随机方向
     */
    public void setTimeChangeMovement(int time) {
        moveInterval = time;
    }


    public void stop() {
        running = false;
        // If stop runs before start, the tasks are null; the resulting exception is caught and
        // printed.
        try {
            moveTask.cancel();
            changeTask.cancel();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isRunning() {
        return running;
    }


}
