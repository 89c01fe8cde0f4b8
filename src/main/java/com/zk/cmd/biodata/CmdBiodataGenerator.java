/*
 * Produces palm-print command sets for a device: updates of one or many templates, deletes by pin
 * or of the whole biodata table, and full reads or counts. Each public method first checks the
 * digest's BioDataFun parameter and returns null when the device lacks support. Batch inputs are
 * wrapped as CmdBiodata objects and handed to the inherited cmdWrapper together with a head, a
 * content format and a count limit.
 */
package com.zk.cmd.biodata;

import com.zk.cmd.biotemplate.CmdBiotemplate;
import com.zk.cmd.protocol.CmdDigest;
import com.zk.cmd.protocol.CmdEgg;
import com.zk.cmd.protocol.CmdPublicGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CmdBiodataGenerator extends CmdPublicGenerator {

    /**
     * Count limit passed to cmdWrapper for updates; the delete-by-pins path passes 2000 instead.
     */
    private final short maxBiodataCount = 200;

    /**
     * 设置单个生物模板(掌纹
     *
     * @param digest      校验和
     * @param biotemplate 生物模板
     * @return CmdEgg 指令集，可执行的指令的蓝图(可能含有一条或者多条)
     */
    public CmdEgg setBiodata(CmdDigest digest, CmdBiotemplate biotemplate) {
        // The single template is wrapped in a set so both entry points share one path.
        Set<CmdBiotemplate> biotemplates = new HashSet<>();
        biotemplates.add(biotemplate);
        return setBiodata(digest, biotemplates);
    }

    /**
     * 设置多个生物模板(掌纹
     *
     * @param digest     校验和
     * @param biotemplates 生物模板集合
     * @return CmdEgg 指令集，可执行的指令的蓝图(可能含有一条或者多条)
     */
    public CmdEgg setBiodata(CmdDigest digest, Collection<CmdBiotemplate> biotemplates) {
        List<CmdBiodata> biodatas = new ArrayList<>();
        // Starts empty, so an unsupported device leaves it empty and the method returns null
        // rather than an egg with no commands.
        CmdEgg egg = new CmdEgg(digest, new ArrayList<>());
        if (isSupprtBiodata(digest)) {
            for (CmdBiotemplate bio : biotemplates) {
                biodatas.add(new CmdBiodata(bio));
            }
            egg.merge(cmdWrapper(digest, CmdBiodataTemplate.SET_BIODATA.SET_BIODATA_HEAD, CmdBiodataTemplate.SET_BIODATA.SET_BIODATA_CONTENT, biodatas, maxBiodataCount));
        }
        if (egg.cmdEmpty()) {
            return null;
        }
        return egg;
    }

    //region <<  delBiodata >>

    /**
     * 根据人员pin删除单个人员的全部生物模板(掌纹
     *
     * @param digest 校验和
     * @param pin    人员pin
     * @return CmdEgg 指令集，可执行的指令的蓝图(可能含有一条或者多条)
     */
    public CmdEgg dellAllBiodataByPin(CmdDigest digest, String pin) {
        Set<String> pins = new HashSet<>();
        pins.add(pin);
        return delAllBiodataByPins(digest, pins);
    }

    /**
     * 根据人员pin删除多个人的全部生物模板(掌纹
     *
     * @param digest 校验和
     * @param pins   多个人员的pin集合
     * @return CmdEgg 指令集，可执行的指令的蓝图
     */
    public CmdEgg delAllBiodataByPins(CmdDigest digest, Collection<String> pins) {
        // Null or empty pins, like missing support, return null without calling cmdWrapper.
        if (isSupprtBiodata(digest) && null != pins && pins.size() > 0) {
            // Neither CmdBiodata nor CmdBiotemplate overrides equals, so a pin repeated in the
            // input collection yields two entries here.
            Set<CmdBiotemplate> biodatas = new HashSet<>();
            for (String pin : pins) {
                biodatas.add(new CmdBiodata(pin));
            }
            return cmdWrapper(digest, CmdBiodataTemplate.DEL_BIODATA.DEL_BIODATA_HEAD, CmdBiodataTemplate.DEL_BIODATA.DEL_ALL_BIODATA_CONTENT, biodatas, (short) 2000);
        }
        return null;
    }

    /**
     * 删除所有人员的生物模板(掌纹
     *
     * @param digest 校验和
     * @return CmdEgg 指令集，可执行的指令的蓝图
     */
    public CmdEgg delAllBiodatas(CmdDigest digest) {
        if (isSupprtBiodata(digest)) {
            // Deletes the whole biodata table through the inherited table helper.
            return delTableAllFields(digest, CmdBiodataTemplate.BIODATA);
        }
        return null;
    }
    //endregion

    //region <<  getBiodata >>

    /**
     * 获取记录中所有的生物模板(掌纹
     *
     * @param digest 校验和
     * @return 产生出完整信息的CmdEgg对象，使用后会返回一个机器响应
     */
    public CmdEgg getAllBiodatasData(CmdDigest digest) {
        if (isSupprtBiodata(digest)) {
            return getTableAllFields(digest, CmdBiodataTemplate.BIODATA);
        }
        return null;
    }

    /**
     * 获取所有生物模板(掌纹)的数量
     *
     * @param digest 校验和
     * @return 产生出完整信息的CmdEgg对象，使用后会返回一个机器响应
     */
    public CmdEgg getCountOfAllBiodatas(CmdDigest digest) {
        if (isSupprtBiodata(digest)) {
            return getCountOfTableData(digest, CmdBiodataTemplate.BIODATA);
        }
        return null;
    }

    //endregion

    /**
     * 机器是否支持生物数据(BioDataFun)。
     *
     * @return 支持返回true，否则返回false。
     */
    private boolean isSupprtBiodata(CmdDigest digest) {
        // Only the exact value "1" counts as support; a missing or different value gives false,
        // though digest itself must be non-null.
        return "1".equals(digest.getDeviceParamValue("BioDataFun"));
    }
}
