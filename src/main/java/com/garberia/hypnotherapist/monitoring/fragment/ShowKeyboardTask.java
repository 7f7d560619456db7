/*
 * Focuses RemarkEditFragment's edit field and asks the input method service to show the soft
 * keyboard for it. RemarkInputHandler posts this task after a delay.
 */
package com.garberia.hypnotherapist.monitoring.fragment;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardTask implements Runnable {
    final RemarkInputHandler handler;

    ShowKeyboardTask(RemarkInputHandler remarkInputHandler) {
        handler = remarkInputHandler;
    }

    @Override
    public void run() {
        // The field takes focus first, because showSoftInput opens the keyboard for the focused
        // view.
        handler.owner.editText.requestFocus();
        InputMethodManager service = (InputMethodManager) handler.owner.editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        service.showSoftInput(handler.owner.editText, 0);
    }
}
