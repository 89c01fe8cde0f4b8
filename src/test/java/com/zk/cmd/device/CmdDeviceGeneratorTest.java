/*
 * Checks the exact text of each device command: CONTROL DEVICE lines with a code and three
 * numbers, SET OPTIONS lines with comma-joined name=value pairs, GET OPTIONS reads and the UPGRADE
 * line. Most tests use a digest with no parameters or functions, while the machine-type 101 and
 * function-26 digests show where the digest changes the output. Some expected strings end in CRLF
 * and some do not, so the comparisons also fix the terminator.
 */
package com.zk.cmd.device;

import static com.zk.cmd.TestDigests.assertCmds;
import static com.zk.cmd.TestDigests.digest;
import static org.junit.Assert.assertNull;

import com.zk.cmd.protocol.CmdDigest;
import com.zk.cmd.protocol.CmdNetConnectMode;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.GregorianCalendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CmdDeviceGeneratorTest {
	/**
	 * TemporaryFolder gives each test a fresh directory and removes it afterwards.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private final CmdDeviceGenerator gen = new CmdDeviceGenerator();
	private final CmdDigest cd = digest();

	@Test
	public void reboot() {
		// Reboot is control code 3 with all three arguments zero.
		assertCmds(gen.reboot(cd), "CONTROL DEVICE 3 0 0 0\r\n");
	}

	/**
	 * GregorianCalendar months count from 0, so 11 is the twelfth month: 26*372 + 341 + 17 = 10030
	 * days, times 86400, plus 37230 seconds gives 866629230.
	 */
	@Test
	public void setTimeEncodesTheDate() {
		// ((26*12*31 + 11*31 + 17)*86400 + 10*3600 + 20*60 + 30
		assertCmds(gen.setTime(cd, new GregorianCalendar(2026, 11, 18, 10, 20, 30).getTime()), "SET OPTIONS DateTime=866629230\r\n");
	}

	@Test
	public void setTimeZone() {
		// This expected line ends without CRLF.
		assertCmds(gen.setTimeZone(cd, "8"), "SET OPTIONS MachineTZ=8");
	}

	@Test
	public void setMThreshold() {
		assertCmds(gen.setMThreshold(cd, 35), "SET OPTIONS MThreshold=35\r\n");
	}

	@Test
	public void setIP() {
		// Address, gateway and mask go out in the argument order.
		assertCmds(gen.setIP(cd, "10.0.0.2", "10.0.0.1", "255.255.255.0"), "SET OPTIONS IPAddress=10.0.0.2,GATEIPAddress=10.0.0.1,NetMask=255.255.255.0\r\n");
	}

	@Test
	public void setRS485() {
		// The byte argument is written as a decimal DeviceID.
		assertCmds(gen.setRS485(cd, (byte) 5), "SET OPTIONS DeviceID=5\r\n");
	}

	@Test
	public void setAndClearPassword() {
		assertCmds(gen.setPassword(cd, "123"), "SET OPTIONS ComPwd=123\r\n");
		// Clearing writes ComPwd with an empty value.
		assertCmds(gen.delPassword(cd), "SET OPTIONS ComPwd=\r\n");
	}

	@Test
	public void switchNetWorkTest() {
		// Network test is control code 11, and its argument goes in the first slot.
		assertCmds(gen.switchNetWorkTest(cd, 1), "CONTROL DEVICE 11 1 0 0\r\n");
	}

	@Test
	public void netConnectModeSendsWifiOnlyForWifi() {
		// Only wifi adds the SSID and key.
		assertCmds(gen.setNetConnectMode(cd, CmdNetConnectMode.ModeWIFI.param(), "net", "key"), "SET OPTIONS CommType=wifi,WirelessSSID=net,WirelessKey=key\r\n");
		// Ethernet drops the SSID and key even though they were passed.
		assertCmds(gen.setNetConnectMode(cd, CmdNetConnectMode.ModeEthernet.param(), "net", "key"), "SET OPTIONS CommType=ethernet\r\n");
	}

	@Test
	public void setTempWIFI() {
		assertCmds(gen.setTempWIFI(cd, "net", "key"), "SET OPTIONS TempWirelessSSID=net,TempWirelessKey=key\r\n");
	}

	@Test
	public void serverVerifyModes() {
		// The three modes write AutoServerMode as 1, 0 and 12.
		assertCmds(gen.enableServerVerifyMode(cd), "SET OPTIONS AutoServerMode=1");
		assertCmds(gen.disableServerVerifyMode(cd), "SET OPTIONS AutoServerMode=0");
		assertCmds(gen.enableServerFingerprintVerifyMode(cd), "SET OPTIONS AutoServerMode=12");
	}

	@Test
	public void passModeInDeviceOffline() {
		// Allowing passage offline writes OfflineRefuse=0 for each listed reader, and refusing
		// writes 1.
		assertCmds(gen.setPassModeInDeviceOffline(cd, true, Arrays.asList((short) 1, (short) 2)), "SET OPTIONS Reader1OfflineRefuse=0,Reader2OfflineRefuse=0");
		assertCmds(gen.setPassModeInDeviceOffline(cd, false, Arrays.asList((short) 3)), "SET OPTIONS Reader3OfflineRefuse=1");
		// An empty reader list gives null.
		assertNull(gen.setPassModeInDeviceOffline(cd, true, Collections.<Short>emptyList()));
	}

	@Test
	public void upgradeFirmware() throws Exception {
		// The folder name fireware reappears in the URL path.
		File file = new File(tmp.newFolder("fireware"), "fw.bin");
		// A 3-byte file, so the command reports size=3.
		Files.write(file.toPath(), "abc".getBytes("UTF-8"));
		// The checksum is the file's MD5 in lowercase hex, and colons in the URL are written as *.
		String cmd = "UPGRADE checksum=900150983cd24fb0d6963f7d28e17f72,url=http*//localhost*8088/fireware/fw.bin,size=3";
		// An empty serial number adds no sn part.
		assertCmds(gen.upgradeFirmware(cd, file, "localhost", (short) 8088, ""), cmd);
		// A non-empty serial number appends ,sn= to the same command.
		assertCmds(gen.upgradeFirmware(cd, file, "localhost", (short) 8088, "SN1"), cmd + ",sn=SN1");
	}

	@Test
	public void getFirmVersion() {
		assertCmds(gen.getFirmVersion(cd), "GET OPTIONS FirmVer");
	}

	@Test
	public void getParameters() {
		// The name list passes through unchanged.
		assertCmds(gen.getParameters(cd, "FirmVer,IPAddress"), "GET OPTIONS FirmVer,IPAddress");
	}

	@Test
	public void masterSlave() {
		assertCmds(gen.delDeviceMasterSlaveSettings(cd), "SET OPTIONS PC485AsInbio485=0,MasterInbio485=0");
		// Master and slave differ only in MasterInbio485, and both set the baud rate to 115200.
		assertCmds(gen.setDeviceAsMaster(cd), "SET OPTIONS PC485AsInbio485=1,MasterInbio485=1,RS232BaudRate=115200");
		assertCmds(gen.setDeviceAsSlave(cd), "SET OPTIONS PC485AsInbio485=1,MasterInbio485=0,RS232BaudRate=115200");
	}

	@Test
	public void setWebserverAddr() {
		assertCmds(gen.setWebserverAddr(cd, "server", "8088"), "SET OPTIONS WebServerIP=server,WebServerPort=8088\r\n");
	}

	@Test
	public void setWebServerURL() {
		// The two booleans become 1 and 0 before the URL.
		assertCmds(gen.setWebServerURL(cd, true, false, "http://server"), "SET OPTIONS ~PushFunOn=1,MasterControlOn=1,SubControlOn=0,WebServerURL=http://server\r\n");
	}

	@Test
	public void setBestSvrAddress() {
		// The same option set as the URL form, but ending in BestSvrAddress.
		assertCmds(gen.setBestSvrAddress(cd, false, true, "server"), "SET OPTIONS ~PushFunOn=0,MasterControlOn=0,SubControlOn=1,BestSvrAddress=server\r\n");
	}

	@Test
	public void syncAdminToDU() {
		assertCmds(gen.syncAdminToDU(cd, 2), "CONTROL DEVICE 5 2 0 0\r\n");
		// The sync-all form uses 0 as the admin argument.
		assertCmds(gen.syncAllAdminToDU(cd), "CONTROL DEVICE 5 0 0 0\r\n");
	}

	@Test
	public void setNetwork() {
		assertCmds(gen.setNetwork(cd, 1), "CONTROL DEVICE 8 1 0 0\r\n");
	}

	@Test
	public void setIdCardRegistrationMode() {
		// The three arguments fill the three number slots after code 12.
		assertCmds(gen.setIdCardRegistrationMode(cd, 1, 2, 30), "CONTROL DEVICE 12 1 2 30\r\n");
	}

	@Test
	public void wiegandSitecodeDiffersForMachineType101() {
		assertCmds(gen.setWGFmtWithSitecodeOn(cd, true), "SET OPTIONS WGFmtWithSitecodeOn=1");
		// Machine type 101 writes CustomSitecode instead, with false as 0.
		assertCmds(gen.setWGFmtWithSitecodeOn(digest(101, new int[0]), false), "SET OPTIONS CustomSitecode=0");
	}

	@Test
	public void cleanTempUserSwitchesToDevParametersWithFunction26() {
		// Without function 26 the ID 7 is not in the output.
		assertCmds(gen.setCleanTempUserOn(cd, 7, true), "SET OPTIONS CleanTempUserOn=1");
		assertCmds(gen.setCleanTempUserTime(cd, 7, 30), "SET OPTIONS CleanTempUserTime=30");
		// Sets flag 26 in the support list, which switches these settings to DevParameters rows
		// carrying ID 7.
		CmdDigest fun26 = digest(0, new int[] {26});
		assertCmds(gen.setCleanTempUserOn(fun26, 7, false), "DATA UPDATE DevParameters ID=7\tName=CleanTempUserOn\tValue=0\r\n");
		assertCmds(gen.setCleanTempUserTime(fun26, 7, 30), "DATA UPDATE DevParameters ID=7\tName=CleanTempUserTime\tValue=30\r\n");
	}

	@Test
	public void getDevRTState() {
		// Real-time state is control code 13 with all three arguments zero.
		assertCmds(gen.getDevRTState(cd), "CONTROL DEVICE 13 0 0 0\r\n");
	}
}
