/*
 * Declares a public class with no declared members.
 */
package com.garberia.hypnotherapist.util.data;

public class UpdateByYYB {
}
