/*
 * Builds a themed custom dialog from an inflated layout. A Builder collects the title, message,
 * custom view, button texts and listeners, and create() inflates the layout, hides the parts left
 * unset and wires the click and focus listeners. The inflated view and the message text live in
 * static Builder fields. Every dialog therefore shares the view from the latest create(), and the
 * message getters and setters only work after create() has run. The static create() helper follows
 * that order for the common title-plus-two-buttons case.
 */
package com.garberia.bologicalradar.util.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.bologicalradar.AppResourceIds.LayoutIds;
import com.garberia.bologicalradar.AppResourceIds.StyleIds;
import com.garberia.bologicalradar.AppResourceIds.ViewIds;

public class MyDialog extends Dialog {

	public MyDialog(Context context) {
		super(context);
	}

	public MyDialog(Context context, int theme) {
		super(context, theme);
	}

	public void setDialogMessage(String message) {
		Builder.showMessage(message);
	}

	public void getDialogMessage() {
		Builder.getMessage();
	}

	public void setDialogTitle(String title) {
	}

	/**
	 * setMessage runs after builder.create() because it writes into the field of the view that
	 * create() inflates, and dialogView is null before the first create(). A non-null title makes
	 * create() hide the message field, so in that case the message text is set but not shown.
	 */
	public static MyDialog create(Activity activity, String title, String message, String positiveButtonText,
			String negativeButtonText, android.content.DialogInterface.OnClickListener positiveListener,
			android.content.DialogInterface.OnClickListener negativeListener) {
		Builder builder = new Builder(activity);
		builder.setTitle(title);
		builder.setPositiveButton(positiveButtonText, positiveListener);
		builder.setNegativeButton(negativeButtonText, negativeListener);
		MyDialog dialog = builder.create();
		builder.setMessage(message);
		return dialog;

	}

	public static class Builder {
		private Context context;
		private String title;
		private String content;
		private String positiveText;
		private String negativeText;
		/**
		 * This field is static, so one message value is shared by every Builder and dialog.
		 * setMessage, updateMessage, setMessageRes and getMessage all overwrite it.
		 */
		private static String message;
		OnClickListener positiveListener;
		OnClickListener negativeListener;
		/**
		 * This is assigned on each create(). The message methods and MessageFocusListener read it,
		 * and it stays null until the first create().
		 */
		static View dialogView;
		private View customView;
		private TextView lineView;
		private Boolean showLine;

		public Builder(Context context) {
			this.context = context;
		}

		public static void showMessage(String message) {

		}

		/**
		 * Returns the text currently in the field rather than the stored value, so it picks up
		 * what the user typed and refreshes the static message with it.
		 */
		public static String getMessage() {
			EditText et = (EditText) dialogView.findViewById(ViewIds.message);
			message = et.getText().toString();
			return message;
		}

		/**
		 * Requires create() to have run, since it writes straight into the inflated field; called
		 * earlier, dialogView is null.
		 */
		public Builder setMessage(String message) {
			this.message = message;
			EditText et = (EditText) dialogView.findViewById(ViewIds.message);
			et.setText(message);
			return this;
		}

		public void updateMessage(String message) {
			this.message = message;
			EditText et = (EditText) dialogView.findViewById(ViewIds.message);
			et.setText(message);
		}

		/**
		 * The field is given the resource id directly, while the static message stores the same
		 * text resolved through the context.
		 */
		public Builder setMessageRes(int resId) {
			this.message = (String) this.context.getText(resId);
			EditText et = (EditText) dialogView.findViewById(ViewIds.message);
			et.setText(resId);
			return this;
		}

		public Builder setTitleRes(int resId) {
			this.title = (String) this.context.getText(resId);
			return this;
		}

		public Builder setContent(String content) {
			this.content = content;
			return this;
		}

