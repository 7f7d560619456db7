/*
 * Splits the raw string on semicolons and keeps the text between the first { and the last } of the
 * resultStatus and result parts.
 */
package com.garberia.hypnotherapist.util.crypto;

/**
 * The result string Alipay gives back, "resultStatus={9000};memo={...};result={...}", split into its
 * parts; 9000 means paid.
 */
public class AlipayResult {
	private String resultStatus;
	private String result;

	public AlipayResult(String rawResult) {
		if (rawResult == null) {
			return;
		}
		for (String part : rawResult.split(";")) {
			// resultStatus must be tested first because it also starts with "result". A null raw
			// string leaves both fields null.
			if (part.startsWith("resultStatus")) {
				resultStatus = valueOf(part);
			} else if (part.startsWith("result")) {
				result = valueOf(part);
			}
		}
	}

	private static String valueOf(String part) {
		int start = part.indexOf('{');
		int end = part.lastIndexOf('}');
		// With no {, or a } before it, the value is an empty string.
		return start < 0 || end < start ? "" : part.substring(start + 1, end);
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getResult() {
		return result;
	}
}
