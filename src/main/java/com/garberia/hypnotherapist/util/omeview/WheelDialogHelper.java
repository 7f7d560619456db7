/*
 * Shows one WheelView of string choices and mirrors the choice into a TextView. The wheel sits
 * either in a PopupWindow centred on an anchor view or inside a MyDialog. Constructors differ in
 * where choices come from (a List or a String array), which container they use and which listeners
 * they attach. Each one must assign wheel, through showPopupWindow or createWheelView, before
 * bindItems or bindArray dereference it. Several constructors post a runnable that scrolls a
 * ScrollView to its bottom 100 ms later.
 */
package com.garberia.hypnotherapist.util.omeview;

import com.garberia.hypnotherapist.util.dialog.MyDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;

import java.util.List;

public class WheelDialogHelper {

	public MyDialog dialog;
	public static boolean dialogOpen = false;
	private Context context;
	private View anchorView;
	private PopupWindow popupWindow;
	private View dialogView;
	private WheelView wheel;
	private Integer position;
	private LayoutInflater inflater;
	TextView textView;
	TextView hintView = null;
	List<String> items;
	/**
	 * Set when the wheel stops (WheelSelectionListener); while empty, the confirm and cancel
	 * handlers restore originalValue when it is non-empty.
	 */
	String selectedData = "";
	/**
	 * Set only by the constructor that takes a title and no hint view; confirm and cancel restore
	 * it when no selection was made.
	 */
	String originalValue = null;
	private String title = null;
	String[] itemArray;
	private String prefKey;
	
	public WheelDialogHelper(Context context, View anchorView,
			List<String> items, OnWheelChangedListener listener, int position) {
		super();
		this.context = context;
		this.anchorView = anchorView;
		this.items = items;
		this.position = position;

		// showPopupWindow assigns wheel, so it must run before bindItems and addChangedListener.
		showPopupWindow();
		bindItems();
		wheel.addChangedListener(listener);

	}

	public WheelDialogHelper(Context context, TextView textView,
			View anchorView, List<String> items, int position, TextView hintView) {
		super();
		this.context = context;
		this.textView = textView;
		this.hintView = hintView;
		this.anchorView = anchorView;
		this.items = items;
		this.position = position;

		showPopupWindow();
		bindItems();
		initListWheel();
	}

	public WheelDialogHelper(Context context, TextView textView,
			List<String> items, int position, View anchorView,
			ScrollView scrollView, String title) {
		super();
		this.context = context;
		this.textView = textView;
		this.anchorView = textView;
		this.items = items;
		this.position = position;
		this.title = title;
		originalValue = textView.getText().toString();// 保存原始值
		// Dialog path: the wheel is inflated but not placed in a popup; showDialog puts it inside
		// a MyDialog.
		wheel = createWheelView();
		bindItems();
		initListWheel();
		showDialog(title);
		
		/** 讓Scroll保持在最下方 */
		Handler handler = new Handler();
		ScrollToBottomRunnable runable = new ScrollToBottomRunnable(this, scrollView);
		// The runnable runs on this thread's looper 100 ms later, after the constructor has
		// returned and the dialog has been shown.
		handler.postDelayed(runable, 100);

	}

	public WheelDialogHelper(Context context, TextView textView,
			List<String> items, int position, TextView hintView, View anchorView,
			ScrollView scrollView, String title) {
		super();
		this.context = context;
		this.textView = textView;
		this.anchorView = textView;
		this.items = items;
		this.hintView = hintView;
		this.position = position;

		wheel = createWheelView();
		bindItems();
		initListWheel();
		showDialog(title);
		hintView.setVisibility(View.VISIBLE);
		Handler handler = new Handler();
		ScrollToBottomRunnableAlt runable = new ScrollToBottomRunnableAlt(
				this, scrollView);
		handler.postDelayed(runable, 100);
	}

	public WheelDialogHelper(Context context, TextView textView,
			String[] itemArray, String prefKey, int position,
			OnWheelChangedListener listener, View hintView,
			ScrollView scrollView) {
		super();
		this.context = context;
		this.textView = textView;
		this.anchorView = textView;
		this.itemArray = itemArray;
		this.prefKey = prefKey;
		this.position = position;

		hintView.setVisibility(View.VISIBLE);
		// The text shows the starting entry before the wheel exists; for example, position 2 shows
		// itemArray[2].
		textView.setText(itemArray[position]);
		showPopupWindow();
		bindArray();
		// The hint view made visible above is hidden again when the popup is dismissed.
		setDismissListener(hintView);
		wheel.addChangedListener(listener);

		Handler handler = new Handler();
		ScrollToBottomRunnableSecond runable = new ScrollToBottomRunnableSecond(this, scrollView);
		handler.postDelayed(runable, 100);
	}