		public Builder setContentRes(int resId) {
			this.content = (String) this.context.getText(resId);
			return this;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setCustomView(View view) {
			this.customView = view;
			return this;
		}

		public Builder setShowLine(Boolean showLine) {
			this.showLine = showLine;
			return this;
		}

		/**
		 * The int overloads resolve the string resource when called, so the text is fixed before
		 * create() runs. A null listener still shows the button, but without a click handler.
		 */
		public Builder setPositiveButton(int positiveButtonText,
				OnClickListener listener) {
			this.positiveText = (String) context.getText(positiveButtonText);
			this.positiveListener = listener;
			return this;
		}

		public Builder setPositiveButton(String positiveButtonText,
				OnClickListener listener) {
			this.positiveText = positiveButtonText;
			this.positiveListener = listener;
			return this;
		}

		public Builder setNegativeButton(int negativeButtonText,
				OnClickListener listener) {
			this.negativeText = (String) context.getText(negativeButtonText);
			this.negativeListener = listener;
			return this;
		}

		public Builder setNegativeButton(String negativeButtonText,
				OnClickListener listener) {
			this.negativeText = negativeButtonText;
			this.negativeListener = listener;
			return this;
		}

		/**
		 * Each call inflates a new view and builds a new dialog, replacing the static dialogView.
		 * After that, message methods called for earlier dialogs reach the newest view. The
		 * suppression covers the FILL_PARENT constants.
		 */
		@SuppressWarnings("deprecation")
		public MyDialog create() {
			LayoutInflater inflater = LayoutInflater.from(context);
			MyDialog dialog = new MyDialog(context, StyleIds.myDialog);
			// The layout is inflated with no parent, so its size is given explicitly to
			// addContentView.
			dialogView = inflater.inflate(LayoutIds.garberia_my_dialog, null);
			dialog.addContentView(dialogView, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			// A title and the message field exclude each other. A non-null title is shown and the
			// field hidden; otherwise the title row is hidden and the field stays visible for
			// input.
			if (title != null) {
				((TextView) dialogView.findViewById(ViewIds.title))
						.setText(title);
				EditText editText = (EditText) dialogView
						.findViewById(ViewIds.message);
				editText.setVisibility(View.GONE);
			} else {
				dialogView.findViewById(ViewIds.title).setVisibility(
						View.GONE);
			}
			EditText et = (EditText) dialogView.findViewById(ViewIds.message);
			// The listener is attached even when the field is hidden; it only acts once the field
			// gains focus.
			et.setOnFocusChangeListener(new MessageFocusListener(this, dialog));

			// With a custom view the top panel is hidden and the custom view is shown after it.
			// The line stays visible unless setShowLine(false) was called.
			if (customView != null) {
				dialogView.findViewById(ViewIds.topPanel).setVisibility(
						View.GONE);

				lineView = (TextView) dialogView
						.findViewById(ViewIds.showline);
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
				// Inserts the custom view at the top panel's index plus one in the panel's parent,
				// so it takes the hidden panel's place. For example, with topPanel at index 0 the
				// custom view goes to index 1.
				View topPanel = dialogView.findViewById(ViewIds.topPanel);
				ViewGroup panelParent = (ViewGroup) topPanel.getParent();
				panelParent.addView(customView, panelParent.indexOfChild(topPanel) + 1, layoutParams);

				if (showLine != null && !showLine)
					lineView.setVisibility(View.GONE);
			}

			// Null text hides the button. Text without a listener shows the button but sets no
			// click handler on it.
			if (positiveText != null) {
				((Button) dialogView.findViewById(ViewIds.positiveButton))
						.setText(positiveText);
				if (positiveListener != null) {
					((Button) dialogView.findViewById(ViewIds.positiveButton))
							.setOnClickListener(new PositiveClickListener(this,
									dialog));
				}
			} else {
				dialogView.findViewById(ViewIds.positiveButton)
						.setVisibility(View.GONE);
			}
			if (negativeText != null) {
				((Button) dialogView.findViewById(ViewIds.negativeButton))
						.setText(negativeText);
				if (negativeListener != null) {
					((Button) dialogView.findViewById(ViewIds.negativeButton))
							.setOnClickListener(new NegativeClickListener(this,
									dialog));
				}
			} else {
				dialogView.findViewById(ViewIds.negativeButton)
						.setVisibility(View.GONE);
			}

			dialog.setContentView(dialogView);
			// Touches outside the window leave the dialog open; the Back key is not affected by
			// this call.
			dialog.setCanceledOnTouchOutside(false);
			return dialog;
		}

		/**
		 * Builds and shows a fresh dialog on every call, so one builder can produce several
		 * dialogs.
		 */
		public MyDialog show() {
			MyDialog dialog = create();
			dialog.show();
			return dialog;
		}
	}
}
