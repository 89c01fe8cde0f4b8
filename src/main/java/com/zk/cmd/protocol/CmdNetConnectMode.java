/*
 * Network connection types, each with the text written after CommType=.
 */
package com.zk.cmd.protocol;

/**
 * 设备网络连接类型（CommType的值）
 */
public enum CmdNetConnectMode {
	// 有线网络
	ModeEthernet("ethernet"),
	// 无线网络
	ModeWIFI("wifi");

	private String param;

	private CmdNetConnectMode(String param) {
		this.param = param;
	}

	/**
	 * CommType=后写入的值
	 */
	public String param() {
		return param;
	}
}
