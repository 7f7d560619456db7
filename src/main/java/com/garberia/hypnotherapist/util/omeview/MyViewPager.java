/*
 * A ViewPager that ignores rightward drags while MonitorCalendarSelectActivity.selectedIndex is 1,
 * returning false from dispatchTouchEvent for those moves; all other events reach the ViewPager.
 */
package com.garberia.hypnotherapist.util.omeview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.garberia.hypnotherapist.monitoring.MonitorCalendarSelectActivity;

/**
 * 处理滑动冲突的ViewPager
 */
public class MyViewPager extends ViewPager{
	private float downX;
	private float deltaX;//手指在x轴上的位移
	public MyViewPager(Context context) {
        super(context, null);
    }
	public MyViewPager(Context context, AttributeSet attrs) {
        super (context, attrs);
    }
	@Override
	public boolean dispatchTouchEvent(MotionEvent event){
		switch(event.getAction()){
		case MotionEvent.ACTION_DOWN:
			downX=event.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			// Example: down at x=100 and move at x=130 give 30, a rightward drag, so the move is
			// not dispatched.
			deltaX=event.getX()-downX;
			if(deltaX>0 && MonitorCalendarSelectActivity.selectedIndex==1){//向右滑动时不再分发事件
				return false;
			}
			break;
		}
		return super.dispatchTouchEvent(event);
	}
}
