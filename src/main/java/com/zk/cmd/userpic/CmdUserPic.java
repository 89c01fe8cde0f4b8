/*
 * Value holder for one user photo: pin, content length and content, set in the constructor and
 * only read back through getters.
 */
package com.zk.cmd.userpic;

/**
 * 人员照片
 */
public class CmdUserPic {
    /**
     * 用户pin
     */
    private String pin;
    /**
     * 照片内容长度
     */
    private int size;
    /**
     * 照片内容
     */
    private String content;

    /**
     * size is stored as given and is not checked against content.
     */
    public CmdUserPic(String pin, int size, String content) {
        this.pin = pin;
        this.size = size;
        this.content = content;
    }

    public String getPin() {
        return pin;
    }

    public int getSize() {
        return size;
    }

    public String getContent() {
        return content;
    }
}
