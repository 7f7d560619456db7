package com.garberia.hypnotherapist.util.omeview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class DragScrollView extends View implements Runnable {
	public int position;
	public volatile Thread scrollThread;

	float lastX;
	long lastEventTime;
	int offset;
	/**
	 * The down position used by hasMoved as the origin for the 10-pixel threshold.
	 */
	private float downX, downY;
	private boolean moved = false;

	int offsetX = 100;
	int offsetY = 20;
	int step = 1;
	int speed = 1;
	public boolean started = false;
	public static boolean running = true;

	Bitmap image;
	int delay;
	Handler handler;
	RedrawHandler redrawHandler;

	@SuppressWarnings("deprecation")
	public DragScrollView(Context context, int resId, int x, int y, int delay) {
		super(context);

		offsetX = x;
		offsetY = y;
		this.delay = delay;

		this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		// scoll image
		try {
			// A decode failure from low memory leaves image null; onDraw and the reset step both
			// skip a null image.
			image = BitmapFactory.decodeResource(getResources(), resId);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			image = null;
		}
		handler = new Handler();
		redrawHandler = new RedrawHandler();
	}

	/**
	 * Start scrolling the image
	 */
	public void startScrolling() {
		// Reuses one thread, so repeated calls do not speed up scrolling.
		if (scrollThread == null || scrollThread.getState() == Thread.State.TERMINATED)
			scrollThread = new Thread(this);
		if (!scrollThread.isAlive()) {
			scrollThread.start();
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Scrolling stopped at detach starts again when the view comes back.
		if (started)
			startScrolling();
	}

	@Override
	protected void onDetachedFromWindow() {
		// Ends this view's scroll thread, which would otherwise loop for ever holding the view.
		Thread t = scrollThread;
		scrollThread = null;
		if (t != null)
			t.interrupt();
		super.onDetachedFromWindow();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (image != null)
			canvas.drawBitmap(image, offsetX, offsetY, null);
	}

	/**
	 * @see View#onTouchEvent(android.view.MotionEvent)
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean ret = super.onTouchEvent(event);
		if (isClickable()) {

			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downX = event.getX();
				downY = event.getY();

				lastX = event.getX();

				lastEventTime = event.getEventTime();
				moved = false;
				break;
			case MotionEvent.ACTION_UP:
				event.getX();
				event.getEventTime();
				break;
			case MotionEvent.ACTION_MOVE:
				if (!moved)
					moved = hasMoved(event);

			}
		}
		// Consumes events for clickable views even if the superclass did not, so later move and up
		// events still arrive.
		if (!ret && isClickable()) {
			ret = true;
		}
		return ret;
	}

	/**
	 * The actual scrolling implementation.
	 */
	@Override
	public void run() {
		started = true;
		while (running && Thread.currentThread() == scrollThread) {
			if (image != null) {
				// reset the scrolling when finished
				if (offsetX > this.getWidth()) {
					offsetX = -image.getWidth();
				}
			}
			offsetX += step;
			// The message comes from handler but is sent through redrawHandler, which invalidates
			// this view.
			redrawHandler.sendMessage(handler.obtainMessage()); // toss a
																// redraw
																// message
			try {
				Thread.sleep(delay);
			} catch (InterruptedException e) {
				e.printStackTrace();
			} // rest
		}
	}

	/**
	 * The handler that idles on messages. When a new message is received, it
	 * calls invalidate() on this view to cause a redraw.
	 */
	public class RedrawHandler extends Handler {

		/**
		 * @see android.os.Handler#handleMessage(android.os.Message)
		 */
		@Override
		public void handleMessage(Message msg) {
			DragScrollView.this.invalidate();
		}
	}

	private boolean hasMoved(MotionEvent event) {
		// More than 10 pixels along either axis from the down point counts as movement.
		return moved || Math.abs(event.getX() - downX) > 10 || Math.abs(event.getY() - downY) > 10;
	}
}
