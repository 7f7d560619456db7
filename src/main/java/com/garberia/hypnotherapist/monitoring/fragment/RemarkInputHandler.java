/*
 * Carries out RemarkEditFragment's input actions by message code. Code 1 shows the keyboard after
 * a delay and 3 hides it. Code 2 saves the trimmed text as a new remark and reports 6, and 4
 * overwrites the remark at remarkIndex and reports 8. Results go to the owner's resultHandler.
 */
package com.garberia.hypnotherapist.monitoring.fragment;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;

import com.garberia.hypnotherapist.util.data.AppPreferences;

class RemarkInputHandler extends Handler {
    final RemarkEditFragment owner;

    RemarkInputHandler(RemarkEditFragment fragment) {
        owner = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Posts ShowKeyboardTask on this handler's queue to run 600 ms from now instead of
                // at once.
                postDelayed(new ShowKeyboardTask(this), 600);
                break;
            case 2:
                // The text is trimmed before saving, so " calm " is stored as "calm".
                String text = owner.editText.getText().toString().trim();
                AppPreferences.addSleepRemark(owner.getActivity(), text);
                owner.resultHandler.sendEmptyMessage(6);
                break;
            case 3:
                InputMethodManager service = (InputMethodManager) owner.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Uses the edit field's window token to close the keyboard that is open for that
                // window.
                service.hideSoftInputFromWindow(owner.editText.getWindowToken(), 0);
                break;
            case 4:
                String editedText = owner.editText.getText().toString().trim();
                // remarkIndex selects which saved remark is replaced.
                AppPreferences.setSleepRemark(owner.getActivity(), editedText, owner.remarkIndex);
                owner.resultHandler.sendEmptyMessage(8);
                break;
        }
    }
}
