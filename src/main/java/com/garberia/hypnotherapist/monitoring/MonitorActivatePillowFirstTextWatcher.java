/*
 * Keeps MonitorActivatePillow's cardFilled flag in step with the card field on every text change,
 * then asks the activity to recompute its activate button.
 */
package com.garberia.hypnotherapist.monitoring;

import android.text.Editable;
import android.text.TextWatcher;

/** TextWatcher for the MonitorActivatePillow card input field — updates activate button enabled state. */
class MonitorActivatePillowFirstTextWatcher implements TextWatcher {
    final MonitorActivatePillow activity;

    MonitorActivatePillowFirstTextWatcher(MonitorActivatePillow activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any non-empty text counts as filled, whitespace included, and clearing the field to
        // length 0 sets the flag false. The button update runs in both cases.
        if (s.length() > 0) {
            activity.cardFilled = true;
        } else {
            activity.cardFilled = false;
        }
        activity.updateActivateButton();
    }

    @Override
    public void afterTextChanged(Editable s) { }
}
