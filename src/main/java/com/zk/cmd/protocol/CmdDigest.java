/*
 * Snapshot of what the server knows about one device: its machine type, a map of the parameters it
 * reported and a string of '0'/'1' function flags. Generators read it to decide whether a command
 * applies and which form to use.
 */
package com.zk.cmd.protocol;

import java.util.HashMap;
import java.util.Map;

/**
 * 指令摘要：服务器所知的目标设备信息（机器类型、设备上报的参数、支持功能列表）
 */
public class CmdDigest {
	/**
	 * 机器类型
	 */
	private int machineType;
	/**
	 * 设备上报的参数，参数名到参数值
	 */
	private Map<String, String> deviceParams = new HashMap<String, String>();
	/**
	 * 支持功能列表，由'0'/'1'组成，第n位表示是否支持功能n
	 */
	private String supportFunList;

	/**
	 * 构造函数
	 * @param machineType 机器类型
	 * @param deviceParams 设备参数（复制保存，可为null）
	 * @param supportFunList 支持功能列表
	 */
	public CmdDigest(int machineType, Map<String, String> deviceParams, String supportFunList) {
		this.machineType = machineType;
		if (null != deviceParams) {
			// Copies the entries into this object's own map, so later changes to the caller's map
			// do not reach the digest.
			this.deviceParams.putAll(deviceParams);
		}
		this.supportFunList = supportFunList;
	}

	public int getMachineType() {
		return machineType;
	}

	/**
	 * 获取设备参数值，不存在时返回null
	 */
	public String getDeviceParamValue(String name) {
		return deviceParams.get(name);
	}

	public void putDeviceParam(String name, String value) {
		// Replaces any earlier value under the same name.
		deviceParams.put(name, value);
	}

	/**
	 * 是否支持功能n，功能列表缺失或长度不足时返回false
	 */
	public boolean getSupportFunListVal(int n) {
		// Index n is the function number, so with "0010" function 2 is true, while function 4 or
		// -1 gives false instead of throwing.
		return null != supportFunList && n >= 0 && n < supportFunList.length() && supportFunList.charAt(n) == '1';
	}
}
