/*
 * Carries out the confirmed deletion of the history row chosen by ItemLongClickListener, using
 * fragment.selectedGroup and selectedChild. It adjusts the static counters on
 * SleepStatisticsActivity, updates the record in sleepDao by its label and removes it from the
 * adapter. It then sends 2026 to the callback handler, which HistoryHandler answers with
 * requestUpdate.
 */
package com.garberia.hypnotherapist.mix2;

import android.content.DialogInterface;

import com.garberia.hypnotherapist.monitoring.SleepStatisticsActivity;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final SleepHistoryFragment fragment;

    DeleteConfirmListener(SleepHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        SleepStatisticsActivity.sleepFlag -= 1;
        // Time and label are both read from the adapter before removeChild is called at the same
        // position.
        String sDate = fragment.historyAdapter.getChildTime(fragment.selectedGroup, fragment.selectedChild);
        fragment.referenceDate = fragment.sleepDao.findSleepRecord(SleepStatisticsActivity.sleepIndex, fragment.config.getMemberId()).getStartDate();
        // The index is moved back only when the deleted record is later than referenceDate, the
        // start of the record at sleepIndex.
        if (fragment.isAfter(sDate, fragment.referenceDate)) {
            SleepStatisticsActivity.sleepIndex -= 1;
        }
        fragment.sleepDao.updateDetailSleepId(fragment.historyAdapter.getChildLabel(fragment.selectedGroup, fragment.selectedChild), fragment.config.getMemberId());
        fragment.historyAdapter.removeChild(fragment.config, fragment.selectedGroup, fragment.selectedChild);
        // 刷新列表
        fragment.config.getCallbackHandler().sendEmptyMessage(2026);
    }
}
