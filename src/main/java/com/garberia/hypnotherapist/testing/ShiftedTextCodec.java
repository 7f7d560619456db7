package com.garberia.hypnotherapist.testing;

import java.util.Map;
import java.util.TreeMap;

/**
 * A simple implementation of a codec that shifts character codes of printable
 * ASCII chars (ranging from '!' to '~') by 33, to codes in the range
 * '!' + 33 ... '~' + 33. The space maps to itself.
 */
public abstract class ShiftedTextCodec {

	/** Map containing decodings. */
	private static final Map<Character, Character> decodeMap = new TreeMap<Character, Character>();
	static {
		final Character space = ' ';
		decodeMap.put(space, space);
		for (char c = 33; c <= 64 + 62; c++) {
			decodeMap.put((char) (c + 33), c);
		}
	}

	/** Map containing encodings. */
	private static final Map<Character, Character> encodeMap = new TreeMap<Character, Character>();
	static {
		final Character space = ' ';
		encodeMap.put(space, space);
		for (char c = 33; c <= 64 + 62; c++) {
			encodeMap.put(c, (char) (c + 33));
		}
	}

	/**
	 * Decodes a char, leaving chars for which no decoding is defined unchanged.
	 * 
	 * @param c
	 *            the char to decode
	 * @return the decoded char or if no decoding exists the char that was
	 *         passed in
	 */
	public static char decodeChar(final char c) {
		final Character decodedChar = decodeMap.get(c);
		return decodedChar != null ? decodedChar : c;
	}

	/**
	 * Decodes a char sequence. All chars for which a decoding isn't defined are
	 * passed through unchanged.
	 * 
	 * @param s
	 *            the char sequence to decode
	 * @return the decoded char sequence
	 */
	public static String decode(final String s) {
		if (s != null) {
			final StringBuilder b = new StringBuilder(s.length());
			final int len = s.length();
			for (int i = 0; i < len; i++) {
				final char c = s.charAt(i);
				b.append(decodeChar(c));
			}
			return b.toString();
		} else {
			return s;
		}
	}

	/**
	 * Encodes a char, leaving chars for which no encoding is defined unchanged.
	 * 
	 * @param c
	 *            the char to encode
	 * @return the encoded char or if no encoding exists the char that was
	 *         passed in
	 */
	public static char encodeChar(final char c) {
		final Character encodedChar = encodeMap.get(c);
		return encodedChar != null ? encodedChar : c;
	}

	/**
	 * Encodes a char sequence. All chars for which an encoding isn't defined
	 * are passed through unchanged.
	 * 
	 * @param s
	 *            the char sequence to encode
	 * @return the encoded char sequence
	 */
	public static String encode(final String s) {
		if (s != null) {
			final StringBuilder b = new StringBuilder(s.length());
			final int len = s.length();
			for (int i = 0; i < len; i++) {
				final char c = s.charAt(i);
				b.append(encodeChar(c));
			}
			return b.toString();
		} else {
			return s;
		}
	}

}