	public WheelDialogHelper(Context context, TextView textView,
			String[] itemArray, String prefKey, int position,
			OnWheelChangedListener listener, ScrollView scrollView) {
		super();
		this.context = context;
		this.textView = textView;
		this.anchorView = textView;
		this.itemArray = itemArray;
		this.prefKey = prefKey;
		this.position = position;
		textView.setText(itemArray[position]);
		showPopupWindow();
		bindArray();
		wheel.addChangedListener(listener);

		Handler handler = new Handler();
		ScrollToBottomRunnableSecond runable = new ScrollToBottomRunnableSecond(
				this, scrollView);
		handler.postDelayed(runable, 100);
	}

	public WheelDialogHelper(Context context, TextView textView,
			String[] itemArray, String prefKey, Integer position) {
		super();
		this.context = context;
		this.textView = textView;
		this.anchorView = textView;
		this.itemArray = itemArray;
		this.prefKey = prefKey;
		this.position = position;

		showPopupWindow();
		bindArray();
		initArrayWheel();
	}

	private void showPopupWindow() {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		dialogView = inflater.inflate(R.layout.dialog_more_wheel_layout4, null);
		popupWindow = new PopupWindow(dialogView, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT, true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// The popup is focusable (last constructor argument true) and shown before the wheel is
		// looked up in the inflated layout.
		popupWindow.showAtLocation(this.anchorView, Gravity.CENTER, 0, 0);
		wheel = (WheelView) dialogView
				.findViewById(R.id.measure_wheel_food_name);
		wheel.setVisibleItems(7);
	}

	private WheelView createWheelView() {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		dialogView = inflater.inflate(R.layout.dialog_more_wheel_layout4, null);
		WheelView wheelView = (WheelView) dialogView
				.findViewById(R.id.measure_wheel_food_name);
		wheel = wheelView;
		wheel.setVisibleItems(7);
		return wheelView;
	}

	private MyDialog buildDialog(String title) {
		MyDialog.Builder builder = new MyDialog.Builder(context);
		Log.v("MyWheel4::getWheelViewDialog", "selectData=" + selectedData);
		// The title uses selectedData as it is when the dialog is built and is not refreshed
		// later.
		builder.setTitle(title + selectedData);
		builder.setWheelView(wheel);
		builder.setPositiveButton("完成", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// A null or empty selection keeps or restores originalValue; otherwise the chosen
				// text wins. For example, with original "A" and no finished selection the text
				// stays "A".
				if (null == selectedData || "".equals(selectedData)) {
					if (null != originalValue && !"".equals(originalValue)) {
						textView.setText(originalValue);
					}
				} else
					textView.setText(selectedData + "");
				dialog.dismiss();
			}
		});
		builder.setContentView(dialogView);
		builder.setCancelable(false);
		return builder.create();
	}

	private void showDialog(String title) {
		dialog = buildDialog(title);
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				// The same restore rule as the confirm button, applied when the dialog is
				// cancelled.
				if (null == selectedData || "".equals(selectedData)) {
					if (null != originalValue && !"".equals(originalValue)) {
						textView.setText(originalValue);
					}
				} else
					textView.setText(selectedData + "");

				Log.v("MyWheel4::getWheelViewDialog", "textView=" + textView.getText().toString());
			}
		});
		dialog.show();
	}

	public void bindItems() {
		wheel.setAdapter(new WheelAdapter<String>(items));
		// position must be a valid index into the list just bound.
		wheel.setCurrentItem(position);
	}

	public void bindArray() {
		wheel.setAdapter(new WheelAdapter<String>(itemArray));
		wheel.setCurrentItem(position);
	}

	public void initArrayWheel() {
		textView.setText(itemArray[position]);

		// While scrolling starts, this listener updates the text and persists the index;
		// WheelScrollFinishListener handles the finish separately.
		wheel.addChangedListener(new OnWheelChangedListener() {
			public void onScrollingStarted(WheelView wheel) {
				textView.setText(itemArray[wheel.getCurrentItem()]);
				savePosition(wheel.getCurrentItem());
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
			}
		});
		wheel.addChangedListener(new WheelScrollFinishListener(this));
	}

	public void initListWheel() {
		// position must be in range for items, or get throws before any listener is attached.
		textView.setText(items.get(position));

		wheel.addChangedListener(new OnWheelChangedListener() {
			public void onScrollingStarted(WheelView wheel) {
				textView.setText(items.get(wheel.getCurrentItem()));
				savePosition(wheel.getCurrentItem());
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
			}
		});
		// WheelSelectionListener is the listener that fills selectedData for the dialog's confirm
		// and cancel handlers.
		wheel.addChangedListener(new WheelSelectionListener(this));
	}

	public void savePosition(int index) {
		SharedPreferences sp = context.getSharedPreferences("setting",
				Context.MODE_PRIVATE);
		// commit writes synchronously on the calling thread.
		sp.edit().putInt(prefKey, index).commit();
	}

	public void dismissPopup() {
		popupWindow.dismiss();
	}

	public void setDismissListener(final View v) {
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				// The hint view is hidden however the popup is dismissed, including by
				// dismissPopup.
				v.setVisibility(View.GONE);
			}
		});

	}
}
