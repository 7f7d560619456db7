/*
 * Takes results from worker code as Messages on the thread whose Looper the Handler was bound to
 * when constructed, and writes them into SnoreDataAct fields and views. msg.what picks the target
 * and msg.obj carries the value. Series messages replace a list reference on the activity and
 * trigger a redraw. Numeric and text messages update TextViews, and several of these apply only
 * while the activity's running flag is true.
 */
package com.garberia.testsnore;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

class SnoreDataHandler extends Handler {

    final SnoreDataAct activity;

    SnoreDataHandler(SnoreDataAct activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // Codes with no case, such as 3 or 14, match nothing and are dropped; codes 1 and 2 both
        // replace tempSeriesB.
        switch (msg.what) {
            case 0:
                // Stores the sender's list reference as is. The cast throws ClassCastException
                // only if obj is not an ArrayList, because element types are erased and not
                // checked here.
                this.activity.tempSeriesA = (ArrayList<Float>) msg.obj;
                this.activity.drawTempChart();
                break;
            case 1:
                this.activity.tempSeriesB = (ArrayList<Float>) msg.obj;
                this.activity.drawTempChart();
                break;
            case 2:
                this.activity.tempSeriesB = (ArrayList<Float>) msg.obj;
                this.activity.drawTempChart();
                break;
            case 10:
                this.activity.breathSeriesA = (ArrayList<Float>) msg.obj;
                // The series field is updated either way, but drawing happens only while running
                // is true, which surfaceDestroyed clears.
                if (this.activity.running) {
                    // Locks on the list object itself, so a sender that also synchronizes on that
                    // list cannot change it during the draw.
                    synchronized (msg.obj) {
                        this.activity.drawWaveform(this.activity.breathCanvas, this.activity.breathSeriesA, this.activity.breathSeriesB, this.activity.breathSurfaceView, this.activity.breathHolder, 1);
                    }
                }
                break;
            case 11:
                // values containing "n" (e.g. NaN) are skipped
                if (!msg.obj.toString().contains("n")) {
                    // Rounds half up, for example "15.5" gives 16 and "15.4" gives 15. "Infinity"
                    // is also skipped by the "n" check. Any other unparsable text throws
                    // NumberFormatException here.
                    int i = Math.round(Float.parseFloat(msg.obj.toString()));
                    this.activity.dynamicBreathingText.setText(i + " 次");
                }
                break;
            case 12:
                if (!msg.obj.toString().contains("n")) {
                    int i = Math.round(Float.parseFloat(msg.obj.toString()));
                    this.activity.dynamicHrText.setText(i + " 分");
                }
                break;
            // Codes 13, 15, 16 and 17 drop their text while running is false, unlike codes 11 and
            // 12, which always update.
            case 13:
                if (this.activity.running) {
                    this.activity.testTimeText.setText(msg.obj.toString());
                }
                break;
            case 15:
                if (this.activity.running) {
                    // The unit text is looked up through the activity's context with a StringRes
                    // id and appended after the value.
                    this.activity.dynamicHzText.setText(msg.obj.toString() + this.activity.context.getResources().getString(SnoreResources.StringRes.snore_his_breathing_util1));
                }
                break;
            case 16:
                if (this.activity.running) {
                    this.activity.mainActText.setText(msg.obj.toString());
                }
                break;
            case 17:
                if (this.activity.running) {
                    this.activity.mainActTrueText.setText(msg.obj.toString());
                }
                break;
        }
    }
}
