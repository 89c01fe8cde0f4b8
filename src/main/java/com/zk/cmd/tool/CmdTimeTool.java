/*
 * Encodes a date in two integer forms for the device: seconds counted from 2000 as if every month
 * had 31 days, and yyyyMMdd.
 */
package com.zk.cmd.tool;

import java.util.Calendar;
import java.util.Date;

/**
 * 设备时间编码工具
 */
public final class CmdTimeTool {

	/**
	 * 设备时间编码：((年-2000)*12*31 + (月-1)*31 + (日-1))*86400 + 时*3600 + 分*60 + 秒
	 */
	public static int encodeTime(Date date) {
		Calendar calen = Calendar.getInstance();
		calen.setTime(date);
		// Calendar.MONTH counts from 0, so it already equals month minus 1; for month index 11 and
		// day 18 the day part adds 11*31 + 17 = 358.
		int days = (calen.get(Calendar.YEAR) - 2000) * 12 * 31 + calen.get(Calendar.MONTH) * 31 + calen.get(Calendar.DAY_OF_MONTH) - 1;
		return days * 86400 + calen.get(Calendar.HOUR_OF_DAY) * 3600 + calen.get(Calendar.MINUTE) * 60 + calen.get(Calendar.SECOND);
	}

	/**
	 * 日期编码为yyyyMMdd，例如20261218
	 */
	public static int encodeDate(Date date) {
		Calendar calen = Calendar.getInstance();
		calen.setTime(date);
		// One is added because Calendar.MONTH counts from 0, so month index 11 fills the middle
		// digits with 12.
		return calen.get(Calendar.YEAR) * 10000 + (calen.get(Calendar.MONTH) + 1) * 100 + calen.get(Calendar.DAY_OF_MONTH);
	}
}
