/*
 * Defines the head and the tab-separated, CRLF-terminated content pattern for updating a person's
 * photo in the userpic table.
 */
package com.zk.cmd.userpic;

/**
 * 命令字模板实体
 * 
 */
public class CmdUserPicTemplate {
    protected static final String USERPIC = "userpic";

    protected static final class SET_USERPIC {
        protected static final String SET_USERPIC_HEAD = String.format("DATA UPDATE %s ", USERPIC);
        protected static final String SET_USERPIC_CONTENT = "pin=%s\tsize=%s\tcontent=%s\r\n";
    }
}
