/*
 * Holds one compile-time constant flag, enabled, which is fixed to true.
 */
package com.garberia.hypnotherapist;

public final class AppConfig {

	public static final boolean enabled = true;
}
