/*
 * Checks that the daylight-saving generator turns a device digest and time strings into the exact
 * command text for a device, comparing each result with literal expected lines.
 */
package com.zk.cmd.dstsetting;

import static com.zk.cmd.TestDigests.assertCmds;
import static com.zk.cmd.TestDigests.digest;

import com.zk.cmd.protocol.CmdDigest;

import java.util.Calendar;

import org.junit.Test;

public class CmdDstsettingGeneratorTest {
	private final CmdDstsettingGenerator gen = new CmdDstsettingGenerator();
	private final CmdDigest cd = digest();

	@Test
	public void setDSTForThisYear() {
		// The generator stamps the current calendar year, so the expected line has to be built at
		// run time rather than fixed.
		int year = Calendar.getInstance().get(Calendar.YEAR);
		assertCmds(gen.setDST(cd, "03290000", "10250000"), "DATA UPDATE DSTSetting Year=" + year + "\tStartTime=03290000\tEndTime=10250000\tLoop=1");
	}

	@Test
	public void delDSTDisablesThenDeletes() {
		// Deleting disables DST first and only then clears the table, so the two commands are
		// expected in this order.
		assertCmds(gen.delDST(cd), "SET OPTIONS ~DSTF=0,DaylightSavingTimeOn=0\r\n", "DATA DELETE DSTSetting *\r\n");
	}

	@Test
	public void enableAndDisableDST() {
		assertCmds(gen.enableDST(cd), "SET OPTIONS DSTOn=1,DLSTMode=1\r\n");
		assertCmds(gen.disableDST(cd), "SET OPTIONS ~DSTF=0,DaylightSavingTimeOn=0\r\n");
	}

	@Test
	public void setStandAloneDST() {
		// Each eight-digit time is cut into four two-digit fields plus a trailing 0: 02282200
		// gives 02, 28, 22, 00 and 0 in fields one to five.
		assertCmds(gen.setStandAloneDST(cd, "02282200", "10302300"), "SET OPTIONS WeekOfMonth1=02,WeekOfMonth2=28,WeekOfMonth3=22,WeekOfMonth4=00,WeekOfMonth5=0,"
				+ "WeekOfMonth6=10,WeekOfMonth7=30,WeekOfMonth8=23,WeekOfMonth9=00,WeekOfMonth10=0\r\n");
	}

	@Test
	public void enableAndDisableStandAloneDST() {
		assertCmds(gen.enableStandAloneDST(cd), "SET OPTIONS DaylightSavingTimeOn=1,DLSTMode=1\r\n");
		assertCmds(gen.disableStandAloneDST(cd), "SET OPTIONS DaylightSavingTimeOn=0\r\n");
	}
}
