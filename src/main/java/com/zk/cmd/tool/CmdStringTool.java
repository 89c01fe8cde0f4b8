/*
 * Joins a collection's elements with a separator through Commons Lang StringUtils.join.
 */
package com.zk.cmd.tool;

import java.util.Collection;

import org.apache.commons.lang.StringUtils;

/**
 * 字符串工具
 */
public final class CmdStringTool {

	/**
	 * 用分隔符连接集合中的元素
	 */
	public static String join(Collection<?> list, String separator) {
		return StringUtils.join(list, separator);
	}
}
