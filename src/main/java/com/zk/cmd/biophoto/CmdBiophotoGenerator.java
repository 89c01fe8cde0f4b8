package com.zk.cmd.biophoto;

import com.zk.cmd.protocol.CmdDigest;
import com.zk.cmd.protocol.CmdEgg;
import com.zk.cmd.protocol.CmdPublicGenerator;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class CmdBiophotoGenerator extends CmdPublicGenerator {

    /**
     * Per-command limit for set commands. The delete methods pass 2000.
     */
    private final short maxBiophotoCount = 200;

    /**
     * 设置单个生物照片（人脸图片）
     *
     * @param digest    校验和
     * @param biophoto 生物照片
     * @return CmdEgg 指令集，可执行的指令的蓝图(可能含有一条或者多条)
     */
    public CmdEgg setBiophoto(CmdDigest digest, CmdBiophoto biophoto) {
        // A single photo is wrapped in a set and sent with isChild false.
        Set<CmdBiophoto> biophotos = new HashSet<>();
        biophotos.add(biophoto);
        return setBiophotos(digest, biophotos, false);
    }

    /**
     * 设置多个生物照片
     *
     * @param digest    校验和
     * @param biophotos 生物照片集合
     * @return CmdEgg 指令集，可执行的指令的蓝图(可能含有一条或者多条)
     */
    public CmdEgg setBiophotos(CmdDigest digest, Collection<CmdBiophoto> biophotos,boolean isChild) {

        if (isSupprtBiophoto(digest)) {
            // The collection goes straight to cmdWrapper without a null or empty check. The result
            // is null when BioPhotoFun is off.
            return cmdWrapper(digest, CmdBiophotoTemplate.SET_BIOPHOTO.SET_BIOPHOTO_HEAD, CmdBiophotoTemplate.SET_BIOPHOTO.SET_BIOPHOTO_CONTENT, biophotos, maxBiophotoCount);
        }
        return null;
    }


    //region <<  delBiophotos >>

    /**
     * 根据人员pin删除单个人员的全部生物照片
     *
     * @param digest 校验和
     * @param pin    人员pin
     * @return CmdEgg 指令集，可执行的指令的蓝图(可能含有一条或者多条)
     */
    public CmdEgg delAllBiophotoByPin(CmdDigest digest, String pin) {
        Set<String> pins = new HashSet<>();
        pins.add(pin);
        return delAllBiophotosByPins(digest, pins);
    }

    /**
     * 根据人员pin删除多个人的全部生物照片
     *
     * @param digest 校验和
     * @param pins   多个人的pin
     * @return CmdEgg 指令集，可执行的指令的蓝图
     */
    public CmdEgg delAllBiophotosByPins(CmdDigest digest, Collection<String> pins) {
        // The support check runs first. A null or empty pins collection yields null.
        if (isSupprtBiophoto(digest)&& null != pins && pins.size() > 0) {
            Set<CmdBiophoto> biophotos = new HashSet<>();
            for (String pin : pins) {
                // Built from the pin only and formatted with DEL_ALL_BIOPHOTO_CONTENT, which has
                // one placeholder.
                biophotos.add(new CmdBiophoto(pin));
            }
            return cmdWrapper(digest, CmdBiophotoTemplate.DEL_BIOPHOTO.DEL_BIOPHOTO_HEAD, CmdBiophotoTemplate.DEL_BIOPHOTO.DEL_ALL_BIOPHOTO_CONTENT, biophotos, (short) 2000);
        }
        return null;
    }

    /**
     * 根据人员pin和类型删除单个人员的一个生物照片
     *
     * @param digest 校验和
     * @param pin    人员pin
     * @param type   类型
     * @return CmdEgg 指令集，可执行的指令的蓝图(可能含有一条或者多条)
     */
    public CmdEgg delBiophotoByPinAndType(CmdDigest digest, String pin, CmdBiophotoType type) {
        Set<String> pins = new HashSet<>();
        pins.add(pin);
        return delBiophotosByPinAndType(digest, pins, type);
    }

    /**
     * 根据人员pin和类型删除多个人的一个生物照片
     *
     * @param digest 校验和
     * @param pins   多个人的pins
     * @param type   类型
     * @return CmdEgg 指令集，可执行的指令的蓝图
     */
    public CmdEgg delBiophotosByPinAndType(CmdDigest digest, Collection<String> pins, CmdBiophotoType type) {
        // Only VISIBLEFACE produces a command. Every other type returns null. The type must not be
        // null.
        if (type.equals(CmdBiophotoType.VISIBLEFACE)) {
            return delAllVisibleFaceByPins(digest, pins);
        }
        return null;
    }

    /**
     * 删除多个人的可见光人脸
     *
     * @param pins 多个人的pins
     * @return CmdEgg 指令集，可执行的指令的蓝图
     */
    private CmdEgg delAllVisibleFaceByPins(CmdDigest digest, Collection<String> pins) {
        if (isSupprtBiophoto(digest)  && null != pins && pins.size() > 0) {
            Set<CmdBiophoto> biophotos = new HashSet<>();
            for (String pin : pins) {
                // The Type field takes the value of VISIBLEFACE as a string.
                biophotos.add(new CmdBiophoto(pin, String.valueOf(CmdBiophotoType.VISIBLEFACE.value())));
            }
            return cmdWrapper(digest, CmdBiophotoTemplate.DEL_BIOPHOTO.DEL_BIOPHOTO_HEAD, CmdBiophotoTemplate.DEL_BIOPHOTO.DEL_SOME_BIOPHOTO_CONTENT, biophotos, (short) 2000);
        }
        return null;
    }
    //endregion

    /**
     * 机器是否支持生物照片。
     *
     * @return 支持返回true，否则返回false。
     */
    private boolean isSupprtBiophoto(CmdDigest digest) {
        // Supported only when BioPhotoFun is exactly "1". A missing value counts as unsupported.
        return "1".equals(digest.getDeviceParamValue("BioPhotoFun"));
    }
}
