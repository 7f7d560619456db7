/*
 * Converts characters between full-width and half-width forms using two lookup maps that a static
 * block fills once when the class loads. The ideographic space 0x3000 is paired with the ASCII
 * space by hand, and each ASCII character from 0x21 to 0x7E is paired with the character at the
 * same offset from 0xFF01. The char methods return their input unchanged when it has no mapping.
 * The String methods apply them to each char and return null for null.
 */
package com.garberia.hypnotherapist.sleeptest;

import java.util.Map;
import java.util.TreeMap;

/**
 * 全角半角转换
 */
public abstract class BCConvert {
	// 全角转半角
	private static final Map<Character, Character> qbMap = new TreeMap<Character, Character>();
	// 半角转全角
	private static final Map<Character, Character> bqMap = new TreeMap<Character, Character>();

	static {
		// 空格全、半角比较特殊，手动加入
		qbMap.put((char) 0x3000, (char) 0x0020);
		bqMap.put((char) 0x0020, (char) 0x3000);
		// 对于字符0x0021(!)-0x007e(~) 之间的字符半、全角的对应关系，可发现一个规律:
		// 所有的全角字符，Unicode编码值由低到高的顺序排列和半角符号的顺序一样，并且他们在Unicode中的数值是连续的，根据这个规律就可通过半角
		// 查找全角
		// 以下代码实现了半角与全角的双向映射
		// 半角字符起始
		int beginHalf = 0x21;
		// 半角字符结束
		int endHalf = 0x7e;
		// 全角字符起始
		int beginFull = 0xff01;
		// 转换索引
		int conversion = beginFull - beginHalf;
		// The offset is 0xFF01 - 0x21 = 0xFEE0, so '!' (0x21) pairs with 0xFF01 and '~' (0x7E)
		// pairs with 0xFF5E.
		for (int i = beginHalf; i <= endHalf; i++) {
			// 半角字符
			Character h = (char) i;
			// 全角字符 = 半角字符 + 转换索引
			Character q = (char) (i + conversion);
			qbMap.put(q, h);
			bqMap.put(h, q);
		}
	}

	public static char q2b(char value) {
		Character ret = qbMap.get(value);
		// A character outside both ranges, such as a CJK ideograph, passes through unchanged.
		return (ret != null) ? ret.charValue() : value;
	}

	public static String q2b(String value) {
		if (value != null) {
			StringBuilder buf = new StringBuilder(value.length());
			int max = value.length();
			for (int i = 0; i < max; ++i) {
				buf.append(q2b(value.charAt(i)));
			}
			value = buf.toString();
		}
		return value;
	}

	public static char b2q(char value) {
		Character ret = bqMap.get(value);
		return (ret != null) ? ret.charValue() : value;
	}

	public static String b2q(String value) {
		if (value != null) {
			StringBuilder buf = new StringBuilder(value.length());
			int max = value.length();
			for (int i = 0; i < max; ++i) {
				buf.append(b2q(value.charAt(i)));
			}
			value = buf.toString();
		}
		return value;
	}
}
