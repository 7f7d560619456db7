/*
 * Tracks open activities in one static Stack shared by the static methods and the singleton.
 * Activities enter through pushActivity, and popActivity both finishes an activity and removes its
 * entry. finishActivitiesOf closes every stacked activity of the given classes. popUntil closes
 * activities from the top down to the first one of a given class.
 */
package com.garberia.hypnotherapist.util.myactivity;

import android.app.Activity;
import android.util.Log;

import java.util.Stack;

public class ActivityStack {

	private static Stack<Activity> activityStack;
	private static ActivityStack instance;

	/**
	 * Instance methods use the stack without a null check, so the stack is created here if
	 * pushActivity has not created it yet.
	 */
	private ActivityStack() {
		if(null == activityStack){
			activityStack = new Stack<Activity>();
		}
	}

	/**
	 * 单一实例
	 */
	public static ActivityStack getInstance() {
		if (instance == null) {
			instance = new ActivityStack();
		}
		return instance;
	}

	/**
	 * 将指定类名的Activity取得并退出
	 */
	public static void finishActivitiesOf(Class<?> classes[]) {

		if (activityStack != null) {

			Activity activity = null;
			// 从后向前遍历，移除元素时不会跳过下一个
			for (int i = activityStack.size() - 1; i >= 0; i--) {
				activity = activityStack.get(i);

				for (Class<?> cls : classes) {
					Log.v("", i + "");
					// Only an exact class match is closed; subclasses of a listed class are kept.
					if (activity.getClass().equals(cls)) {
						Log.v("", cls.getName());
						popActivity(activity);
					} else {
						Log.v("", activity.getClass().getName());
					}
				}
			}

		}

	}

	/**
	 * 退出指定Activity
	 */
	public static void popActivity(Activity activity) {
		if (activity != null) {
			Log.v("ActivityStack::popActivity", activity.getClass().getName());
			activity.finish();
			// remove drops the first entry equal to the activity.
			activityStack.remove(activity);
		}
	}

	/**
	 * 获得当前栈顶Activity
	 */
	public Activity currentActivity() {
		// Vector.lastElement throws NoSuchElementException on an empty stack.
		return activityStack.lastElement();
	}

	/**
	 * 将当前Activity推入栈中
	 */
	public static void pushActivity(Activity activity) {
		if(null == activityStack){
			activityStack = new Stack<Activity>();
		}
		activityStack.add(activity);
	}
	
	/**
	 * 退出栈顶Activity 直到 指定class的activity 为止
	 */
	public void popUntil(Class<?> cls) {
		// Checking isEmpty first keeps currentActivity from throwing. If no activity of cls is
		// stacked, every activity is closed.
		while (!activityStack.isEmpty()) {
			Activity activity = currentActivity();
			if ((activity == null) || activity.getClass().equals(cls)) {
				break;
			}
			popActivity(activity);
		}
	}


	public boolean isEmpty(){
		return activityStack.isEmpty();
	}
}
