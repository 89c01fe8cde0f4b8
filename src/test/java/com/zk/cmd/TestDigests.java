package com.zk.cmd;

import static org.junit.Assert.assertEquals;

import com.zk.cmd.protocol.CmdDigest;
import com.zk.cmd.protocol.CmdEgg;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** Builds digests for the tests and checks the commands of an egg. */
public final class TestDigests {

	/** A digest whose support-function list has the given functions on; params are name, value pairs. */
	public static CmdDigest digest(int machineType, int[] functions, String... params) {
		char[] list = new char[40];
		Arrays.fill(list, '0');
		for (int function : functions) {
			list[function] = '1';
		}
		Map<String, String> map = new HashMap<String, String>();
		for (int i = 0; i < params.length; i += 2) {
			map.put(params[i], params[i + 1]);
		}
		return new CmdDigest(machineType, map, new String(list));
	}

	/** A digest with no support functions on. */
	public static CmdDigest digest(String... params) {
		return digest(0, new int[0], params);
	}

	public static void assertCmds(CmdEgg egg, String... cmds) {
		assertEquals(Arrays.asList(cmds), egg.getCmdList());
	}
}
