/*
 * Holds one fingerprint template and renders it as one tab-separated command line. Constructors
 * fill the inherited pin, templateID, type, version, duress and template fields plus the finger
 * name. getCmdContent then picks which fields to print by matching the requested line template
 * exactly, so its strings must equal those in CmdFingerprintTemplate character for character. The
 * constructor used decides which lines can be rendered, because the pin-only forms leave the
 * finger name and type unset.
 */
package com.zk.cmd.biotemplate.fingerprint;

import com.zk.cmd.biotemplate.CmdBiotemplate;
import com.zk.cmd.biotemplate.CmdBiotemplateType;
import com.zk.cmd.protocol.CmdDigest;
import com.zk.cmd.protocol.ICmdCmdContent;

/**
 * <br/>
 * <blockquote>
 * 1.使用场景需要根据目标设备支持的指纹模版区分<br/>
 * （1）支持设置或者下载ZKFP10.0版本指纹模版，构造函数需要传递FingerNameType<br/>
 * （2）支持设置或者下载ZKFP12.0版本指纹模版，构造函数需要传递templateID<br/>
 * 2.删除指纹或者获取指纹调用有参数的构造函数即可。构造函数有如下：<br/>
 * （1）CmdFingerprint(String pin)<br/>
 * （2）CmdFingerprint(String pin,CmdFingerNameType fingerName)<br/>
 * （3）CmdFingerprint(CmdBiotemplate cmdBiotemplate)<br/>
 * （4）CmdFingerprint(String pin, short templateID,boolean duress,String template,String version) </blockquote>
 */
public class CmdFingerprint extends CmdBiotemplate implements ICmdCmdContent{

	/**
	 * 设置指纹模版使用的手指编号
	 */
	private CmdFingerNameType fingerName;

	/**
	 * Returns null when the template matches none of the five known strings. On the 10.0 set line
	 * duress is printed as Valid 3 and a normal template as 1; on the biodata line Duress is
	 * printed as 1 or 0.
	 */
	@Override
	public String getCmdContent(CmdDigest cmdDigest, String cmdContentTemplate) {
		String cmdContent=null;
		if ("Pin=%s\tFingerID=%s\tValid=%s\tTemplate=%s\r\n".equals(cmdContentTemplate)) {
			cmdContent = String.format(cmdContentTemplate,
					this.pin,
					fingerName.value(),
					duress?3:1,
					this.template);
		}
		else if ("Pin=%s\tNo=%s\tType=%s\tIndex=%s\tValid=1\tDuress=%s\tMajorVer=%s\tMinorVer=0\tFormat=0\tTmp=%s\r\n".equals(cmdContentTemplate)) {
			cmdContent = String.format(cmdContentTemplate,
					this.pin,
					this.templateID,
					this.type.value(),
					this.templateIndex,
					duress?1:0,
					this.version,
					this.template);
		}
		else if("Pin=%s\tFingerID=%s\r\n".equals(cmdContentTemplate)) {
			// Finger values at or above 0x10 are reduced by 0x10 before printing, so a value of
			// 0x12 (18) is sent as FingerID 2 while a value of 5 stays 5.
			cmdContent = String.format(cmdContentTemplate,
					this.pin,
					fingerName.value() >= 0x10 ? (fingerName.value() - 0x10) : fingerName.value());
		}
		else if("Pin=%s\tType=%s\tNo=%s\r\n".equals(cmdContentTemplate)) {
			cmdContent = String.format(cmdContentTemplate,
					this.pin,
					this.type.value(),
					this.templateID);
		}
		else if("Pin=%s\r\n".equals(cmdContentTemplate)) {
			// Only the pin is read here, so objects built with CmdFingerprint(String pin) can
			// render this line even though their finger name and type stay unset.
			cmdContent = String.format(cmdContentTemplate,
					this.pin);
		}
		return cmdContent;
	}

	/**
	 * 根据已有的生物模版构造指纹
	 * @param cmdBiotemplate
	 */
	public CmdFingerprint(CmdBiotemplate cmdBiotemplate) {
		super();
		this.pin = cmdBiotemplate.getPin();
		// The finger name is looked up from the template ID, so the same number serves both the
		// biodata No field and the 10.0 FingerID field.
		this.fingerName = CmdFingerNameType.getFingerNameTypeByValue(cmdBiotemplate.getTemplateID());
		this.duress = cmdBiotemplate.getDuress();
		this.template = cmdBiotemplate.getTemplate();
		this.version = cmdBiotemplate.getVersion();
		this.type = cmdBiotemplate.getType();
		this.templateID = cmdBiotemplate.getTemplateID();
		this.templateIndex = cmdBiotemplate.getTemplateIndex();
	}

	/**
	 * 该构造函数是为了支持FPV10
	 * @param pin
	 * @param fingerName
	 * @param duress
	 * @param template
	 */
	public CmdFingerprint(String pin, CmdFingerNameType fingerName,boolean duress,String template) {
		super();
		this.pin = pin;
		this.fingerName = fingerName;
		this.duress = duress;
		this.template = template;
		this.type = CmdBiotemplateType.FINGERPRINT;
		this.version = "10";
		// The template ID mirrors the finger number and the version is fixed at "10", which lets
		// the generator match this template against a 12.0 one for the same pin and finger.
		this.templateID = fingerName.value();
	}

	/**
	 *
	 * @param pin
	 * @param templateID
	 * @param duress
	 * @param template
	 * @param version
	 */
	public CmdFingerprint(String pin, short templateID,boolean duress,String template,String version) {
		super();
		this.pin = pin;
		this.templateID = templateID;
		this.duress = duress;
		this.template = template;
		this.version = version;
		this.type = CmdBiotemplateType.FINGERPRINT;
		this.fingerName = CmdFingerNameType.getFingerNameTypeByValue(templateID);
	}

	/**
	 *
	 * @param pin
	 * @param templateID
	 * @param duress
	 * @param template
	 * @param version
	 * @param type
	 */
	public CmdFingerprint(String pin, short templateID,boolean duress,String template,String version,CmdBiotemplateType type) {
		super();
		this.pin = pin;
		this.templateID = templateID;
		this.duress = duress;
		this.template = template;
		this.version = version;
		this.type = type;
		// Unlike the five-argument form, the caller chooses the type; the generator only sends
		// templates whose type is FINGERPRINT.
		this.fingerName = CmdFingerNameType.getFingerNameTypeByValue(templateID);
	}

	/**
	 * 构造函数为下载指纹/或者删除指纹用
	 * @param pin
	 * @param fingerName
	 */
	public CmdFingerprint(String pin, CmdFingerNameType fingerName) {
		super();
		this.pin = pin;
		// Type and template stay unset, so only the "Pin=%s\tFingerID=%s\r\n" and "Pin=%s\r\n"
		// lines can be rendered from this object.
		this.fingerName = fingerName;
	}

	/**
	 * 构造函数为删除用户所有指纹用
	 * @param pin
	 */
	public CmdFingerprint(String pin) {
		super();
		this.pin = pin;
	}

}
