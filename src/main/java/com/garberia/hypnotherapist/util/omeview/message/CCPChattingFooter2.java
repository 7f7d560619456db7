/*
 * Chat input footer that inflates a layout with a text field, send button and mode button into
 * itself and reports user actions to a ChattingFooterListener. A TextWatcherWrapper installed
 * through addTextWatcher forwards edits to the caller's watcher and sets donotEnableEnterKey while
 * the text has a non-blank character. The send click sends only while that flag is set, and
 * clearing the text afterwards resets it through the same watcher. Touches on the text field and
 * IME send actions drive keyboard hiding and listener callbacks, while ChattingState holds draft
 * text, a mention name and an insert position for the caller. release detaches the listeners and
 * drops the text field.
 */
package com.garberia.hypnotherapist.util.omeview.message;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;

import java.io.File;

public class CCPChattingFooter2 extends LinearLayout {
	
	/**
	 * Callbacks from the footer; this class invokes only onTextSend, onKeyboardShown, onPanelShown
	 * and onStateChanged.
	 */
	public interface ChattingFooterListener {
		/**
		 * 发送栏状态改变监听类
		 */
		void onStateChanged();

		/**
		 * 发送文本
		 */
		void onTextSend(CharSequence text);

		/**
		 * 发送条目
		 */
		void onSendItem(int type, String text);

		/**
		 * 文本输入监听类
		 */
		void onTextInput(CharSequence input);

		/**
		 * 切换输入模式
		 */
		void onModeToggle();

		/**
		 * 完全清空文本
		 */
		void onTextCleared();

		/**
		 * 语音开始
		 */
		void onVoiceStart();

		/**
		 * 语音结束
		 */
		void onVoiceEnd();

		/**
		 * 语音取消
		 */
		void onVoiceCancel();

		/**
		 * 面板显示
		 */
		void onPanelShown();

		/**
		 * 键盘显示
		 */
		void onKeyboardShown();

		/**
		 * 键盘消失
		 */
		void onKeyboardHidden();
	}

	/**
	 * Stored by setOnChattingPanelClickListener and cleared by release.
	 */
	public interface ChattingPanelClickListener {
		/**
		 * 表情被点击的监听类
		 */
		void onEmotionClick();

		/**
		 * 相册点击的监听类
		 */
		void onGalleryClick();

		/**
		 * 相机点击的监听类
		 */
		void onCameraClick();

		/**
		 * 文件点击的监听类
		 */
		void onFileClick();

		/**
		 * 额外的按钮被点击监听类
		 */
		void onExtraClick();
	}
	private ImageButton modeButton;

	private TextWatcherWrapper textWatcher;
	private View rootView;


	/**
	 * 文本框content
	 */
	public EditText editText;
	/**
	 * Set by the watcher wrapper to true while the text field holds at least one non-blank
	 * character; gates sending and showing the send button.
	 */
	boolean donotEnableEnterKey;
	Button sendButton;
	private View textPanel;
	private View extraPanel;
	private InputMethodManager inputMethodManager;
	/** 键盘 是否显示 */
	private boolean keyboardShown;
	/** 是否显示相册，等面板 */
	private boolean panelShown;
	/**
	 * True only during the setText call inside setTextAndCursor, so watchers can tell programmatic
	 * text from typing through isUpdatingText.
	 */
	private boolean updatingText = false;

	private static final String TAG = "CCPChattingFooter2";

	private ChattingState chattingState;

	private ChattingPanelClickListener panelClickListener;

	public static final int TYPE_TEXT = 1;

	public CCPChattingFooter2(Context context) {
		this(context, null);
	}

	public CCPChattingFooter2(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CCPChattingFooter2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
		inputMethodManager = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);

