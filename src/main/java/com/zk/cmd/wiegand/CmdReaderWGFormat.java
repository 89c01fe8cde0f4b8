/*
 * Carries one door's Wiegand reader settings and turns them into per-door command content. Only
 * devID and doorId affect the output; the format, parity and reversal fields are just stored for
 * callers.
 */
package com.zk.cmd.wiegand;

import com.zk.cmd.protocol.CmdDigest;
import com.zk.cmd.protocol.ICmdCmdContent;

public class CmdReaderWGFormat implements ICmdCmdContent{
	private int devID;
	private Short doorId;
	private Short inOut;

	// 韦根格式唯一ID
	private Integer WGFormatId;

	// 奇偶校验码校验是否禁用
	private Boolean parityVerifyDisable;

	// 韦根信息反转设置
	private Short reversalType;

	@Override
	public String getCmdContent(CmdDigest digest, String cmdContentTemplate) {
		String cmd = null;
		// Any other template yields null.
		if ("DoorID=%s\r\n".equals(cmdContentTemplate)) {
			// When digest value 26 is true, each door maps to two readers, 2*doorId-1 and
			// 2*doorId. For example, doorId 3 and devID 1 give
			// "ReaderID=5\tDevID=1\r\nReaderID=6\tDevID=1\r\n".
			if (digest.getSupportFunListVal(26)) { // 支持时每个门按两个读卡器分别下发配置
				// doorId is unboxed here, so a null doorId throws NullPointerException on this
				// branch.
				cmd = String.format("ReaderID=%d\tDevID=%d\r\n", 2 * doorId - 1, devID);
				cmd += String.format("ReaderID=%d\tDevID=%d\r\n", 2 * doorId, devID);
			} else {
				// Here doorId is formatted with %s, so a null doorId produces "DoorID=null".
				cmd = String.format(cmdContentTemplate, doorId);
			}
		}
		return cmd;
	}


	/**
	 * Only devID and doorId are set; every other field stays null.
	 */
	public CmdReaderWGFormat(int devID,Short doorId){
		this.devID = devID;
		this.doorId = doorId;
	}

	public CmdReaderWGFormat(){

	}

	public int getDevID() {
		return devID;
	}

	public void setDevID(int devID) {
		this.devID = devID;
	}

	public Short getDoorId() {
		return doorId;
	}

	public void setDoorId(Short doorId) {
		this.doorId = doorId;
	}

	public Short getInOut() {
		return inOut;
	}

	public void setInOut(Short inOut) {
		this.inOut = inOut;
	}

	public Integer getWGFormatId() {
		return WGFormatId;
	}

	public void setWGFormatId(Integer WGFormatId) {
		this.WGFormatId = WGFormatId;
	}

	public Boolean getParityVerifyDisable() {
		return parityVerifyDisable;
	}

	public void setParityVerifyDisable(Boolean parityVerifyDisable) {
		this.parityVerifyDisable = parityVerifyDisable;
	}

	public Short getReversalType() {
		return reversalType;
	}

	public void setReversalType(Short reversalType) {
		this.reversalType = reversalType;
	}

}
