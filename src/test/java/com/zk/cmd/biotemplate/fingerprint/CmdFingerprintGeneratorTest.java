/*
 * Checks that fingerprint commands go to biodata on a device reporting FingerFunOn with
 * ~ZKFPVersion 12, and to templatev10 on one reporting version 10, with each template sent only
 * when its version fits the device. Also covers batching in child mode and the null results for
 * devices without fingerprint support.
 */
package com.zk.cmd.biotemplate.fingerprint;

import static com.zk.cmd.TestDigests.assertCmds;
import static com.zk.cmd.TestDigests.digest;
import static com.zk.cmd.biotemplate.CmdBiotemplateType.FINGERPRINT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zk.cmd.biotemplate.CmdBiotemplate;
import com.zk.cmd.protocol.CmdDigest;
import com.zk.cmd.protocol.CmdEgg;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class CmdFingerprintGeneratorTest {
	private final CmdFingerprintGenerator gen = new CmdFingerprintGenerator();
	/**
	 * Version-10 device, which needs no FingerFunOn in these expectations.
	 */
	private final CmdDigest fp10 = digest("~ZKFPVersion", "10");
	private final CmdDigest fp12 = digest("FingerFunOn", "1", "~ZKFPVersion", "12");

	private CmdFingerprint fp(String pin, String version) {
		// Every helper template is finger 6, index 0 and not duress, and its data is "T" plus the
		// version, so each expected line shows which copy was kept.
		return new CmdFingerprint(new CmdBiotemplate(pin, (short) 6, (short) 0, false, "T" + version, FINGERPRINT, version));
	}

	@Test
	public void setFingerprintsKeepsTheVersionTheDeviceTakes() {
		// Pin 1 has both versions, while pin 2 has only version 10.
		List<CmdFingerprint> both = Arrays.asList(fp("1", "10"), fp("1", "12"), fp("2", "10"));
		// On the version-12 device pin 1 keeps its version-12 copy, and pin 2, which has only a
		// version-10 template, is still sent with MajorVer=10. Both rows share one command.
		assertCmds(gen.setFingerprints(fp12, both, false),
				"DATA UPDATE biodata Pin=1\tNo=6\tType=1\tIndex=0\tValid=1\tDuress=0\tMajorVer=12\tMinorVer=0\tFormat=0\tTmp=T12\r\n"
				+ "Pin=2\tNo=6\tType=1\tIndex=0\tValid=1\tDuress=0\tMajorVer=10\tMinorVer=0\tFormat=0\tTmp=T10\r\n");
		// On the version-10 device only the two version-10 templates go, in templatev10's shorter
		// row form.
		assertCmds(gen.setFingerprints(fp10, both, false), "DATA UPDATE templatev10 Pin=1\tFingerID=6\tValid=1\tTemplate=T10\r\nPin=2\tFingerID=6\tValid=1\tTemplate=T10\r\n");
		// A duress fingerprint on templatev10 is written with Valid=3, and finger 4 becomes
		// FingerID=4.
		assertCmds(gen.setFingerprint(fp10, new CmdFingerprint(new CmdBiotemplate("3", (short) 4, (short) 0, true, "D", FINGERPRINT, "10"))), "DATA UPDATE templatev10 Pin=3\tFingerID=4\tValid=3\tTemplate=D\r\n");
		// A lone version-12 template for a version-10 device gives null.
		assertNull(gen.setFingerprint(fp10, fp("1", "12")));
		// Each of CmdFingerprint's own set constructors yields a sendable fingerprint.
		assertCmds(gen.setFingerprint(fp10, new CmdFingerprint("7", CmdFingerNameType.RIGHT_INDEX, false, "TPL")), "DATA UPDATE templatev10 Pin=7\tFingerID=6\tValid=1\tTemplate=TPL\r\n");
		// The number and version form, with version 12, fits the biodata device.
		assertCmds(gen.setFingerprint(fp12, new CmdFingerprint("7", (short) 6, false, "TPL", "12")),
				"DATA UPDATE biodata Pin=7\tNo=6\tType=1\tIndex=0\tValid=1\tDuress=0\tMajorVer=12\tMinorVer=0\tFormat=0\tTmp=TPL\r\n");
		// The form with an explicit kind, with version 10, goes to templatev10.
		assertCmds(gen.setFingerprint(fp10, new CmdFingerprint("7", (short) 6, false, "TPL", "10", FINGERPRINT)), "DATA UPDATE templatev10 Pin=7\tFingerID=6\tValid=1\tTemplate=TPL\r\n");
	}

	@Test
	public void setFingerprintsInChildModeSendsPinsInBatchesOf20() {
		// 21 pins are one more than a batch of 20, so two commands are expected.
		List<CmdFingerprint> fps = new ArrayList<CmdFingerprint>();
		for (int pin = 1; pin <= 21; pin++) {
			fps.add(fp(String.valueOf(pin), "12"));
		}
		CmdEgg egg = gen.setFingerprints(fp12, fps, true);
		assertEquals(2, egg.getCmdList().size());
		// split drops the trailing empty string, so 20 rows ending in CRLF give a length of 20.
		assertEquals(20, egg.getCmdList().get(0).split("\r\n").length);
		// The second batch holds only the 21st pin, and in child mode its row carries just Pin=.
		assertEquals("DATA UPDATE biodata Pin=21\r\n", egg.getCmdList().get(1));
	}

	@Test
	public void delAllFingerprintsOfPins() {
		// The table follows the digest's version: templatev10 for fp10, biodata for fp12.
		assertCmds(gen.delAllFingerprintByPin(fp10, "1"), "DATA DELETE templatev10 Pin=1\r\n");
		assertCmds(gen.delAllFingerprintByPins(fp12, Arrays.asList("2")), "DATA DELETE biodata Pin=2\r\n");
		// A digest with no parameters gives null.
		assertNull(gen.delAllFingerprintByPin(digest(), "1"));
	}

	@Test
	public void delFingerprintsByFingerID() {
		// DURESS_RIGHT_INDEX (0x16) is expected as FingerID=6 in the delete line.
		assertCmds(gen.delFingerprintByFingerID(fp10, new CmdFingerprint("1", CmdFingerNameType.DURESS_RIGHT_INDEX)), "DATA DELETE templatev10 Pin=1\tFingerID=6\r\n");
		// The biodata delete names Type=1 and the finger number.
		assertCmds(gen.delFingerprintByFingerIDs(fp12, Arrays.asList(fp("1", "12"))), "DATA DELETE biodata Pin=1\tType=1\tNo=6\r\n");
	}

	@Test
	public void wholeFingerprintTable() {
		assertCmds(gen.delAllFingerprints(fp12), "DATA DELETE biodata *\r\n");
		assertCmds(gen.getAllFingerprintsData(fp10), "DATA QUERY tablename=templatev10,fielddesc=*,filter=*\r\n");
		assertCmds(gen.getCountOfAllFingerprints(fp10), "DATA COUNT templatev10");
		// Machine type 101 with no parameters gives a null count.
		assertNull(gen.getCountOfAllFingerprints(digest(101, new int[0])));
		// A device reporting ~IsOnlyRFMachine=1 gets no fingerprint query.
		assertNull(gen.getAllFingerprintsData(digest("~IsOnlyRFMachine", "1")));
	}
}
