/*
 * Builds a dialog from the garberia_my_dialog layout. The Builder collects a title, a message or
 * input hint, an optional content view, and button texts and listeners; create inflates the layout
 * and shows or hides each part by which of these were set. The built dialog keeps its title view
 * so updateTitleData can later show a wheel's current value there. Call create or show only after
 * all setters, since create reads the fields once.
 */
package com.garberia.hypnotherapist.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;

/**
 * 通用对话框：标题、提示文字或输入框、自定义内容、确定/取消按钮（布局 garberia_my_dialog）
 */
public class MyDialog extends Dialog {

	public MyDialog(Context context, int theme) {
		super(context, theme);
	}

	public MyDialog(Context context) {
		super(context);
	}

	/**
	 * Set by Builder.create; it stays null for a dialog built directly, and updateTitleData then
	 * does nothing.
	 */
	private TextView titleView;

	/** 滚轮对话框：标题显示当前选中的值 */
	public void updateTitleData(String data) {
		if (titleView != null) {
			// Made visible because create hides the title when none was given.
			titleView.setVisibility(View.VISIBLE);
			titleView.setText(data);
		}
	}

	public void onItemSelected(String data) {
		updateTitleData(data);
	}

	public static class Builder {
		private Context context;
		private String title;
		private String message;
		private String hint;
		private String positiveButtonText;
		private String negativeButtonText;
		private View contentView;
		/**
		 * Defaults: the divider line is shown, back can cancel, and the positive text is not red.
		 */
		private boolean showLine = true;
		private boolean positiveRed;
		private boolean cancelable = true;
		private EditText inputView;
		/**
		 * Public; the listener objects made in create are handed the builder itself.
		 */
		public DialogInterface.OnClickListener positiveButtonClickListener;
		public DialogInterface.OnClickListener negativeButtonClickListener;
		/** 中间键（开始/停止），CustomNeutralListener 读取 */
		String neutralButtonText;
		DialogInterface.OnClickListener neutralButtonClickListener;
		boolean neutralIdle = true;
		static View layout;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setTitle(int title) {
			this.title = context.getString(title);
			return this;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		/** 提示文字 */
		public Builder setMessage(int message) {
			this.message = context.getString(message);
			return this;
		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		public Builder setMessageText(String message) {
			return setMessage(message);
		}

		/** 有提示语时显示输入框 */
		public Builder setHint(String hint) {
			this.hint = hint;
			return this;
		}

		/** 输入框，预先填好文字 */
		public Builder setEditText(String text) {
			// An empty hint still counts as set, so the message becomes editable text instead of a
			// read-only note.
			this.message = text;
			this.hint = "";
			return this;
		}

		/** 确定键用红色（删除等操作） */
		public Builder setPositiveRed(boolean red) {
			this.positiveRed = red;
			return this;
		}

		public Builder setCancelable(boolean cancelable) {
			this.cancelable = cancelable;
			return this;
		}

		public Builder setContentView(View v) {
			this.contentView = v;
			return this;
		}

		public Builder setMyViewTitle(String title) {
			return setTitle(title);
		}

		public Builder setView(View v) {
			return setContentView(v);
		}

		public Builder setWheelView(View v) {
			return setContentView(v);
		}

		public Builder isShowLine(boolean showLine) {
			return setShowLine(showLine);
		}

		public Builder setShowLine(boolean showLine) {
			this.showLine = showLine;
			return this;
		}

		public Builder setPositiveButton(int text, DialogInterface.OnClickListener listener) {
			return setPositiveButton(context.getString(text), listener);
		}

		public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
			this.positiveButtonText = text;
			this.positiveButtonClickListener = listener;
			return this;
		}

		public Builder setNegativeButton(int text, DialogInterface.OnClickListener listener) {
			return setNegativeButton(context.getString(text), listener);
		}

		public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
			this.negativeButtonText = text;
			this.negativeButtonClickListener = listener;
			return this;
		}

		/** 输入框里的文字（create 之后） */
		public String getName() {
			// Empty before create; afterwards, the text of the field in the most recently created
			// dialog, since each create replaces inputView.
			return inputView == null ? "" : inputView.getText().toString();
		}

		public MyDialog create() {
			final MyDialog dialog = new MyDialog(context, R.style.myDialog);
			// Inflated without a parent, so the layout root's own params are ignored and those
			// passed to addContentView apply.
			View layout = LayoutInflater.from(context).inflate(R.layout.garberia_my_dialog, null);
			dialog.addContentView(layout, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

			TextView titleView = (TextView) layout.findViewById(R.id.title);
			dialog.titleView = titleView;
			if (title != null) {
				titleView.setText(title);
			} else {
				titleView.setVisibility(View.GONE);
			}
			// 提示文字显示在 message 里；有 hint 时 message 可编辑
			inputView = (EditText) layout.findViewById(R.id.message);
			// Three cases for the message field. A hint makes it an editable input pre-filled with
			// message; a message alone makes it a read-only label with no background; with
			// neither, it is hidden.
			if (hint != null) {
				inputView.setHint(hint);
				if (message != null) {
					inputView.setText(message);
				}
				// Posted to the field's queue, so it runs only after create has returned.
				inputView.post(new ToggleKeyboardTask(this, inputView, true));
			} else if (message != null) {
				inputView.setText(message);
				inputView.setEnabled(false);
				inputView.setBackground(null);
			} else {
				inputView.setVisibility(View.GONE);
			}
			if (contentView != null) {
				LinearLayout panel = (LinearLayout) layout.findViewById(R.id.topPanel);
				// Clears what topPanel holds in the layout before adding the caller's view at full
				// width.
				panel.removeAllViews();
				panel.addView(contentView, new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			}
			if (!showLine) {
				layout.findViewById(R.id.showline).setVisibility(View.GONE);
			}
			Button positive = (Button) layout.findViewById(R.id.positiveButton);
			if (positiveButtonText != null) {
				positive.setText(positiveButtonText);
				if (positiveRed) {
					positive.setTextColor(Color.RED);
				}
				// With no listener, the button is still shown but a click does nothing.
				if (positiveButtonClickListener != null) {
					positive.setOnClickListener(new MyPositiveListener(this, dialog));
				}
			} else {
				positive.setVisibility(View.GONE);
			}
			Button negative = (Button) layout.findViewById(R.id.negativeButton);
			if (negativeButtonText != null) {
				negative.setText(negativeButtonText);
				if (negativeButtonClickListener != null) {
					negative.setOnClickListener(new MyNegativeListener(this, dialog));
				}
			} else {
				negative.setVisibility(View.GONE);
			}
			dialog.setContentView(layout);
			// Back closes the dialog only when cancelable; a touch outside never does.
			dialog.setCancelable(cancelable);
			dialog.setCanceledOnTouchOutside(false);
			return dialog;
		}

		public MyDialog show() {
			MyDialog dialog = create();
			dialog.show();
			return dialog;
		}
	}
}
