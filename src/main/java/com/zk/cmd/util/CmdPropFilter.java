/*
 * Cleans a property value before it goes into a command line.
 */
package com.zk.cmd.util;

/**
 * 指令属性值过滤
 */
public final class CmdPropFilter {

	/**
	 * 去掉首尾空白及制表符、回车、换行（它们分隔字段和记录），null返回空串
	 */
	public static String filterPropContent(String content) {
		// Removes tabs, CR and LF anywhere, then trims, so " a\tb\n" becomes "ab".
		return null == content ? "" : content.replaceAll("[\t\r\n]", "").trim();
	}
}
