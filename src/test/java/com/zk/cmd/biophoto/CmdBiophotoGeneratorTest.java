/*
 * Checks biophoto commands on the biophoto table: the lines use an uppercase PIN key, setting
 * needs BioPhotoFun=1, and deleting by type is only expected to work for the visible-light face
 * type.
 */
package com.zk.cmd.biophoto;

import static com.zk.cmd.TestDigests.assertCmds;
import static com.zk.cmd.TestDigests.digest;
import static org.junit.Assert.assertNull;

import com.zk.cmd.protocol.CmdDigest;

import java.util.Arrays;

import org.junit.Test;

public class CmdBiophotoGeneratorTest {
	private final CmdBiophotoGenerator gen = new CmdBiophotoGenerator();
	private final CmdDigest cd = digest("BioPhotoFun", "1");

	@Test
	public void setBiophotosNeedsBioPhotoFun() {
		CmdBiophoto photo = new CmdBiophoto("1", "9", 4, "abcd", "jpg", "");
		// Fields appear in constructor order, and the empty url gives Url= with nothing after it.
		assertCmds(gen.setBiophoto(cd, photo), "DATA UPDATE biophoto PIN=1\tType=9\tSize=4\tContent=abcd\tFormat=jpg\tUrl=\r\n");
		// Without BioPhotoFun the batch setter returns null.
		assertNull(gen.setBiophotos(digest(), Arrays.asList(photo), false));
	}

	@Test
	public void delAllBiophotosOfPins() {
		assertCmds(gen.delAllBiophotoByPin(cd, "1"), "DATA DELETE biophoto PIN=1\r\n");
	}

	@Test
	public void onlyVisibleFaceDeletesByType() {
		// VISIBLEFACE is written as Type=9.
		assertCmds(gen.delBiophotoByPinAndType(cd, "1", CmdBiophotoType.VISIBLEFACE), "DATA DELETE biophoto PIN=1\tType=9\r\n");
		// The same delete for the FACE type returns null.
		assertNull(gen.delBiophotosByPinAndType(cd, Arrays.asList("1"), CmdBiophotoType.FACE));
	}
}
