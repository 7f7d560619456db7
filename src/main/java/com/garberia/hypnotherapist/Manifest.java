/*
 * Holds one permission name string as a constant inside a nested permission class.
 */
package com.garberia.hypnotherapist;

public final class Manifest {
	public static final class permission {
		public static final String JPUSH_MESSAGE = "com.garberia.hypnotherapist.permission.JPUSH_MESSAGE";
	}
}
