/*
 * Holds one biophoto record for a user and turns it into a command line. Which fields are written
 * depends on which biophoto template constant the caller passes in.
 */
package com.zk.cmd.biophoto;

import com.zk.cmd.protocol.CmdDigest;
import com.zk.cmd.protocol.ICmdCmdContent;

/**
 * 生物照片。Which fields get formatted depends on the template string passed to getCmdContent.
 */
public class CmdBiophoto implements ICmdCmdContent {

    private String pin;
    private String type;
    private int size;
    private String content;
    private String format;
    private String url;

    /**
     * Only pin is set, which is all the delete-all template reads.
     */
    public CmdBiophoto(String pin) {
        this.pin = pin;
    }

    /**
     * Sets pin and type, the two fields the delete-by-type template reads.
     */
    public CmdBiophoto(String pin, String type) {
        this.pin = pin;
        this.type = type;
    }

    public CmdBiophoto(String pin, String type, int size, String content, String format, String url) {
        this.pin = pin;
        this.type = type;
        this.size = size;
        this.content = content;
        this.format = format;
        this.url = url;
    }

    @Override
    public String getCmdContent(CmdDigest digest, String cmdContentTemplate) {
        // A template that matches none of the three constants falls through and returns an empty
        // string, not null.
        String cmd = "";
        // Matching is by string value, so the caller must pass text equal to a constant, not a
        // similar format.
        if (CmdBiophotoTemplate.SET_BIOPHOTO.SET_BIOPHOTO_CONTENT.equals(cmdContentTemplate)) {
            // Arguments follow the set template's order: pin, type, size, content, format, url.
            cmd = String.format(cmdContentTemplate, pin, type, size, content, format, url);
        } else if (CmdBiophotoTemplate.DEL_BIOPHOTO.DEL_ALL_BIOPHOTO_CONTENT.equals(cmdContentTemplate)) {
            cmd = String.format(cmdContentTemplate, pin);
        } else if (CmdBiophotoTemplate.DEL_BIOPHOTO.DEL_SOME_BIOPHOTO_CONTENT.equals(cmdContentTemplate)) {
            cmd = String.format(cmdContentTemplate, pin, type);
        }
        return cmd;
    }
}
