/*
 * Percent-encodes, as UTF-8, each space and each character above 0x7F in an address. Every other
 * ASCII character is copied unchanged, so /, :, ? and any existing % signs survive.
 */
package com.garberia.hypnotherapist.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 地址里的中文等字符转为 URL 编码（/ 和 : 保留）
 */
public class CharUtil {

	public static String CodeChange(String url) {
		StringBuilder sb = new StringBuilder();
		for (char c : url.toCharArray()) {
			if (c > 0x7f || c == ' ') {
				try {
					// URLEncoder writes a space as "+", and the replace turns that into %20. A
					// character above 0x7F becomes its UTF-8 bytes, so é becomes %C3%A9.
					sb.append(URLEncoder.encode(String.valueOf(c), "UTF-8").replace("+", "%20"));
				} catch (UnsupportedEncodingException e) {
					sb.append(c);
				}
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
