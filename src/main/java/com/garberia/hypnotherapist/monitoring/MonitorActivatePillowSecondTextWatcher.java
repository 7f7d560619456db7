/*
 * Keeps MonitorActivatePillow's passwordFilled flag matched to the password field on every text
 * change, then has the activity recompute its activate button.
 */
package com.garberia.hypnotherapist.monitoring;

import android.text.Editable;
import android.text.TextWatcher;

/** TextWatcher for the MonitorActivatePillow password input field — updates activate button enabled state. */
class MonitorActivatePillowSecondTextWatcher implements TextWatcher {
    final MonitorActivatePillow activity;

    MonitorActivatePillowSecondTextWatcher(MonitorActivatePillow activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any non-empty text, even a single space, counts as filled, and an emptied field sets the
        // flag false. The button update runs either way.
        if (s.length() > 0) {
            activity.passwordFilled = true;
        } else {
            activity.passwordFilled = false;
        }
        activity.updateActivateButton();
    }

    @Override
    public void afterTextChanged(Editable s) { }
}
