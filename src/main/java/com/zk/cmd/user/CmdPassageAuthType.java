/*
 * Pass permission level with the short code the device takes: 0 ordinary, 1 super.
 */
package com.zk.cmd.user;

/**
 * 进出超级权限类型
 */
public enum CmdPassageAuthType {
	// 0：普通用户
	ORDINARY((short)0),
	// 1：超级用户
	SUPER((short)1);
	
	private short value;
	
	private CmdPassageAuthType(short value) {
		this.value = value;
	}
	
	public short value() {
		return value;
	}
}
