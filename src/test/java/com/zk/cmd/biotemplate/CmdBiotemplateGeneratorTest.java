/*
 * Checks the generator that sends mixed biometric templates to the right table for each kind,
 * using one digest that turns on fingerprint version 12, face, finger vein and biodata.
 * Fingerprints, finger veins and palms go to biodata with Type 1, 7 and 8, and faces to facev7.
 * The expected lists also fix the output order as fingerprint, face, finger vein, palm, whatever
 * order the input has.
 */
package com.zk.cmd.biotemplate;

import static com.zk.cmd.TestDigests.assertCmds;
import static com.zk.cmd.TestDigests.digest;
import static com.zk.cmd.biotemplate.CmdBiotemplateType.FACE;
import static com.zk.cmd.biotemplate.CmdBiotemplateType.FINGERPRINT;
import static com.zk.cmd.biotemplate.CmdBiotemplateType.PALMPRINT;
import static com.zk.cmd.biotemplate.CmdBiotemplateType.VEIN;
import static org.junit.Assert.assertNull;

import com.zk.cmd.protocol.CmdDigest;

import java.util.Arrays;

import org.junit.Test;

public class CmdBiotemplateGeneratorTest {
	private final CmdBiotemplateGenerator gen = new CmdBiotemplateGenerator();
	/** A 12.0 fingerprint device that also has faces, finger veins and palms. */
	private final CmdDigest cd = digest("FingerFunOn", "1", "~ZKFPVersion", "12", "FaceFunOn", "1", "FvFunOn", "1", "BioDataFun", "1");

	@Test
	public void setBiotemplatesOfMixedKinds() {
		// The input lists the palm first and the fingerprint last, but the egg holds one command
		// per kind in the fixed order. The MajorVer values 12, 3 and 1 come from each template's
		// version argument.
		assertCmds(gen.setBiotemplates(cd, Arrays.asList(
				new CmdBiotemplate("1", (short) 8, (short) 1, true, "P", PALMPRINT, "1"),
				new CmdBiotemplate("1", (short) 3, (short) 0, false, "V", VEIN, "3"),
				new CmdBiotemplate("1", (short) 0, (short) 0, false, "A", FACE),
				new CmdBiotemplate("1", (short) 6, (short) 0, false, "F", FINGERPRINT, "12")), false),
				"DATA UPDATE biodata Pin=1\tNo=6\tType=1\tIndex=0\tValid=1\tDuress=0\tMajorVer=12\tMinorVer=0\tFormat=0\tTmp=F\r\n",
				"DATA UPDATE facev7 Pin=1\tFaceID=0\tValid=1\tFace=A\r\n",
				"DATA UPDATE biodata Pin=1\tNo=3\tType=7\tIndex=0\tValid=1\tDuress=0\tMajorVer=3\tMinorVer=0\tFormat=0\tTmp=V\r\n",
				"DATA UPDATE biodata Pin=1\tNo=0\tType=8\tIndex=1\tValid=1\tDuress=0\tMajorVer=1\tMinorVer=0\tFormat=0\tTmp=P\r\n");
		// A duress face is written with Valid=3.
		assertCmds(gen.setBiotemplate(cd, new CmdBiotemplate("2", (short) 1, (short) 0, true, "A", FACE)), "DATA UPDATE facev7 Pin=2\tFaceID=1\tValid=3\tFace=A\r\n");
		// Machine type 101 with no parameters reports no FaceFunOn, so the face is refused and
		// null comes back.
		assertNull(gen.setBiotemplate(digest(101, new int[0]), new CmdBiotemplate("2", (short) 1, (short) 0, true, "A", FACE)));
	}

	@Test
	public void delAllBiotemplatesOfPins() {
		// Deleting all of pin 1's templates gives one command per kind in the same order: biodata
		// by pin, facev7 by pin, biodata narrowed by Type=7, then biodata by pin again.
		assertCmds(gen.delAllBiotemplateByPin(cd, "1"), "DATA DELETE biodata Pin=1\r\n", "DATA DELETE facev7 Pin=1\r\n",
				"DATA DELETE biodata Pin=1\tType=7\r\n", "DATA DELETE biodata Pin=1\r\n");
		// A null pin collection gives null rather than an empty egg.
		assertNull(gen.delAllBiotemplatesByPins(cd, null));
	}

	@Test
	public void delBiotemplatesOfPinsByKind() {
		// The fingerprint delete by pin carries no Type filter, while the vein delete below adds
		// Type=7.
		assertCmds(gen.delBiotemplateByPinAndType(cd, "1", FINGERPRINT), "DATA DELETE biodata Pin=1\r\n");
		assertCmds(gen.delBiotemplatesByPinAndType(cd, Arrays.asList("1"), VEIN), "DATA DELETE biodata Pin=1\tType=7\r\n");
		// Deleting palms by pin and kind is expected to give null.
		assertNull(gen.delBiotemplateByPinAndType(cd, "1", PALMPRINT));
	}

	@Test
	public void delOneBiotemplateByPinAndTemplateID() {
		// The two-argument template leaves the ID at 0, which shows up as FaceID=0.
		assertCmds(gen.delBiotemplateByPinAndTemplateID(cd, new CmdBiotemplate("1", FACE)), "DATA DELETE facev7 Pin=1\tFaceID=0\r\n");
		// Each template keeps its own kind, so the fingerprint is deleted with Type=1 and the vein
		// with Type=7, each by its number.
		assertCmds(gen.delBiotemplateByPinAndTemplateIDs(cd, Arrays.asList(new CmdBiotemplate("1", (short) 6, FINGERPRINT), new CmdBiotemplate("1", (short) 2, VEIN))),
				"DATA DELETE biodata Pin=1\tType=1\tNo=6\r\n", "DATA DELETE biodata Pin=1\tType=7\tNo=2\r\n");
	}

	@Test
	public void delAllBiotemplates() {
		// The whole-table delete emits biodata, facev7 and biodata again, in that order.
		assertCmds(gen.delAllBiotemplates(cd), "DATA DELETE biodata *\r\n", "DATA DELETE facev7 *\r\n", "DATA DELETE biodata *\r\n");
		// Restricting to FACE leaves only the facev7 delete.
		assertCmds(gen.delAllBiotemplatesByType(cd, FACE), "DATA DELETE facev7 *\r\n");
	}

	@Test
	public void getAllBiotemplatesData() {
		// With no fingerprint version 12 reported, fingerprints are queried from templatev10, and
		// the face query follows.
		assertCmds(gen.getAllBiotemplatesData(digest("FaceFunOn", "1")), "DATA QUERY tablename=templatev10,fielddesc=*,filter=*\r\n",
				"DATA QUERY tablename=facev7,fielddesc=*,filter=*\r\n");
		// Veins are read from biodata with no Type filter in the query.
		assertCmds(gen.getAllBiotemplatesDataByType(cd, VEIN), "DATA QUERY tablename=biodata,fielddesc=*,filter=*\r\n");
	}

	@Test
	public void countBiotemplates() {
		// Counts follow the same order as the whole-table delete: biodata, facev7, biodata.
		assertCmds(gen.getCountOfAllBiotemplates(cd), "DATA COUNT biodata", "DATA COUNT facev7", "DATA COUNT biodata");
		assertCmds(gen.getCountOfAllBiotemplatesByType(cd, FINGERPRINT), "DATA COUNT biodata");
		// Counting palms by kind gives null.
		assertNull(gen.getCountOfAllBiotemplatesByType(cd, PALMPRINT));
	}
}
