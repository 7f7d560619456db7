/*
 * An ImageView that the user drags upward by changing its LinearLayout topMargin; passing half the
 * configured distance signals removal once per gesture, and the view snaps back on release. A
 * release with no long press and no drag counts as a click. create() sets the static context and
 * distance shared by every instance and uses the one-argument constructor, the only one that sets
 * up the long-press runnable.
 */
package com.garberia.hypnotherapist.util.omeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class SlideDeleteImage extends ImageView{
	private static Context appContext;
	/**
	 * Static, so the last create() call sets the distance for every instance.
	 */
	private static int slideDistance;
	private LinearLayout.LayoutParams params;
	private int originTopMargin;
	private int touchOffsetY;
	/**
	 * Movement in pixels beyond which a touch is treated as a drag and the pending long press is
	 * cancelled.
	 */
	private int touchSlop = 1;
	/**
	 * The rest margin is captured on the first touch only and restored after every gesture.
	 */
	private boolean firstTouch = true;
	private boolean shouldRemove = false;
	private boolean removeSent = false;
	private int downX;
	private int downY;
	private boolean moved = false;
	/**
	 * Read on release: when true, the release performs no click.
	 */
	boolean longPressed = false ;
	private Runnable longPressRunnable;
	
	private SlideDeleteCallback removeListener;
	
	public SlideDeleteImage(Context context) {
		super(context);
		params = (LinearLayout.LayoutParams)getLayoutParams();
		longPressRunnable = new LongPressRunnable(SlideDeleteImage.this);
	}
	public SlideDeleteImage(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
	}
	public SlideDeleteImage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public static SlideDeleteImage create(Context context,int slideRemoveDistance)
	{
		appContext = context;
		slideDistance = slideRemoveDistance;
		return new SlideDeleteImage(appContext);
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int localY;
		int touchY;
		touchY = (int)event.getRawY();
		localY = (int)event.getY();
		int localX =(int)event.getX();
		params = (LinearLayout.LayoutParams) getLayoutParams();
		switch(event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			// Keeps the gap between finger and margin so the view follows the finger: margin 0 and
			// rawY 500 give 500, so a finger at 420 sets top to -80.
			touchOffsetY = touchY-params.topMargin;
			if(firstTouch)
			{
				originTopMargin = params.topMargin;
			}
			firstTouch = false;
			downY= localY;
			downX= localX;
			moved = false;
			removeSent = false;
			postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout());
			break;
		case MotionEvent.ACTION_MOVE:
			if (!moved && (Math.abs(downY - localY) > touchSlop || Math.abs(downX - localX) > touchSlop)) {
				moved = true;
				removeCallbacks(longPressRunnable);
			}
			int top = touchY-touchOffsetY;
			// Only upward positions are applied; dragging below the resting place leaves the
			// margin as it was.
			if(top<=0)
			{
				params.topMargin = top;
				setLayoutParams(params);
				// Example: slideDistance 300 gives a threshold of 150, so top -160 marks the view
				// for removal unless it was already signalled this gesture.
				if(Math.abs(top)>(slideDistance/2) && !removeSent)
				{
					shouldRemove= true;
				} 
				
			}
			break;
		case MotionEvent.ACTION_UP:
			// A release after dragging the view up by more than the touch slop is no click.
			boolean dragged = originTopMargin - params.topMargin > ViewConfiguration.get(getContext()).getScaledTouchSlop();
			params.topMargin = originTopMargin;
			setLayoutParams(params);
			removeCallbacks(longPressRunnable);
			if(!longPressed && !dragged)
			{
				performClick();
			}
			break;
		// Other actions, such as cancel, restore the margin without a click.
		default:
			params.topMargin = originTopMargin;
			setLayoutParams(params);
			removeCallbacks(longPressRunnable);
			break;
		}
		postInvalidate();
		// onRemove is called once a gesture, on the event that first passes half the distance.
		if(shouldRemove&&removeListener!=null)
		{
			shouldRemove = false;
			removeSent = true;
			removeListener.onRemove();
		}
		// Consuming every event keeps the whole gesture, including move and up, coming to this
		// view.
		return true;
	}
	public void setOnRemoveListener(SlideDeleteCallback listener)
	{
		removeListener = listener;
	}

	public interface SlideDeleteCallback
	{
		public void onRemove();
	}
}
