/*
 * Checks that CmdBiodataGenerator writes palm templates to the biodata table with Type=8 for a
 * device that reports BioDataFun=1, and returns null for a device that does not.
 */
package com.zk.cmd.biodata;

import static com.zk.cmd.TestDigests.assertCmds;
import static com.zk.cmd.TestDigests.digest;
import static com.zk.cmd.biotemplate.CmdBiotemplateType.PALMPRINT;
import static org.junit.Assert.assertNull;

import com.zk.cmd.biotemplate.CmdBiotemplate;
import com.zk.cmd.protocol.CmdDigest;

import org.junit.Test;

public class CmdBiodataGeneratorTest {
	private final CmdBiodataGenerator gen = new CmdBiodataGenerator();
	private final CmdDigest cd = digest("BioDataFun", "1");

	@Test
	public void setPalmTemplatesNeedsBioDataFun() {
		// Arguments are pin, number, index, duress, template data, kind and major version.
		CmdBiotemplate palm = new CmdBiotemplate("1", (short) 0, (short) 2, false, "T", PALMPRINT, "1");
		// The expected row shows Index=2 from the third argument and MajorVer=1 from the last.
		assertCmds(gen.setBiodata(cd, palm), "DATA UPDATE biodata Pin=1\tNo=0\tType=8\tIndex=2\tValid=1\tDuress=0\tMajorVer=1\tMinorVer=0\tFormat=0\tTmp=T\r\n");
		// digest() has no parameters, so the BioDataFun check fails and null comes back.
		assertNull(gen.setBiodata(digest(), palm));
	}

	@Test
	public void delPalmTemplates() {
		assertCmds(gen.dellAllBiodataByPin(cd, "1"), "DATA DELETE biodata Pin=1\r\n");
		// The whole-table delete writes * in place of a pin filter.
		assertCmds(gen.delAllBiodatas(cd), "DATA DELETE biodata *\r\n");
		assertNull(gen.delAllBiodatas(digest()));
	}

	@Test
	public void readAndCountPalmTemplates() {
		assertCmds(gen.getAllBiodatasData(cd), "DATA QUERY tablename=biodata,fielddesc=*,filter=*\r\n");
		// The expected count command ends without CRLF, unlike the other lines here.
		assertCmds(gen.getCountOfAllBiodatas(cd), "DATA COUNT biodata");
	}
}
