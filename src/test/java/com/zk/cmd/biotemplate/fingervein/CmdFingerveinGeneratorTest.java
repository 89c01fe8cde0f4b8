/*
 * Checks finger-vein commands on the biodata table with Type=7, each gated on FvFunOn=1.
 */
package com.zk.cmd.biotemplate.fingervein;

import static com.zk.cmd.TestDigests.assertCmds;
import static com.zk.cmd.TestDigests.digest;
import static com.zk.cmd.biotemplate.CmdBiotemplateType.VEIN;
import static org.junit.Assert.assertNull;

import com.zk.cmd.biotemplate.CmdBiotemplate;
import com.zk.cmd.protocol.CmdDigest;

import java.util.Arrays;

import org.junit.Test;

public class CmdFingerveinGeneratorTest {
	private final CmdFingerveinGenerator gen = new CmdFingerveinGenerator();
	private final CmdDigest cd = digest("FvFunOn", "1");

	@Test
	public void setFingerveinsNeedsFvFunOn() {
		// Number 3, index 1, duress true and version 3.
		CmdFingervein vein = new CmdFingervein(new CmdBiotemplate("1", (short) 3, (short) 1, true, "T", VEIN, "3"));
		// Duress true gives Duress=1, and Valid=1, MinorVer=0 and Format=0 are fixed by the
		// generator's template.
		assertCmds(gen.setFingerveins(cd, Arrays.asList(vein)), "DATA UPDATE biodata Pin=1\tNo=3\tType=7\tIndex=1\tValid=1\tDuress=1\tMajorVer=3\tMinorVer=0\tFormat=0\tTmp=T\r\n");
		// Without FvFunOn the setter returns null.
		assertNull(gen.setFingerveins(digest(), Arrays.asList(vein)));
	}

	@Test
	public void delFingerveinsOfPinsOrByFingerID() {
		// The delete by pin adds Type=7, so the pin's other biodata rows are not named.
		assertCmds(gen.delAllFingerveinByPins(cd, Arrays.asList("1")), "DATA DELETE biodata Pin=1\tType=7\r\n");
		// The delete by number names the pin, Type=7 and No=3.
		assertCmds(gen.delFingerveinByFingerIDs(cd, Arrays.asList(new CmdFingervein(new CmdBiotemplate("1", (short) 3, VEIN)))), "DATA DELETE biodata Pin=1\tType=7\tNo=3\r\n");
	}

	@Test
	public void wholeFingerveinTable() {
		// The whole-table lines carry no Type filter.
		assertCmds(gen.delAllFingerveins(cd), "DATA DELETE biodata *\r\n");
		assertCmds(gen.getAllFingerveinsData(cd), "DATA QUERY tablename=biodata,fielddesc=*,filter=*\r\n");
		assertCmds(gen.getCountOfAllFingerveins(cd), "DATA COUNT biodata");
	}
}
