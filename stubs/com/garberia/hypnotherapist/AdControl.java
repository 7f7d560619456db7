package com.garberia.hypnotherapist;

import android.app.Activity;

/**
 * Stand-in for the app's ad banner helper (it placed an ad network's banner on a screen).
 * No ad service is available here, so no banner is added.
 */
public class AdControl {
	public static void addAD(Activity activity) {
	}
}
