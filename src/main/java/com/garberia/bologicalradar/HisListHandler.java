package com.garberia.bologicalradar;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

/**
 * Main-thread handler for playback updates. Every case checks running first, so messages that
 * arrive after the surface is destroyed are ignored.
 */
class HisListHandler extends Handler {

	HisListShowView A = null;

	HisListHandler(HisListShowView a) {
		this.A = a;
	}

	@SuppressWarnings("unchecked")
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		int i = 0;
		switch (msg.what) {
		case 0:
			if (this.A.running) {
				// Codes 0 and 1 each replace one of the two wave series and then redraw both
				// together. Whichever series has not arrived yet keeps its previous value.
				this.A.tempPoints = ((ArrayList<Float>) msg.obj);
				this.A.drawCharts(this.A.waveCanvas,
						this.A.tempPoints, this.A.tempPointsAux,
						this.A.waveSurface, this.A.waveHolder,
						0);
			}
			break;
		case 1:
			if (this.A.running) {
				this.A.tempPointsAux = ((ArrayList<Float>) msg.obj);
				this.A.drawCharts(this.A.waveCanvas,
						this.A.tempPoints, this.A.tempPointsAux,
						this.A.waveSurface, this.A.waveHolder,
						0);
			}
			break;
		case 6:
			if (this.A.running) {
				// msg.obj must be an Integer here, or the cast throws ClassCastException.
				i = Integer.valueOf((Integer) msg.obj);
				this.A.seekBar.setProgress(i);
			}

			break;
		case 7:
			if (this.A.running)
				this.A.pauseButton.setEnabled(false);
			break;
		case 8:
			if (this.A.running)
				this.A.breathRateView
						.setText(msg.obj.toString()
								+ "  "
								+ this.A.getResources().getString(
										AppResourceIds.StringIds.bologicalradar_his_breathing_util1));
			break;
		case 9:
			if (this.A.running)
				this.A.heartRateView
						.setText(msg.obj.toString()
								+ "  "
								+ this.A.getResources().getString(
										AppResourceIds.StringIds.bologicalradar_his_breathing_util2));
			break;
		case 10:
			if (this.A.running) {
				// Code 10 draws to the breath surface with mode 1. Codes 0 and 1 use the wave
				// surface with mode 0.
				this.A.breathPoints = ((ArrayList<Float>) msg.obj);
				if (this.A.running) {
					this.A.drawCharts(this.A.breathCanvas,
							this.A.breathPoints, this.A.breathPointsAux,
							this.A.breathSurface, this.A.breathHolder, 1);
				}
			}
			break;
		case 13:
			if (this.A.running)
				this.A.testTimeText.setText(msg.obj.toString());
			break;
		case 16:
			if (this.A.running)
				this.A.bodyMoveView.setText(msg.obj.toString() + "");
			break;
		case 17:
			if (this.A.running)
				this.A.bodyWaveView.setText(msg.obj.toString() + "");
			break;
		default:
			break;
		}
	}
}
