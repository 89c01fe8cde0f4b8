/*
 * Loads config.properties from the classpath root once, when the class is initialized, and answers
 * every lookup from that shared Properties object.
 */
package com.zk.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 读取类路径下的config.properties
 */
public final class PropertiesUtil {
	private static final Properties PROPS = new Properties();

	static {
		try (InputStream in = PropertiesUtil.class.getResourceAsStream("/config.properties")) {
			PROPS.load(in);
		} catch (IOException e) {
			// A load failure aborts class initialization, so later uses of this class fail too.
			throw new ExceptionInInitializerError(e);
		}
	}

	/**
	 * 获取配置值，不存在时返回null
	 */
	public static String getValue(String key) {
		return PROPS.getProperty(key);
	}
}
