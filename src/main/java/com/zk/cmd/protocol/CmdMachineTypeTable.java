package com.zk.cmd.protocol;

/**
 * 机器类型表
 */
public final class CmdMachineTypeTable {
	/**
	 * C3控制器系列的机器类型
	 */
	public static final int[] C3 = {1, 2, 4};
}
