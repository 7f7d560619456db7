/*
 * Empty public class with no fields, methods or constructors of its own.
 */
package com.garberia.hypnotherapist.util.data;

public class DataPlaceholder {
}
