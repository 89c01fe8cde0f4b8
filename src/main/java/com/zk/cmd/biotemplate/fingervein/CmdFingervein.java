/*
 * Finger-vein template that reuses the fingerprint rendering for every line except
 * delete-all-by-pin, which adds the type code so that only this kind's rows of the user are named.
 */
package com.zk.cmd.biotemplate.fingervein;

import com.zk.cmd.biotemplate.CmdBiotemplate;
import com.zk.cmd.biotemplate.fingerprint.CmdFingerprint;
import com.zk.cmd.protocol.CmdDigest;

/**
 * 指静脉模板：与12.0指纹同在biodata表，Type=7，其余行同CmdFingerprint
 */
public class CmdFingervein extends CmdFingerprint {

	@Override
	public String getCmdContent(CmdDigest cmdDigest, String cmdContentTemplate) {
		if ("Pin=%s\tType=%s\r\n".equals(cmdContentTemplate)) {
			// this.type is the kind given at construction, and for VEIN the tests expect Type=7
			// here.
			return String.format(cmdContentTemplate, this.pin, this.type.value());
		}
		// The set and delete-by-number lines fall through to the fingerprint rendering.
		return super.getCmdContent(cmdDigest, cmdContentTemplate);
	}

	/**
	 * 根据已有的生物模版构造指静脉
	 * @param cmdBiotemplate
	 */
	public CmdFingervein(CmdBiotemplate cmdBiotemplate) {
		super(cmdBiotemplate);
	}

}
