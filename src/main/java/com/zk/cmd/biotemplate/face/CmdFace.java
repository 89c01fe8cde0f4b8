/*
 * Turns a face template into one facev7 command line, choosing the fields by matching the caller's
 * template text: the full record, pin with face ID, or pin alone. The shared fields come from
 * CmdBiotemplate.
 */
package com.zk.cmd.biotemplate.face;

import com.zk.cmd.biotemplate.CmdBiotemplate;
import com.zk.cmd.protocol.CmdDigest;
import com.zk.cmd.protocol.ICmdCmdContent;

/**
 * 人脸模板，FaceID即templateID
 */
public class CmdFace extends CmdBiotemplate implements ICmdCmdContent{

	@Override
	public String getCmdContent(CmdDigest cmdDigest, String cmdContentTemplate) {
		// Stays null when the template text matches none of the three forms.
		String cmdContent=null;
		// Valid is 3 for a duress face and 1 otherwise.
		if ("Pin=%s\tFaceID=%s\tValid=%s\tFace=%s\r\n".equals(cmdContentTemplate)) {
			cmdContent = String.format(cmdContentTemplate,
					this.pin,
					this.templateID,
					duress?3:1,
					this.template);
		}
		else if("Pin=%s\tFaceID=%s\r\n".equals(cmdContentTemplate)) {
			cmdContent = String.format(cmdContentTemplate,
					this.pin,
					this.templateID);
		}
		else if("Pin=%s\r\n".equals(cmdContentTemplate)) {
			cmdContent = String.format(cmdContentTemplate,
					this.pin);
		}
		return cmdContent;
	}

	/**
	 * 根据已有的生物模版构造人脸
	 * @param cmdBiotemplate
	 */
	public CmdFace(CmdBiotemplate cmdBiotemplate) {
		// Copies pin, template ID, index, duress flag, template data, type and version from the
		// given template through its getters.
		super(cmdBiotemplate.getPin(), cmdBiotemplate.getTemplateID(), cmdBiotemplate.getTemplateIndex(),
				cmdBiotemplate.getDuress(), cmdBiotemplate.getTemplate(), cmdBiotemplate.getType(), cmdBiotemplate.getVersion());
	}

	/**
	 * 构造函数为删除用户所有人脸用
	 * @param pin
	 */
	public CmdFace(String pin) {
		// Only pin is set afterwards, and the Pin-only template reads nothing else.
		super();
		this.pin = pin;
	}

}