		initView(context);
	}

	private void initView(Context context) {
		long startTime = System.currentTimeMillis();
		// With this as root the layout is attached to the footer and the footer itself is
		// returned, so rootView, and with it textPanel, is this view.
		rootView = inflate(context, R.layout.ccp_chatting_footer2, this);
		// The footer's own text input and send button are its text panel; it has no extra panel.
		textPanel = rootView;
		editText = (EditText) findViewById(R.id.chatting_content_et);
		sendButton = (Button) findViewById(R.id.chatting_send_btn);
		modeButton = (ImageButton) findViewById(R.id.chatting_mode_btn);
		chattingState = new ChattingState();
		// donotEnableEnterKey is still false here, so this leaves the send button as the layout
		// defines it.
		updateSendButton(false);
		Log.e(TAG, "send edittext ime option " + editText.getImeOptions());

		// init EditText listener
		editText.setOnEditorActionListener(editorActionListener);
		editText.setOnTouchListener(touchListener);
		sendButton.setOnClickListener(sendClickListener);

		Log.i(TAG, "init time:" + (System.currentTimeMillis() - startTime));
	}
	/**
	 * On finger down, hides the keyboard if a panel is shown and reports onKeyboardShown in that
	 * case, or when the keyboard is not yet marked shown. Returns false so the text field still
	 * handles the touch for focus and cursor.
	 */
	private final View.OnTouchListener touchListener = new View.OnTouchListener() {
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					if (panelShown) {
						hideKeyboard();
						if (footerListener != null) {
							footerListener.onKeyboardShown();
						}
					} else if (!keyboardShown && footerListener != null) {
						footerListener.onKeyboardShown();
					}
					break;
			}
			return false;
		}
	};
	/**
	 * Sends only when the text has a non-blank character; clearText then empties the field, which
	 * resets the flag through the watcher.
	 */
	private final View.OnClickListener sendClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View arg0) {
			if (footerListener == null || editText == null) {
				return;
			}

			if (donotEnableEnterKey) {
				footerListener.onTextSend(getLastText());
				clearText();
			}
		}
	};


	long lastClickTime = 0;

	/**
	 * 隐藏软件盘
	 *
	 * */
	private void hideKeyboard() {
		this.hideSoftInput(this);
		// Records the hidden state that touchListener checks on the next touch.
		setKeyBordShow(false);
	}
	/**
	 * 隐藏键盘
	 *
	 */
	public void hideSoftInput(View view) {
		try {

			// Uses the view's window token; any exception is printed and swallowed, leaving the
			// keyboard as it was.
			Context context = view.getContext();

			InputMethodManager inputMethodManager = (InputMethodManager) context
					.getSystemService(Context.INPUT_METHOD_SERVICE);

			if (inputMethodManager != null) {
				inputMethodManager.hideSoftInputFromWindow(
						view.getApplicationWindowToken(), 0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private final TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {

		@Override
		public boolean onEditorAction(TextView textView, int actionId,
				KeyEvent event) {

			// The IME send action only hides the keyboard and consumes the event; it does not send
			// the text. Other actions return false for default handling.
			if (actionId == EditorInfo.IME_ACTION_SEND) {
				hideKeyboard();
				return true;
			}

			return false;
		}
	};
	private void updateSendButton(boolean flag) {
		// The condition reduces to: a button exists, the flag is set and the button is not yet
		// visible; only then is it shown and its parent relaid out.
		if (sendButton != null
				&& (donotEnableEnterKey
						&& (!donotEnableEnterKey || sendButton
								.getVisibility() != View.VISIBLE))) {
			if (donotEnableEnterKey) {
				sendButton.setVisibility(View.VISIBLE);
			} else {
				sendButton.setVisibility(View.GONE);
			}
			Log.d(TAG, "mDonotEnableEnterkey " + donotEnableEnterKey);
			sendButton.getParent().requestLayout();
		}
	}

	private void setEditFocus(boolean hasFocus) {
		if (hasFocus) {
			editText.requestFocus();
		} else {
			editText.clearFocus();
		}
	}

	public final void clearText() {
		if (editText != null) {
			editText.setText("");
		}
	}

	public final String getLastText() {
		if (editText == null) {
			return "";
		}
		return editText.getText().toString();
	}

	ChattingFooterListener footerListener;

	private void setKeyBordShow(boolean bol) {
		keyboardShown = bol;
		if (!keyboardShown) {
			Log.d(TAG, "set Show KeyBord " + keyboardShown);
			keyboardShown = bol;
		}
	}

	public boolean isUpdatingText() {
		return updatingText;
	}

	/**
	 * For an Activity context, fills {width, height} in pixels from the default display.
	 */
	private int[] getDisplayScreenMetrics() {
		int[] returnValue = new int[2];
		if (getContext() instanceof Activity) {
			DisplayMetrics dm = new DisplayMetrics();
			((Activity) getContext()).getWindowManager().getDefaultDisplay()
					.getMetrics(dm);
			returnValue[0] = dm.widthPixels;
			returnValue[1] = dm.heightPixels;
		} else {
			WindowManager wm = (WindowManager) getContext().getSystemService(
					Context.WINDOW_SERVICE);
			Display display = wm.getDefaultDisplay();
			returnValue[0] = display.getWidth();
			returnValue[1] = display.getHeight();
			returnValue = null;
		}
		return returnValue;
	}

	/**
	 * Notifies onPanelShown, hides any extra panel and makes textPanel visible; since textPanel is
	 * this view, that makes the footer visible.
	 */
	public void showTextPanel() {
		if (footerListener != null) {
			footerListener.onPanelShown();
		}
		if (extraPanel != null) {
			extraPanel.setVisibility(View.GONE);
		}
		textPanel.setVisibility(View.VISIBLE);
	}

	@TargetApi(11)
	public final void setOnEditTextDragListener(View.OnDragListener listener) {
		editText.setOnDragListener(listener);
	}

	public final void setOnChattingFooterLinstener(
			ChattingFooterListener listener) {
		footerListener = listener;
	}

	public final void setOnChattingPanelClickListener(
			ChattingPanelClickListener listener) {
		panelClickListener = listener;
	}

	/**
	 * Each call adds a new wrapper to the field, and only the latest is kept in textWatcher. The
	 * send flag is updated only through these wrappers, so without a call here sending never
	 * fires.
	 */
	public final void addTextWatcher(TextWatcher watcher) {
		textWatcher = new TextWatcherWrapper(watcher);
		editText.addTextChangedListener(textWatcher);
	}

	private class TextWatcherWrapper implements TextWatcher {
		private TextWatcher delegate;

		public TextWatcherWrapper(TextWatcher textWatcher) {
			delegate = textWatcher;
		}

		public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
				int arg3) {
			delegate.beforeTextChanged(arg0, arg1, arg2, arg3);

		}

		public void onTextChanged(CharSequence arg0, int arg1, int arg2,
				int arg3) {
			delegate.onTextChanged(arg0, arg1, arg2, arg3);

		}

		/**
		 * Runs the delegate first, then sets the flag from the trimmed text: "ab" sets it, while "
		 * " (length 2, trimmed 0) and "" clear it.
		 */
		public void afterTextChanged(Editable arg0) {
			delegate.afterTextChanged(arg0);
			if(arg0.length() > 0){
				if(arg0.toString().trim().length()>0){
					donotEnableEnterKey = true;
					updateSendButton(true);
				} else{
					donotEnableEnterKey = false;
					updateSendButton(false);
				}
			}
			else{
				donotEnableEnterKey = false;
				updateSendButton(false);
			}
		}
	}

	public final void clearEditText() {
		editText.setText(null);
	}

	public final void setEditText(CharSequence charSequence) {
		editText.setText(charSequence);
	}


	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		
		super.onLayout(changed, l, t, r, b);
		
	}

	/**
	 * 获取可用sdcard空间大小，单位是M
	 */
	@SuppressWarnings("deprecation")
	public long getAvailaleSize() {
		// Available bytes divided down to whole megabytes with truncation: 1000 blocks of 4096
		// bytes are 4,096,000 bytes, about 3.9 MB, returned as 3.
		File path = Environment.getExternalStorageDirectory(); // 取得sdcard文件路径
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize(); // 获取块的大小
		long availableBlocks = stat.getAvailableBlocks(); // 可用的块数量

		return availableBlocks * blockSize / 1024 / 1024; // unit in M
	}


	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {

		super.onSizeChanged(w, h, oldw, oldh);
	}

	/**
	 * After this editText is null: getLastText returns "" and clearText does nothing, but methods
	 * that use the field directly must not be called.
	 */
	public void release() {
		if (editText != null) {
			editText.setOnEditorActionListener(null);
			editText.setOnTouchListener(null);
			editText.removeTextChangedListener(null);
			editText.clearComposingText();
			editText = null;
		}
		sendButton.setOnClickListener(null);
		modeButton.setOnClickListener(null);
		modeButton = null;
		footerListener = null;
		panelClickListener = null;
		textWatcher = null;
	}

	public void setMode(int mode) {
		setModeState(mode, true);
	}

	/**
	 * TYPE_TEXT focuses the field and offers the send button when requireState is set and text
	 * exists; any other mode only makes the footer visible.
	 */
	public final void setModeState(int mode, boolean requireState) {
		switch (mode) {
		case TYPE_TEXT:
			setEditFocus(true);
			if (requireState && editText.length() > 0) {
				updateSendButton(true);
			} else {
				updateSendButton(false);
			}
			break;
		default:
			this.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Requires a listener to have been set through setOnChattingFooterLinstener.
	 */
	public final void notifyStateChanged() {
		footerListener.onStateChanged();
	}

	public int getMode() {
		return 0;
	}

	/**
	 * 判断是否是声音模式
	 */
	public boolean isVoiceMode() {
		return false;
	}

	public void setCancle(boolean flag) {
	}

	public void setLastText(String lastContent) {
		setTextAndCursor(lastContent, -1, true);
	}

	/**
	 * When flag is set and the content is empty, the field is cleared and no cursor is placed.
	 */
	public void setTextAndCursor(String lastContent, int cursorPos, boolean flag) {
		if (flag) {
			if (lastContent == null || lastContent.length() == 0
					|| editText == null) {
				editText.setText("");
				return;
			}
		}

		// updatingText brackets only the setText call, so watchers running inside it see true.
		updatingText = true;
		editText.setText(lastContent);
		updatingText = false;
		// A cursor within 0 to the text length is used as given; any other value, such as the -1
		// from setLastText, puts it at the end.
		if (cursorPos >= 0 && cursorPos <= editText.getText().length()) {
			editText.setSelection(cursorPos);
		} else {
			editText.setSelection(editText.getText().length());
		}

	}

	public int getSelectionStart() {
		return editText.getSelectionStart();
	}

	/**
	 * Returns the character just before the cursor, e.g. 'b' for "abc" with the cursor at 2, or
	 * 'x' when the cursor is at 0.
	 */
	public char getCharAtCursor() {
		int ipos = getSelectionStart() - 1;
		return ipos >= 0 ? getLastText().charAt(ipos) : 'x';
	}

	public static void insertText(EditText editText, String text) {
		if (editText == null || text == null) {
			return;
		}
		int index = editText.getSelectionStart();
		int end = editText.getSelectionEnd();
		// A negative start means no selection, so the text is appended; otherwise it replaces the
		// selected range, with min and max handling a backwards selection, e.g. 5..2 replaces
		// characters 2 to 4.
		if (index < 0) {
			editText.append(text);
		} else {
			Editable content = editText.getText();
			content.replace(Math.min(index, end), Math.max(index, end), text,
					0, text.length());
		}

	}

	public String getAtSomebody() {
		return chattingState.atSomebody;
	}

	public void setAtSomebody(String people) {
		chattingState.atSomebody = people;
	}

	public void setLastContent(String lastContent) {
		chattingState.lastContent = lastContent;
	}

	public String getLastContent() {
		return chattingState.lastContent;
	}

	public int getInsertPos() {
		return chattingState.insertPos;
	}

	public void setInsertPos(int insertPos) {
		chattingState.insertPos = insertPos;
	}

	/**
	 * Plain holder of draft state, read and written through the getters and setters above;
	 * initView makes one instance per footer.
	 */
	public class ChattingState {
		String lastContent;
		String atSomebody;
		int insertPos = 0;
	}
}
