/*
 * Holds the fixed command texts for daylight-saving settings. Most end with CRLF, but SET_DST has
 * no terminator. SET_DST and SET_STANDALONEDST are format templates that the DST generator fills.
 */
package com.zk.cmd.dstsetting;

/**
 * SET_STANDALONEDST takes ten values, five per period: the generator splits each MMddHHmm string
 * into four two-character pieces and adds a literal 0. For example, "02282200" becomes 02, 28, 22,
 * 00, 0.
 */
public final class CmdDstsettingTemplate {
	/**
	 * 时间表名
	 */
	protected final static String DSTSETTING = "DSTSetting";
	/**
	 * 设置夏令时时间模板
	 */
	protected final static String SET_DST = "DATA UPDATE "+DSTSETTING+" "+"Year=%s\tStartTime=%s\tEndTime=%s\tLoop=1";
	/**
	 * 开启夏令时
	 */
	protected final static String ENABLE_DST = "SET OPTIONS DSTOn=1,DLSTMode=1\r\n";
	/**
	 * 禁用夏令时
	 */
	protected final static String DISABLE_DST = "SET OPTIONS ~DSTF=0,DaylightSavingTimeOn=0\r\n";
	/**
	 * 删除夏令时数据
	 */
	protected final static String DEL_DST = "DATA DELETE "+DSTSETTING+" "+"*\r\n";
	/**
	 * 开启脱机夏令时
	 */
	protected final static String ENABLE_STANDALONE_DST = "SET OPTIONS "+"DaylightSavingTimeOn=1,DLSTMode=1\r\n";
	/**
	 * 禁用脱机夏令时
	 */
	protected final static String DISABLE_STANDALONE_DST = "SET OPTIONS "+"DaylightSavingTimeOn=0\r\n";
	/**
	 * 设置脱机夏令时
	 */
	protected final static String SET_STANDALONEDST = "SET OPTIONS "+
													  "WeekOfMonth1=%s,WeekOfMonth2=%s,WeekOfMonth3=%s,WeekOfMonth4=%s,WeekOfMonth5=%s,"+
													  "WeekOfMonth6=%s,WeekOfMonth7=%s,WeekOfMonth8=%s,WeekOfMonth9=%s,WeekOfMonth10=%s\r\n";
	
}
