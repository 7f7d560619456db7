package com.garberia.hypnotherapist.fourm.util;

/**
 * Prepares the text of a post or comment for the server: characters outside the basic plane
 * (emoji typed from the emoji keyboard) are sent as numeric character references, the rest as
 * typed.
 */
public class CommentTextUtil {

	public static String escapeText(String text) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < text.length(); ) {
			int codePoint = text.codePointAt(i);
			if (Character.isSupplementaryCodePoint(codePoint)) {
				// For example, U+1F600 becomes "&#128512;". A null text throws
				// NullPointerException.
				sb.append("&#").append(codePoint).append(';');
			} else {
				sb.append((char) codePoint);
			}
			// Skips both chars of a surrogate pair so the low half is not read again.
			i += Character.charCount(codePoint);
		}
		return sb.toString();
	}
}
