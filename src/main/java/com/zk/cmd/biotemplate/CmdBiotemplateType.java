package com.zk.cmd.biotemplate;

/**
 * 生物模板类型
 */
public enum CmdBiotemplateType {
    /**
     * The numbers are written into commands as the Type value. For example, PALMPRINT fills Type=8
     * in a biodata entry.
     */
    FINGERPRINT((short) 1), //指纹
    FACE((short) 2), //人脸
    VEIN((short) 7),//静脉
    PALMPRINT((short) 8);//掌纹
    private short value;

    CmdBiotemplateType(short value) {
        this.value = value;
    }

    /**
     * 获取值
     * @return short
     */
    public short value() {
        return value;
    }

    /**
     * 根据值获取生物模板类型
     * @param value 值
     * @return CmdBiotemplateType
     */
    public static CmdBiotemplateType getFaceTypeByValue(short value) {
        // Looks up any of the four types, not only faces. Returns null for values not listed, such
        // as 3.
        for (CmdBiotemplateType typeByValue : values()) {
            if (typeByValue.value == value) {
                return typeByValue;
            }
        }
        return null;
    }
}
