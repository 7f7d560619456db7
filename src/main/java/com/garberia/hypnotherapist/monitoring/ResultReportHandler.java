/*
 * Drives the report screen of MonitorResultReportActivity from message codes for loading results,
 * chart toggling, reloads, date selection and deletion. Most codes end in the activity's loadData,
 * showDataOnView and toggleChartView calls. The activity's sleepId, dateIndex, dateCount and
 * dateItems are shared state that code 4 shrinks together.
 */
package com.garberia.hypnotherapist.monitoring;

import android.os.Handler;
import android.os.Message;

/** Handler for MonitorResultReportActivity — dispatches loading and view-toggle messages. */
class ResultReportHandler extends Handler {
    final MonitorResultReportActivity activity;

    ResultReportHandler(MonitorResultReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Code 2029 marks a load as requested, clears noData, then loads and redraws without
            // refreshing the date list.
            case 2029:
                activity.loadRequested = true;
                activity.noData = false;
                activity.loadData();
                activity.showDataOnView();
                activity.toggleChartView();
                break;

            case 5:
                activity.syncDataWithNewHandler();
                break;

            case 2:
                // Code 2 flips the histogram flag, and toggleChartView then redraws using the new
                // value.
                activity.showHistogram = !activity.showHistogram;
                activity.toggleChartView();
                break;

            case 3:
                // Code 3 reloads data and the date list from scratch, showing the loading state
                // first.
                activity.loadRequested = false;
                activity.showLoading();
                activity.loadData();
                activity.loadDateList();
                activity.showDataOnView();
                activity.toggleChartView();
                break;

            case 1:
                activity.loadRequested = false;
                // Guards the dateItems lookup. With no dates, or an index outside 0..dateCount-1,
                // the message is dropped before any loading state appears.
                if (activity.dateCount <= 0 || activity.dateIndex < 0
                        || activity.dateIndex > activity.dateCount - 1) {
                    break;
                }
                activity.showLoading();
                MonitorResultReportActivity.ReportItem sel =
                        activity.dateItems.get(activity.dateIndex);
                activity.sleepId = sel.sleepId;
                activity.loadData();
                activity.showDataOnView();
                activity.toggleChartView();
                break;

            case 4:
                // The DAO call uses the current sleepId and member id before any list state
                // changes, so it acts on the report being shown.
                activity.mendaleSleepAllDao.updateDetailSleepId(
                        activity.sleepId, activity.config.getMemberId());
                // dateCount drops before the empty check, so deleting the only entry (1 to 0)
                // clears sleepId and shows the no-data view.
                activity.dateCount--;
                activity.loadRequested = false;
                if (activity.dateCount <= 0) {
                    activity.sleepId = null;
                    activity.showNoData();
                } else {
                    // Example: with 3 items and dateIndex 2, removal leaves 2 items, dateIndex
                    // becomes 1 and that entry's report is loaded.
                    activity.dateItems.remove(activity.dateIndex);
                    // Selection moves to the previous entry; removing the oldest (index 0) moves
                    // it to the next one, now at index 0.
                    if (activity.dateIndex > 0) {
                        activity.dateIndex--;
                    }
                    // Re-checks the range before reading dateItems; only then is the neighbour's
                    // sleepId taken and its data loaded.
                    if (activity.dateIndex >= 0
                            && activity.dateIndex <= activity.dateCount - 1) {
                        activity.showLoading();
                        MonitorResultReportActivity.ReportItem nextItem =
                                activity.dateItems.get(activity.dateIndex);
                        activity.sleepId = nextItem.sleepId;
                        activity.loadData();
                        activity.showDataOnView();
                        activity.toggleChartView();
                    }
                }
                // syncData runs after every deletion, whether or not any entries remain.
                activity.syncData();
                break;

            case 2025:
                activity.loadRequested = false;
                activity.noData = false;
                // Code 2025 with a sleepId already selected refreshes only the date list and date,
                // keeping the current report. Without a sleepId it loads data and fully redraws.
                if (activity.sleepId != null) {
                    activity.loadDateList();
                    activity.showDate();
                } else {
                    activity.loadData();
                    activity.loadDateList();
                    activity.showDataOnView();
                    activity.toggleChartView();
                }
                break;

            case 2031:
                // Code 2031 clears noData and shows the failure view without loading anything.
                activity.noData = false;
                activity.showLoadFailure();
                break;
        }
    }
}
