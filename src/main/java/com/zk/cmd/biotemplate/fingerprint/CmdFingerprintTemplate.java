/*
 * Holds the table names, command heads and line templates used by the fingerprint generator,
 * grouped by table and action. Each head is formatted once when its nested class loads, giving for
 * example "DATA UPDATE templatev10 " with its trailing space. The content strings must match those
 * tested in CmdFingerprint.getCmdContent exactly, since it chooses fields by string equality.
 */
package com.zk.cmd.biotemplate.fingerprint;

public final class CmdFingerprintTemplate {

	protected static final String TEMPLATEV10="templatev10";
	protected static final String BIODATA="biodata";


	protected static final class SET_FPTEMPLATE {
		protected static final String SET_FPTEMPLATE_HEAD=String.format("DATA UPDATE %s ",TEMPLATEV10);
		protected static final String SET_FPTEMPLATE_CONTENT ="Pin=%s\tFingerID=%s\tValid=%s\tTemplate=%s\r\n";
		protected static final String SET_FPTEMPLATE_CHILD ="Pin=%s\r\n";
	}

	protected static final class DEL_FPTEMPLATE {
		protected static final String DEL_FPTEMPLATE_HEAD=String.format("DATA DELETE %s ",TEMPLATEV10);
		protected static final String DEL_ALL_FPTEMPLATE_CONTENT="Pin=%s\r\n";
		protected static final String DEL_SOME_FPTEMPLATE_CONTENT="Pin=%s\tFingerID=%s\r\n";
	}


	protected static final class SET_BIODATA {
		protected static final String SET_BIODATA_HEAD=String.format("DATA UPDATE %s ",BIODATA);
		/**
		 * Valid, MinorVer and Format are fixed in the text; only the seven placeholders come from
		 * the fingerprint.
		 */
		protected static final String SET_BIODATA_CONTENT ="Pin=%s\tNo=%s\tType=%s\tIndex=%s\tValid=1\tDuress=%s\tMajorVer=%s\tMinorVer=0\tFormat=0\tTmp=%s\r\n";
		protected static final String SET_BIODATA_CHILD ="Pin=%s\r\n";
	}

	protected static final class DEL_BIODATA {
		protected static final String DEL_BIODATA_HEAD=String.format("DATA DELETE %s ",BIODATA);
		protected static final String DEL_ALL_BIODATA_CONTENT="Pin=%s\r\n";
		protected static final String DEL_SOME_BIODATA_CONTENT="Pin=%s\tType=%s\tNo=%s\r\n";
	}

}
