/*
 * Declares MyMixAdapter, an empty class with no fields or methods.
 */
package com.garberia.hypnotherapist.adapter;

public class MyMixAdapter  {
}
