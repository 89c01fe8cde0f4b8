package com.zk.cmd.user;

import com.zk.cmd.protocol.CmdDigest;
import com.zk.cmd.protocol.ICmdCmdContent;

/**
 * One SuperAuthorize row: a user who may open the given door of the given device.
 */
public class CmdUserSuperAuthorize implements ICmdCmdContent{
	/**
	 * 用户pin
	 */
	private String pin;
	/**
	 * 设备ID
	 */
	private int devID;
	/**
	 * 门编号
	 */
	private int doorID;
	
	@Override
	public String getCmdContent(CmdDigest digest,String cmdContentTemplate) {
		String cmd = "";
		if("Pin=%s\tDevID=%d\tDoorID=%d".equals(cmdContentTemplate)) {
			cmd += String.format(cmdContentTemplate, pin, devID, doorID) + "\r\n";
		} else if("Pin=%s\r\n".equals(cmdContentTemplate)) {
			cmd += String.format(cmdContentTemplate, pin);
		}
		return cmd;
	}
	
	/**
	 * 带参构造器
	 * @param pin 用户pin
	 */
	public CmdUserSuperAuthorize(String pin) {
		this.pin = pin;
	}
	
	/**
	 * 带参构造器
	 * @param pin 用户pin
	 * @param devID 设备ID
	 * @param doorID 门编号
	 */
	public CmdUserSuperAuthorize(String pin, int devID, int doorID) {
		this.pin = pin;
		this.devID = devID;
		this.doorID = doorID;
	}
}
