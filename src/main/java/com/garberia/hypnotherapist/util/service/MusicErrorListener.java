/*
 * On a MediaPlayer error, asks MusicService to restart playback and unregisters its call-state
 * listener, clearing the field so it is not unregistered twice.
 */
package com.garberia.hypnotherapist.util.service;

import android.media.MediaPlayer;
import android.telephony.PhoneStateListener;

class MusicErrorListener implements MediaPlayer.OnErrorListener {
	
	final MusicService service;
	
	MusicErrorListener(MusicService service) {
		this.service = service;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		service.restartPlayback();
		if (service.callStateListener != null) {
			service.telephonyManager.listen(service.callStateListener, PhoneStateListener.LISTEN_NONE);
			service.callStateListener = null;
		}
		
		// Returning false reports the error as unhandled, so MediaPlayer goes on to call its
		// completion listener.
		return false;
	}
	
}
