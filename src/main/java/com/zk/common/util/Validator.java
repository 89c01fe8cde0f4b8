/*
 * Tells whether a value is present: null and the empty string fail, but a single space passes.
 */
package com.zk.common.util;

/**
 * 校验工具
 */
public final class Validator {

	/**
	 * 非null且不是空字符串时返回true
	 */
	public static boolean isNotNull(Object obj) {
		return null != obj && !"".equals(obj);
	}
}
