/*
 * Renders one user's door-open delay setting as a single command-content line for the batch
 * wrapper in CmdPublicGenerator, which joins the non-blank results under a header. The output
 * depends on the exact template text and on the device capabilities held in the digest.
 */
package com.zk.cmd.user;

import com.zk.cmd.protocol.CmdDigest;
import com.zk.cmd.protocol.ICmdCmdContent;
import com.zk.cmd.util.CmdPropFilter;

import java.util.HashMap;
import java.util.Map;

public class CmdExtuser implements ICmdCmdContent{
	/**
	 * 用户pin
	 */
	private String pin;
	/**
	 * 打开设备门的延时功能开关(0禁用1为启用)
	 */
	private String funSwitch;
	
	/**
	 * 额外参数,适应不同设备类型指令格式
	 */
	private Map<String, String> extParams = new HashMap<String, String>();
	
	@Override
	public String getCmdContent(CmdDigest digest,String cmdContentTemplate) {
		
		// The result stays empty unless the device reports UserOpenDoorDelayFunOn as "1" or
		// support-function entry 5 is set. cmdWrapper drops empty results, so such a device gets
		// no line.
		String cmd = "";
		// check machine support extuser
		boolean isSupportExtuser = "1".equals(digest.getDeviceParamValue("UserOpenDoorDelayFunOn"));
		
		// check machine support long pin
		boolean isSupportLongName = digest.getSupportFunListVal(5);
		
		if(isSupportExtuser || isSupportLongName ) {
			// Templates are matched by exact text, so the string passed by CmdUserGenerator must
			// match character for character; any other template yields an empty string.
			if("Pin=%s\tFunSwitch=%s".equals(cmdContentTemplate)) {
				cmd += String.format(cmdContentTemplate, pin,funSwitch);
				// Extra params follow FunSwitch, tab-separated, in HashMap iteration order, so
				// their order is not fixed.
				for(Map.Entry<String, String> entry : extParams.entrySet()) {
					cmd += "\t"+entry.getKey()+"="+entry.getValue();
				}
				// Only the full line needs a CRLF added here; the Pin template already ends with
				// one.
				cmd += "\r\n";
			} else if("Pin=%s\r\n".equals(cmdContentTemplate)) {
				cmd += String.format(cmdContentTemplate, pin);
			}
		}
		return cmd;
	}
	
	/**
	 * 带参构造器
	 * @param pin 用户pin
	 * @param funSwitch 打开设备门的延时功能开关(0禁用1为启用)
	 */
	public CmdExtuser(String pin,String funSwitch) {
		this.pin = CmdPropFilter.filterPropContent(pin);
		// A null or empty switch becomes "0". The pin-only constructor leaves funSwitch null and
		// skips the filter, and it is used with the Pin template.
		this.funSwitch = ("".equals(funSwitch) || null == funSwitch) ? "0" : funSwitch;
	}
	/**
	 * 带参构造器
	 * @param pin 用户pin
	 */
	public CmdExtuser(String pin) {
		this.pin = pin;
	}

	public String getPin() {
		return pin;
	}

	public void setPin(String pin) {
		this.pin = pin;
	}

	public String getFunSwitch() {
		return funSwitch;
	}

	public void setFunSwitch(String funSwitch) {
		this.funSwitch = funSwitch;
	}
	
	/**
	 * 添加额外参数,适应不同设备类型指令格式
	 * @param name 参数名
	 * @param value 参数值
	 */
	public void addExtParam(String name,String value) {
		this.extParams.put(name, value);
	}
	
	/**
	 * 添加额外参数,适应不同设备类型指令格式
	 * @param map
	 */
	public void addExtParams(Map<String, String> map) {
		this.extParams.putAll(map);
	}
}
