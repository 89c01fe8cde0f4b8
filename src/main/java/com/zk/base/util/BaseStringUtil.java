/*
 * Cuts a string to its longest start whose UTF-8 encoding fits in length bytes, adding up the byte
 * size one code point at a time so no character is split.
 */
package com.zk.base.util;

import java.io.UnsupportedEncodingException;

/**
 * 字符串工具
 */
public final class BaseStringUtil {

	/**
	 * 按UTF-8字节数截取：保留UTF-8字节数不超过length的最长开头，不截断字符，null返回空串
	 */
	public static String substring(String str, int length) throws UnsupportedEncodingException {
		if (null == str) {
			return "";
		}
		int bytes = 0;
		int end = 0;
		while (end < str.length()) {
			int next = str.offsetByCodePoints(end, 1);
			bytes += str.substring(end, next).getBytes("UTF-8").length;
			// The loop stops at the first code point that would pass the limit, for example "a€"
			// with length 3 keeps "a", since 1 + 3 bytes is 4.
			if (bytes > length) {
				break;
			}
			end = next;
		}
		return str.substring(0, end);
	}
}
