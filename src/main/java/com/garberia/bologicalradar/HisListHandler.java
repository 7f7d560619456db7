/*
 * Applies UI updates posted as messages to the history replay screen, dispatched on msg.what.
 * Codes 0 and 1 carry point lists, and code 10 carries breath points. Code 6 carries a seek
 * position. Codes 7, 8, 9, 13, 16 and 17 update the pause button or text fields. Every branch
 * first checks running, which HisSurfaceCallback2 clears when the surface is destroyed, so no
 * drawing or text update happens after that. Unknown codes are ignored.
 */
package com.garberia.bologicalradar;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

class HisListHandler extends Handler {

	HisListShowView historyView = null;

	HisListHandler(HisListShowView historyView) {
		this.historyView = historyView;
	}

	@SuppressWarnings("unchecked")
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		int i = 0;
		switch (msg.what) {
		case 0:
			if (this.historyView.running) {
				// The cast is unchecked, so msg.obj must be an ArrayList of Float, or the failure
				// shows up only when drawCharts reads it.
				this.historyView.tempPoints = ((ArrayList<Float>) msg.obj);
				// Codes 0 and 1 each replace only their own list, then redraw with the latest of
				// both, so the two series on the wave surface can arrive separately.
				this.historyView.drawCharts(this.historyView.waveCanvas,
						this.historyView.tempPoints, this.historyView.tempPointsAux,
						this.historyView.waveSurface, this.historyView.waveHolder,
						0);
			}
			break;
		case 1:
			if (this.historyView.running) {
				this.historyView.tempPointsAux = ((ArrayList<Float>) msg.obj);
				this.historyView.drawCharts(this.historyView.waveCanvas,
						this.historyView.tempPoints, this.historyView.tempPointsAux,
						this.historyView.waveSurface, this.historyView.waveHolder,
						0);
			}
			break;
		case 6:
			if (this.historyView.running) {
				// msg.obj must be an Integer here, or the cast throws ClassCastException.
				i = Integer.valueOf((Integer) msg.obj);
				this.historyView.seekBar.setProgress(i);
			}

			break;
		case 7:
			if (this.historyView.running)
				this.historyView.pauseButton.setEnabled(false);
			break;
		case 8:
			if (this.historyView.running)
				this.historyView.breathRateView
						.setText(msg.obj.toString()
								+ "  "
								+ this.historyView.getResources().getString(
										AppResourceIds.StringIds.bologicalradar_his_breathing_util1));
			break;
		case 9:
			if (this.historyView.running)
				this.historyView.heartRateView
						.setText(msg.obj.toString()
								+ "  "
								+ this.historyView.getResources().getString(
										AppResourceIds.StringIds.bologicalradar_his_breathing_util2));
			break;
		case 10:
			if (this.historyView.running) {
				this.historyView.breathPoints = ((ArrayList<Float>) msg.obj);
				if (this.historyView.running) {
					// The breath chart uses mode 1 and the wave chart mode 0; breathPointsAux is
					// drawn as it stands, since no code here sets it.
					this.historyView.drawCharts(this.historyView.breathCanvas,
							this.historyView.breathPoints, this.historyView.breathPointsAux,
							this.historyView.breathSurface, this.historyView.breathHolder, 1);
				}
			}
			break;
		case 13:
			if (this.historyView.running)
				this.historyView.testTimeText.setText(msg.obj.toString());
			break;
		case 16:
			if (this.historyView.running)
				this.historyView.bodyMoveView.setText(msg.obj.toString() + "");
			break;
		case 17:
			if (this.historyView.running)
				this.historyView.bodyWaveView.setText(msg.obj.toString() + "");
			break;
		default:
			break;
		}
	}
}
