/*
 * Checks the row text a Wiegand format builds for device 4, door 3.
 */
package com.zk.cmd.wiegand;

import static com.zk.cmd.TestDigests.digest;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CmdReaderWGFormatTest {

	@Test
	public void doorRowsWithTwoReadersPerDoorUnderFunction26() {
		CmdReaderWGFormat format = new CmdReaderWGFormat(4, (short) 3);
		assertEquals("DoorID=3\r\n", format.getCmdContent(digest(), "DoorID=%s\r\n"));
		// Under function 26 the template is ignored and door 3 expands to readers 5 and 6 on
		// device 4, that is 2×3−1 and 2×3.
		assertEquals("ReaderID=5\tDevID=4\r\nReaderID=6\tDevID=4\r\n", format.getCmdContent(digest(0, new int[] {26}), "DoorID=%s\r\n"));
	}
}
