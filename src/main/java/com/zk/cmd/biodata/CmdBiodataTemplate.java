package com.zk.cmd.biodata;

public class CmdBiodataTemplate {

    protected static final String BIODATA = "biodata";
    //region << SET_BIODATA >>

    /**
     * 用户掌纹
     * 例如：DATA UPDATE biodata Pin=1 No=0 Type=8 Index=0 Valid=1 Duress=0 MajorVer=10 MinorVer=0 Format=0 Tmp=qfwf4rwerwegvzxvvgsdf$34r234r
     */
    protected static final class SET_BIODATA {
        /**
         * Head and content are joined into one command. The head ends with a space before the
         * first field.
         */
        protected static final String SET_BIODATA_HEAD = String.format("DATA UPDATE %s ", BIODATA);
        /**
         * Fields are tab-separated and each entry ends with CRLF. No, Valid, Duress, MinorVer and
         * Format are fixed. Example: pin "1", PALMPRINT, index 0, version "10", tmp "abc" gives
         * Pin=1 Type=8 Index=0 MajorVer=10 Tmp=abc.
         */
        protected static final String SET_BIODATA_CONTENT = "Pin=%s\tNo=0\tType=%s\tIndex=%s\tValid=1\tDuress=0\tMajorVer=%s\tMinorVer=0\tFormat=0\tTmp=%s\r\n";
    }
    //endregion

    //region << DEL_BIODATASPRINT >>

    /**
     * 删除用户掌纹
     * 例如：DATA DELETE biodata Pin=1
     */
    protected static final class DEL_BIODATA {
        protected static final String DEL_BIODATA_HEAD = String.format("DATA DELETE %s ", BIODATA);
        protected static final String DEL_ALL_BIODATA_CONTENT = "Pin=%s\r\n";
        /**
         * Deletes one type for a pin. CmdBiodata supplies the pin and type value in that order.
         */
        protected static final String DEL_SOME_BIODATA_CONTENT = "Pin=%s\tType=%s\r\n";
    }
    //endregion


}
