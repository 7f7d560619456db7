/*
 * Same picker as PickerView; only createFlingHandler differs, and since the parent constructor
 * calls it, the subclass handler is in place from construction.
 */
package com.garberia.hypnotherapist.util.omeview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

/**
 * 第二种滚轮选择器(小睡定时用)：与 PickerView 相同，甩动减速更快。
 */
public class PickerView2 extends PickerView {

	public PickerView2(Context context) {
		super(context);
	}

	public PickerView2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	Handler createFlingHandler() {
		return new PickerFlingHandler2(this);
	}
}
