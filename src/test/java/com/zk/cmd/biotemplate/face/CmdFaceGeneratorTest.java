/*
 * Checks facev7 commands from CmdFaceGenerator: each needs FaceFunOn=1, setting is refused on a
 * device that also reports VisilightFun=1, and a duress face is written with Valid=3.
 */
package com.zk.cmd.biotemplate.face;

import static com.zk.cmd.TestDigests.assertCmds;
import static com.zk.cmd.TestDigests.digest;
import static com.zk.cmd.biotemplate.CmdBiotemplateType.FACE;
import static org.junit.Assert.assertNull;

import com.zk.cmd.biotemplate.CmdBiotemplate;
import com.zk.cmd.protocol.CmdDigest;

import java.util.Arrays;

import org.junit.Test;

public class CmdFaceGeneratorTest {
	private final CmdFaceGenerator gen = new CmdFaceGenerator();
	private final CmdDigest cd = digest("FaceFunOn", "1");

	@Test
	public void setFacesExceptOnVisibleLightDevices() {
		// Template ID 2 becomes FaceID=2, and duress true becomes Valid=3.
		CmdFace face = new CmdFace(new CmdBiotemplate("1", (short) 2, (short) 0, true, "T", FACE));
		assertCmds(gen.setFace(cd, face), "DATA UPDATE facev7 Pin=1\tFaceID=2\tValid=3\tFace=T\r\n");
		// VisilightFun=1 makes setFaces return null even with FaceFunOn on.
		assertNull(gen.setFaces(digest("FaceFunOn", "1", "VisilightFun", "1"), Arrays.asList(face)));
	}

	@Test
	public void delAllFacesOfPins() {
		assertCmds(gen.dellAllFacesByPin(cd, "1"), "DATA DELETE facev7 Pin=1\r\n");
		// An empty pin list gives null, not an empty egg.
		assertNull(gen.delAllFacesByPins(cd, Arrays.<String>asList()));
	}

	@Test
	public void delFacesByFaceID() {
		// The face built from pin and ID alone is enough for delete by face ID.
		assertCmds(gen.delFacesByFaceID(cd, new CmdFace(new CmdBiotemplate("1", (short) 2, FACE))), "DATA DELETE facev7 Pin=1\tFaceID=2\r\n");
	}

	@Test
	public void wholeFaceTableNeedsFaceFunOn() {
		assertCmds(gen.delAllFaces(cd), "DATA DELETE facev7 *\r\n");
		assertCmds(gen.getAllFacesData(cd), "DATA QUERY tablename=facev7,fielddesc=*,filter=*\r\n");
		assertCmds(gen.getCountOfAllFaces(cd), "DATA COUNT facev7");
		// digest() lacks FaceFunOn, so even the count gives null.
		assertNull(gen.getCountOfAllFaces(digest()));
	}
}
