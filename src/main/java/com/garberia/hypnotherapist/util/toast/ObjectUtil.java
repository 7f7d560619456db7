package com.garberia.hypnotherapist.util.toast;

/**
 * Object is the parent class to all classes in Java.  It follows that Object is
 * able to define methods which are common to all Java objects.  For this reason
 * we have ObjectUtil - to provide helper methods for commonly needed
 * functionality that should be defined on Object itself, but is not.
 *
 */
public class ObjectUtil {
	/**
	 * Throwing here stops instantiation even through reflection; the class only offers static
	 * helpers.
	 */
	private ObjectUtil() {
		throw new AssertionError();
	}

	/**
	 * Returns whether two possibly-null objects are equal.
	 *
	 * @param o1
	 *            one of the objects, or null
	 * @param o2
	 *            the other object, or null
	 * @return whether the two objects are equal
	 */
	public static boolean equal(Object o1, Object o2) {
		// The identity check first makes two nulls, or the same instance, equal without calling
		// equals.
		return (o1 == o2) || (o1 == null ? o2 == null : o1.equals(o2));
	}

	/**
	 * <p>
	 * Returns <code>""</code> if the input is null, otherwise the result of
	 * calling <code>toString</code> on the input object.
	 * </p>
	 *
	 * <p>
	 * This method is useful in conjunction with the {@link StringBuilder} to
	 * allow appending null values without the risk of null pointer exceptions.
	 * </p>
	 *
	 * <pre>
	 * StringBuilder buf = new StringBuilder();
	 * buf.append(ObjectUtil.nullToEmpty(barNum)).append(&quot;End of Stuff&quot;);
	 * out.print(buf);
	 * </pre>
	 *
	 * @param obj
	 *            the object to test
	 * @return the state of the object
	 */
	public static String nullToEmpty(Object obj) {
		if (obj == null) { return ""; }
		// Strings are returned as they are; other objects use toString, whose null result passes
		// straight through.
		return obj instanceof String ? (String) obj : obj.toString();
	}

	public static Long[] toLongObjects(long[] array) {
		Long[] longObjects = new Long[array.length];
		for (int i = 0; i < array.length; i++) {
			longObjects[i] = array[i];
		}
		return longObjects;
	}

	public static long[] toLongPrimitives(Long[] array) {
		long[] longObjects = new long[array.length];
		for (int i = 0; i < array.length; i++) {
			// Unboxing a null element throws NullPointerException; a null array fails on length
			// first.
			longObjects[i] = array[i];
		}
		return longObjects;
	}

	public static Integer[] toIntegerObjects(int[] array) {
		Integer[] intObjects = new Integer[array.length];
		for (int i = 0; i < array.length; i++) {
			intObjects[i] = array[i];
		}
		return intObjects;
	}

	public static int[] toIntPrimitives(Integer[] array) {
		int[] intObjects = new int[array.length];
		for (int i = 0; i < array.length; i++) {
			// As with longs, a null Integer element throws NullPointerException while unboxing.
			intObjects[i] = array[i];
		}
		return intObjects;
	}

	public static <V> int compare(V obj1, V obj2) {
		// Nulls sort first. obj1 must implement Comparable, or the cast throws ClassCastException.
		return (obj1 == null ? (obj2 == null ? 0 : -1) : (obj2 == null ? 1 : ((Comparable<V>) obj1).compareTo(obj2)));
	}
}
