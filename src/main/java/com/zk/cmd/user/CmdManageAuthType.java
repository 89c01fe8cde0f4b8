/*
 * Maps three management privilege levels to device codes. The lookup scans the constants in turn
 * and returns null for any code not listed, such as 1.
 */
package com.zk.cmd.user;

/**
 * 管理用户权限类型
 */
public enum CmdManageAuthType {
	// 0：普通用户
	ORDINARY((short)0),
	// 14：超级管理员
	SUPER((short)14),
	// 2：登记员
	ENROLLER((short)2);
	
	private short value;
	
	private CmdManageAuthType(short value) {
		this.value = value;
	}
	
	public short value() {
		return value;
	}
	
	public static CmdManageAuthType getManageAuthTypeByValue(short value) {
		for(CmdManageAuthType type : CmdManageAuthType.values()) {
			if(type.value == value) {
				return type;
			}
		}
		return null;
	}
}
