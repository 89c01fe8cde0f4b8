package com.zk.cmd.biotemplate.face;

/**
 * Heads for the facev7 table. Each head ends with a space before its content lines.
 */
public final class CmdFaceTemplate {

	protected static final String FACEV7="facev7";

	protected static final class SET_FACEV7 {
		protected static final String SET_FACEV7_HEAD=String.format("DATA UPDATE %s ",FACEV7);
	}

	protected static final class DEL_FACEV7 {
		protected static final String DEL_FACEV7_HEAD=String.format("DATA DELETE %s ",FACEV7);
	}

}
