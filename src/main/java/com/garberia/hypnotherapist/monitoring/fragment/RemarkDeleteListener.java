/*
 * Deletes one remark when its row's delete icon is tapped. It reads the text, drops it from the
 * selection and removes the row's flag and entry by index, then saves the shortened list. When
 * nothing is left it leaves edit mode and tells the parent with message 1; otherwise it redraws
 * the list.
 */
package com.garberia.hypnotherapist.monitoring.fragment;

import android.view.View;

import com.garberia.hypnotherapist.util.data.AppPreferences;

class RemarkDeleteListener implements View.OnClickListener {
    final RemarkFragment.RemarkAdapter adapter;
    private final int position;

    RemarkDeleteListener(RemarkFragment.RemarkAdapter remarkAdapter, int pos) {
        adapter = remarkAdapter;
        position = pos;
    }

    @Override
    public void onClick(View v) {
        // Read the text before removing anything, since removing from remarks shifts every later
        // entry down one place.
        final String str = adapter.fragment.remarks.get(position);
        adapter.fragment.selectedRemarks.remove(str);
        // With an int argument this calls ArrayList.remove(int), so it removes the flag at this
        // index rather than a matching Boolean value.
        adapter.fragment.selectedFlags.remove(position);
        adapter.fragment.remarks.remove(position);
        // Delete icons are shown only in mode 1, where the add row has already been taken off, so
        // the saved list holds real remarks only.
        AppPreferences.setSleepRemarks(adapter.fragment.getActivity(), adapter.fragment.remarks);
        if (adapter.fragment.remarks.size() == 0) {
            adapter.fragment.exitEditMode();
            adapter.fragment.parentHandler.sendEmptyMessage(1);
            return;
        }
        // Redrawing binds new listeners to every row, so rows after the deleted one get their new,
        // lower index.
        adapter.fragment.adapter.notifyDataSetChanged();
    }
}
