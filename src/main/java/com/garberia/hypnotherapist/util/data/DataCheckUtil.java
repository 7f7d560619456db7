/*
 * Static checks for user input, plus toast helpers. The regexes are compiled once and shared.
 * Every check returns false for null, except isEmpty and isInvalidUserName, which return true. The
 * many name-check aliases all reduce to the phone-number test.
 */
package com.garberia.hypnotherapist.util.data;

import android.content.Context;
import android.widget.Toast;

import java.util.regex.Pattern;

/**
 * 输入检查：空值、手机号、邮箱、密码长度、特殊字符
 */
public class DataCheckUtil {
	/**
	 * Exactly 11 digits starting with 1; a "+86" prefix, spaces or dashes fail.
	 */
	private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
	private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]+$");
	/**
	 * Letters, digits, underscore and the common CJK range U+4E00 to U+9FA5.
	 */
	private static final Pattern NAME = Pattern.compile("^[A-Za-z0-9_\\u4e00-\\u9fa5]+$");

	public static boolean isEmpty(String text) {
		// Whitespace-only text and the literal string "null" both count as empty.
		return text == null || text.trim().length() == 0 || "null".equals(text);
	}

	public static boolean isPhoneNumber(String text) {
		return text != null && PHONE.matcher(text).matches();
	}

	/** 邮箱格式 */
	public static boolean checkMainData(String text) {
		return text != null && EMAIL.matcher(text).matches();
	}

	public static boolean isLengthInRange(String text, int min, int max) {
		return text != null && text.length() >= min && text.length() <= max;
	}

	/** 长度在范围内且只有字母和数字 */
	public static boolean isPasswordValid(String text, int min, int max) {
		// The length check runs first, so a null text never reaches the matcher.
		return isLengthInRange(text, min, max) && PASSWORD.matcher(text).matches();
	}

	public static boolean checkPassword(String text, int min, int max) {
		return isPasswordValid(text, min, max);
	}

	/** 含字母、数字、下划线、汉字以外的字符 */
	public static boolean hasSpecialChar(String text) {
		// Null is not reported as special. An empty string fails the pattern, since + needs one
		// character, and so counts as special.
		return text != null && !NAME.matcher(text).matches();
	}

	public static boolean containsIllegalChars(String text) {
		return hasSpecialChar(text);
	}

	public static boolean isInvalidUserName(String text) {
		// Catches both null or blank names and names with symbols or spaces.
		return isEmpty(text) || hasSpecialChar(text);
	}

	/** 用户名是手机号时显示要打码 */
	public static boolean needsFormat(String name) {
		return isPhoneNumber(name);
	}

	public static boolean needsConversion(String name) {
		return isPhoneNumber(name);
	}

	public static boolean isGeneratedName(String name) {
		return isPhoneNumber(name);
	}

	public static boolean shouldMask(String name) {
		return isPhoneNumber(name);
	}

	public static boolean isMaskRequired(String name) {
		return isPhoneNumber(name);
	}

	public static boolean isValidName(String name) {
		return isPhoneNumber(name);
	}

	public static String formatUrl(String url) {
		// Trims the ends and encodes only inner spaces as %20; other characters pass through.
		return url == null ? null : url.trim().replace(" ", "%20");
	}

	public static void showToast(int res, Context context) {
		Toast.makeText(context, res, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(String text, Context context) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
