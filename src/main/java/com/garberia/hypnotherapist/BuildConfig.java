package com.garberia.hypnotherapist;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
