/*
 * An empty public class with no fields or methods.
 */
package com.garberia.hypnotherapist.adapter;

public class Placeholder
{
}
