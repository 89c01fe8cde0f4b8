/*
 * Maps biophoto kinds to their short protocol codes and back.
 */
package com.zk.cmd.biophoto;

public enum CmdBiophotoType {
    FINGERPRINT((short) 1), FACE((short) 2), VISIBLEFACE((short) 9);
    private short value;

    CmdBiophotoType(short value) {
        this.value = value;
    }

    public short value() {
        return this.value;
    }

    /**
     * A linear scan over the constants; an unknown code such as 7 returns null.
     */
    public static CmdBiophotoType getTypeByValue(short value) {
        for (CmdBiophotoType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
