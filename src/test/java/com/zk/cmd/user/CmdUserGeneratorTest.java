/*
 * Checks the user generator's command text for users, extended users, super-authorize rows and
 * user pictures. Each test builds a digest with chosen options or supported functions and asserts
 * the exact lines produced. Together they show which fields each device option adds and which
 * inputs yield no command at all.
 */
package com.zk.cmd.user;

import static com.zk.cmd.TestDigests.assertCmds;
import static com.zk.cmd.TestDigests.digest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zk.cmd.protocol.CmdDigest;
import com.zk.cmd.userpic.CmdUserPic;
import com.zk.cmd.userpic.CmdUserPicGenerator;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

public class CmdUserGeneratorTest {
	private final CmdUserGenerator gen = new CmdUserGenerator();
	/**
	 * Fixed start and end dates in 2026 appear as 20260101 and 20261231 when the plain date format
	 * is used.
	 */
	private final Date start = new GregorianCalendar(2026, 0, 1).getTime();
	private final Date end = new GregorianCalendar(2026, 11, 31, 23, 59, 59).getTime();

	private CmdUser user() {
		return new CmdUser("1", "Ann", "pw", "123", start, end, CmdPassageAuthType.SUPER, 1, true, CmdManageAuthType.SUPER);
	}

	@Test
	public void setUserOnC3WithEncodedTimesOrDates() {
		String line = "DATA UPDATE user CardNo=123\tPin=1\tPassword=pw\tGroup=1\tStartTime=%s\tEndTime=%s\r\n";
		// With DateFmtFunOn set, start and end go out as encoded integers instead of yyyyMMdd
		// values; without it the plain dates are written.
		assertCmds(gen.setUser(digest(1, new int[0], "DateFmtFunOn", "1"), user()), String.format(line, 835660800, 867801599));
		assertCmds(gen.setUser(digest(1, new int[0]), user()), String.format(line, 20260101, 20261231));
	}

	@Test
	public void setUserWritesEveryOptionTheDeviceSupports() {
		CmdDigest cd = digest(101, new int[] {30}, "~SupAuthrizeFunOn", "1", "DisableUserFunOn", "1");
		// Null dates come out as StartTime=0 and EndTime=0, and the nine-character name is cut to
		// eight characters in the expected line.
		CmdUser user = new CmdUser("1", "a一二三四五六七八", "", "999", "", "123", null, null, CmdPassageAuthType.SUPER, 2, true, false, CmdManageAuthType.SUPER);
		user.addExtParam("VerifyStyle", "1");
		assertCmds(gen.setUsers(cd, Arrays.asList(user), false), "DATA UPDATE user CardNo=123\tPin=1\tPassword=\tGroup=2\tStartTime=0\tEndTime=0"
				+ "\tName=a一二三四五六七\tViceCard=999\tSuperAuthorize=1\tPrivilege=14\tDisable=1\tVerifyStyle=1\r\n");
		// Writing a name also sets UserNameFunOn to 1 on the digest, so the generator changes the
		// digest it is given as a side effect.
		assertEquals("1", cd.getDeviceParamValue("UserNameFunOn"));
		// With 30 listed but no option flags, the only extra field is ViceCard, which is written
		// empty for this user.
		assertCmds(gen.setUser(digest(1, new int[] {30}), user()),
				"DATA UPDATE user CardNo=123\tPin=1\tPassword=pw\tGroup=1\tStartTime=20260101\tEndTime=20261231\tViceCard=\r\n");
	}

	@Test
	public void setUsersInChildModeWritesPinsOnly() {
		// Child mode drops every field but the pin.
		assertCmds(gen.setUsers(digest(), Arrays.asList(user()), true), "DATA UPDATE user Pin=1\r\n");
	}

	@Test
	public void delUsersSendsEachPinOnce() {
		assertCmds(gen.delUser(digest(), "1"), "DATA DELETE user Pin=1\r\n");
		// The repeated pin 2 yields a single delete line.
		assertCmds(gen.delUsers(digest(), Arrays.asList("2", "2")), "DATA DELETE user Pin=2\r\n");
	}

	@Test
	public void wholeUserTable() {
		assertCmds(gen.delAllUsers(digest()), "DATA DELETE user *\r\n");
		assertCmds(gen.getAllUsersData(digest()), "DATA QUERY tablename=user,fielddesc=*,filter=*\r\n");
		assertCmds(gen.getCountOfAllUsers(digest()), "DATA COUNT user");
	}

	@Test
	public void setExtusersNeedsDelayFunctionOrFunction5() {
		// The pin is trimmed of the surrounding space and tab, and a null function switch is
		// written as 0.
		assertCmds(gen.setExtuser(digest("UserOpenDoorDelayFunOn", "1"), new CmdExtuser(" 1\t", null)), "DATA UPDATE extuser Pin=1\tFunSwitch=0\r\n");
		CmdExtuser extuser = new CmdExtuser("2", "1");
		extuser.addExtParam("Delay", "5");
		assertCmds(gen.setExtusers(digest(0, new int[] {5}), Arrays.asList(extuser)), "DATA UPDATE extuser Pin=2\tFunSwitch=1\tDelay=5\r\n");
		// A digest with neither the delay option nor function 5 gives null rather than an empty
		// command.
		assertNull(gen.setExtuser(digest(), extuser));
	}

	@Test
	public void delExtusers() {
		assertCmds(gen.delExtuser(digest(0, new int[] {5}), "1"), "DATA DELETE extuser Pin=1\r\n");
		assertCmds(gen.delExtusers(digest("UserOpenDoorDelayFunOn", "1"), Collections.singleton("2")), "DATA DELETE extuser Pin=2\r\n");
	}

	@Test
	public void wholeExtuserTable() {
		assertCmds(gen.delAllExtusers(digest()), "DATA DELETE extuser *\r\n");
		assertCmds(gen.getAllExtusersData(digest()), "DATA QUERY tablename=extuser,fielddesc=*,filter=*\r\n");
		assertCmds(gen.getCountOfAllExtusers(digest()), "DATA COUNT extuser");
	}

	@Test
	public void setSuperAuthorizes() {
		assertCmds(gen.setSuperAuthorize(digest(), new CmdUserSuperAuthorize("1", 2, 3)), "DATA UPDATE SuperAuthorize Pin=1\tDevID=2\tDoorID=3\r\n");
	}

	@Test
	public void delSuperAuthorizes() {
		assertCmds(gen.delSuperAuthorize(digest(), "1"), "DATA DELETE SuperAuthorize Pin=1\r\n");
	}

	@Test
	public void setUserPics() {
		CmdUserPicGenerator pics = new CmdUserPicGenerator();
		assertEquals("DATA UPDATE userpic pin=1\tsize=4\tcontent=abcd\r\n", pics.setUserPics(new CmdUserPic("1", 4, "abcd")));
		// A null picture gives null.
		assertNull(pics.setUserPics(null));
	}
}
