/*
 * Sends the edit field's current length to the owner's resultHandler as message 5 after every
 * change, with the count boxed in obj. The before and after callbacks do nothing.
 */
package com.garberia.hypnotherapist.monitoring.fragment;

import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;

class RemarkTextWatcher implements TextWatcher {
    final RemarkEditFragment owner;

    RemarkTextWatcher(RemarkEditFragment fragment) {
        owner = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This is the length of the whole untrimmed text, not of the changed span.
        int curCount = s.length();
        Message msg = Message.obtain();
        msg.what = 5;
        msg.obj = Integer.valueOf(curCount);
        owner.resultHandler.sendMessage(msg);
    }
}
