/*
 * Holds the format strings for device data commands that update or delete records in the user,
 * extuser and SuperAuthorize tables. Each nested holder pairs a head, built once at class load
 * from a table-name constant, with a content pattern filled by String.format. A command is the
 * head followed by the formatted content.
 */
package com.zk.cmd.user;

/**
 * 命令字模板实体
 */
public final class CmdUserTemplate {
    protected static final String USER = "user"; // 用户
    protected static final String USERINFO = "USERINFO"; // 用户信息
    protected static final String EXTUSER = "extuser"; // 用户扩展
    protected static final String SUPERAUTHORIZE = "SuperAuthorize"; // 可将所有门打开的卡号信息

    protected static final class SET_USER {
        /**
         * The trailing space keeps the table name apart from the first content field once the
         * content is appended.
         */
        protected static final String SET_USER_HEAD = String.format("DATA UPDATE %s ", USER);
        /**
         * Fields are tab-separated. Group is %d, so it needs an integer argument; a String there
         * throws IllegalFormatConversionException.
         */
        protected static final String SET_USER_BASE_CONTENT = "CardNo=%s\tPin=%s\tPassword=%s\tGroup=%d\tStartTime=%s\tEndTime=%s";
        /**
         * Each extension pattern starts with a tab, so any subset can be appended after the base
         * content in any order. None of them ends with CRLF.
         */
        protected static final String SET_USER_EXTENT_CONTENT_NAME = "\tName=%s";
        protected static final String SET_USER_EXTENT_CONTENT_LASTNAME = "\tLastName=%s";
        protected static final String SET_USER_EXTENT_CONTENT_VICECARD = "\tViceCard=%s";
        protected static final String SET_USER_EXTENT_CONTENT_SUPERAUTHORIZE = "\tSuperAuthorize=%s";
        protected static final String SET_USER_EXTENT_CONTENT_PRIVILEG = "\tPrivilege=%s";
        protected static final String SET_USER_EXTENT_CONTENT_DISABLE = "\tDisable=%s";
        protected static final String SET_USER_EXTENT_CONTENT_ENABLEOVERTIME = "\tEnableOvertime=%s";
        protected static final String SET_USER_EXTENT_CONTENT_VERIFYSTYLE = "\tVerifyStyle=%s";
        // Pin=2\r\n
        protected static final String SET_USER_UPDATE_CHILD = "Pin=%s\r\n";
    }

    protected static final class DEL_USER {
        protected static final String DEL_USER_HEAD = String.format("DATA DELETE %s ", USER);
        protected static final String DEL_USER_CONTENT = "Pin=%s\r\n";
    }

    protected static final class SET_EXTUSER {
        protected static final String SET_EXTUSER_HEAD = String.format("DATA UPDATE %s ", EXTUSER);
        /**
         * Unlike the delete contents, this pattern has no trailing CRLF.
         */
        protected static final String SET_EXTUSER_CONTENT = "Pin=%s\tFunSwitch=%s";
    }

    protected static final class DEL_EXTUSER {
        protected static final String DEL_EXTUSER_HEAD = String.format("DATA DELETE %s ", EXTUSER);
        protected static final String DEL_EXTUSER_CONTENT = "Pin=%s\r\n";
    }

    protected static final class SET_SUPERAUTHORIZE {
        protected static final String SET_SUPERAUTHORIZE_HEAD = String.format("DATA UPDATE %s ", SUPERAUTHORIZE);
        /**
         * DevID and DoorID use %d, so both need integer arguments.
         */
        protected static final String SET_SUPERAUTHORIZE_CONTENT = "Pin=%s\tDevID=%d\tDoorID=%d";
    }

    protected static final class DEL_SUPERAUTHORIZE {
        protected static final String DEL_SUPERAUTHORIZE_HEAD = String.format("DATA DELETE %s ", SUPERAUTHORIZE);
        protected static final String DEL_SUPERAUTHORIZE_CONTENT = "Pin=%s\r\n";
    }
}
