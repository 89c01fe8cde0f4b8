/*
 * Front end for all biometric template commands: it sorts CmdBiotemplate objects by type, converts
 * each one to the fingerprint, face, finger-vein or palm-print command class, and delegates to a
 * freshly built per-type generator. Multi-type operations merge each sub-result into one CmdEgg in
 * a fixed order and return null when nothing was produced. Single-type operations return the
 * sub-generator's result directly. Palm prints take part only in updating and in deleting all
 * templates by pin; the other operations cover fingerprint, face and vein. No state is kept
 * between calls.
 */
package com.zk.cmd.biotemplate;

import com.zk.cmd.biodata.CmdBiodata;
import com.zk.cmd.biodata.CmdBiodataGenerator;
import com.zk.cmd.biotemplate.face.CmdFace;
import com.zk.cmd.biotemplate.face.CmdFaceGenerator;
import com.zk.cmd.biotemplate.fingerprint.CmdFingerprint;
import com.zk.cmd.biotemplate.fingerprint.CmdFingerprintGenerator;
import com.zk.cmd.biotemplate.fingervein.CmdFingervein;
import com.zk.cmd.biotemplate.fingervein.CmdFingerveinGenerator;
import com.zk.cmd.protocol.CmdDigest;
import com.zk.cmd.protocol.CmdEgg;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CmdBiotemplateGenerator {

    //region <<  setBiotemplate (setFingerprint + setFace) >>

    /**
     * 设置指纹、人脸、静脉、掌纹生物模板
     *
     * @param digest      校验和
     * @param biodata 人员的生物模板对象
     * @return CmdEgg 指令集，可执行的指令的蓝图(可能含有一条或者多条)
     */
    public CmdEgg setBiotemplate(CmdDigest digest, CmdBiotemplate biodata) {
        // Wrapping one template in a set lets the single and batch entry points share the same
        // split; isChild is fixed to false here.
        Set<CmdBiotemplate> biodatas = new HashSet<CmdBiotemplate>();
        biodatas.add(biodata);
        return setBiotemplates(digest, biodatas,false);
    }

    /**
     * 设置指纹、人脸、静脉、掌纹生物模板
     *
     * @param digest      校验和
     * @param biodatas 多个人员的生物模板对象集合
     * @return CmdEgg 指令集，可执行的指令的蓝图(可能含有一条或者多条)
     */
    public CmdEgg setBiotemplates(CmdDigest digest, Collection<CmdBiotemplate> biodatas, boolean isChild) {
        // One bucket per type; a template whose type is null matches none of the checks below and
        // is dropped.
        List<CmdFingerprint> fps = new ArrayList<>();
        List<CmdFace> faces = new ArrayList<>();
        List<CmdFingervein> veins = new ArrayList<>();
        List<CmdBiotemplate> palmprints = new ArrayList<>();
        CmdEgg egg = new CmdEgg(digest, new ArrayList<>());
        for (CmdBiotemplate template : biodatas) {
            // The constant is the receiver of equals, so a null type cannot throw here, unlike in
            // delBiotemplateByPinAndTemplateIDs.
            if (CmdBiotemplateType.FINGERPRINT.equals(template.getType())) {
                fps.add(new CmdFingerprint(template));
            } else if (CmdBiotemplateType.FACE.equals(template.getType())) {
                faces.add(new CmdFace(template));
            }else if (CmdBiotemplateType.VEIN.equals(template.getType())) {
                veins.add(new CmdFingervein(template));
            }  else if (CmdBiotemplateType.PALMPRINT.equals(template.getType())) {
                // Palm prints become CmdBiodata, which carries the pin, type, index, version and
                // template needed by the biodata update format.
                palmprints.add(new CmdBiodata(template));
            }
        }

        // Each sub-generator is called even for an empty bucket, and isChild reaches only the
        // fingerprint generator. Sub-results are merged in fingerprint, face, vein, palm-print
        // order.
        egg.merge(new CmdFingerprintGenerator().setFingerprints(digest, fps, isChild));
        egg.merge(new CmdFaceGenerator().setFaces(digest, faces));
        egg.merge(new CmdFingerveinGenerator().setFingerveins(digest, veins));
        egg.merge(new CmdBiodataGenerator().setBiodata(digest, palmprints));
        // An egg with no commands, e.g. when the device supports none of the types, is reported as
        // null rather than returned empty.
        if (egg.cmdEmpty()) {
            return null;
        }
        return egg;

    }
    //endregion

    //region << delBiotemplate (delFingerprint + delFace) >>

    /**
     * 根据人员pin删除单个人员的全部生物模板(指纹、人脸、静脉、掌纹)
     * @param digest     校验和
     * @param pin        人员pin
     * @return  CmdEgg 指令集，可执行的指令的蓝图(可能含有一条或者多条)
     */
    public CmdEgg delAllBiotemplateByPin(CmdDigest digest, String pin) {
        // The single pin is put in a set so the batch path applies all four deletions.
        Set<String> pins = new HashSet<>();
        pins.add(pin);
        return delAllBiotemplatesByPins(digest, pins);
    }

    /**
     * 根据人员pin删除多个人的全部生物模板(指纹、人脸、静脉、掌纹)
     * @param digest       校验和
     * @param pins         多个人员的pin集合
     * @return CmdEgg 指令集，可执行的指令的蓝图(可能含有一条或者多条)
     */
    public CmdEgg delAllBiotemplatesByPins(CmdDigest digest, Collection<String> pins){
        CmdEgg egg = new CmdEgg(digest, new ArrayList<>());
        // All four type generators, palm prints included, receive the same pins, and each applies
        // its own support and input checks before contributing.
        egg.merge(new CmdFingerprintGenerator().delAllFingerprintByPins(digest, pins));
        egg.merge(new CmdFaceGenerator().delAllFacesByPins(digest, pins));
        egg.merge(new CmdFingerveinGenerator().delAllFingerveinByPins(digest, pins));
        egg.merge(new CmdBiodataGenerator().delAllBiodataByPins(digest, pins));
        if (egg.cmdEmpty()) {
            return null;
        }
        return egg;
    }

    /**
     * 根据人员pin和类型删除单个人员的一个生物模板(指纹)
     * @param digest     校验和
     * @param pin        人员pin
     * @param type       类型
     * @return
     * CmdEgg 指令集，可执行的指令的蓝图(可能含有一条或者多条)
     */
    public CmdEgg delBiotemplateByPinAndType(CmdDigest digest, String pin, CmdBiotemplateType type) {
        // The single pin is wrapped in a set and passed to the batch form.
        Set<String> pins = new HashSet<>();
        pins.add(pin);
        return delBiotemplatesByPinAndType(digest, pins, type);
    }

    /**
     * 根据人员pin和类型删除多个人员的某一类型生物模板(指纹)
     * @param digest     校验和
     * @param pins       人员pin
     * @param type       类型
     * @return CmdEgg 指令集，可执行的指令的蓝图
     */
    public CmdEgg delBiotemplatesByPinAndType(CmdDigest digest, Collection<String> pins, CmdBiotemplateType type) {
        // Only fingerprint, face and vein are routed, and PALMPRINT falls through to null. type
        // must be non-null because equals is called on it.
        if (type.equals(CmdBiotemplateType.FINGERPRINT) ) {
            // Routes to the delete-all-by-pins call of the chosen type's generator.
            return new CmdFingerprintGenerator().delAllFingerprintByPins(digest,  pins);
        }else if(type.equals(CmdBiotemplateType.FACE)){
            return new CmdFaceGenerator().delAllFacesByPins(digest,  pins);
        }else if(type.equals(CmdBiotemplateType.VEIN)){
            return new CmdFingerveinGenerator().delAllFingerveinByPins(digest, pins);
        }
        return null;
    }

    /**
     * 根据人员pin和模板id删除单个人员的一个生物模板(指纹)
     * @param digest               校验和
     * @param biodata              人员的生物模板对象
     * @return CmdEgg 指令集，可执行的指令的蓝图(可能含有一条或者多条)
     */
    public CmdEgg delBiotemplateByPinAndTemplateID(CmdDigest digest, CmdBiotemplate biodata) {
        // The single template goes through the batch delete-by-ID path.
        Set<CmdBiotemplate> biodatas = new HashSet<>();
        biodatas.add(biodata);
        return delBiotemplateByPinAndTemplateIDs(digest, biodatas);
    }

    /**
     * 根据人员pin和模板id删除多个人员的某一生物模板(指纹)
     * @param digest        校验和
     * @param biodatas        多个人员的生物对象集合
     * @return CmdEgg 指令集，可执行的指令的蓝图(可能含有一条或者多条)
     */
    public CmdEgg delBiotemplateByPinAndTemplateIDs(CmdDigest digest, Collection<CmdBiotemplate> biodatas) {
        // Only fingerprint, face and vein lists exist here, so palm-print templates are ignored.
        List<CmdFingerprint> fps = new ArrayList<>();
        List<CmdFace> faces = new ArrayList<>();
        List<CmdFingervein> veins = new ArrayList<>();
        CmdEgg egg = new CmdEgg(digest, new ArrayList<>());
        for (CmdBiotemplate biodata : biodatas) {
            // getType() is dereferenced, so every template in the collection must have a non-null
            // type or this throws NullPointerException.
            if (biodata.getType().equals(CmdBiotemplateType.FINGERPRINT)) {
                fps.add(new CmdFingerprint(biodata));
            }else if(biodata.getType().equals(CmdBiotemplateType.FACE)){
                faces.add(new CmdFace(biodata));
            }else if(biodata.getType().equals(CmdBiotemplateType.VEIN)){
                veins.add(new CmdFingervein(biodata));
            }
        }
         // Sub-results are merged in fingerprint, face, vein order, like the other multi-type
         // operations.
         egg.merge(new CmdFingerprintGenerator().delFingerprintByFingerIDs(digest, fps));
         egg.merge(new CmdFaceGenerator().delFacesByFaceIDs(digest, faces));
         egg.merge(new CmdFingerveinGenerator().delFingerveinByFingerIDs(digest, veins));
        if (egg.cmdEmpty()) {
            return null;
        }
        return egg;
    }


    /**
     * 删除所有人员的生物模板(指纹、人脸、静脉)
     * @param digest       校验和
     * @return CmdEgg 指令集，可执行的指令的蓝图(可能含有一条或者多条)
     */
    public CmdEgg delAllBiotemplates(CmdDigest digest) {

        // Table-wide deletes cover fingerprint, face and vein; palm prints are cleared separately
        // through CmdBiodataGenerator.delAllBiodatas.
        CmdEgg egg = new CmdEgg(digest, new ArrayList<>());
        egg.merge(new CmdFingerprintGenerator().delAllFingerprints(digest));
        egg.merge(new CmdFaceGenerator().delAllFaces(digest));
        egg.merge(new CmdFingerveinGenerator().delAllFingerveins(digest));
        if (egg.cmdEmpty()) {
            return null;
        }
        return egg;
    }

    /**
     * 删除所有人员的某一类型生物模板(指纹、人脸、静脉)
     * @param digest       校验和
     * @param type       类型
     * @return CmdEgg 指令集，可执行的指令的蓝图
     */
    public CmdEgg delAllBiotemplatesByType(CmdDigest digest, CmdBiotemplateType type) {
        // The routing matches delBiotemplatesByPinAndType: PALMPRINT returns null, and a null type
        // throws.
        if (type.equals(CmdBiotemplateType.FINGERPRINT) ) {
            return new CmdFingerprintGenerator().delAllFingerprints(digest);
        }else if(type.equals(CmdBiotemplateType.FACE)){
            return new CmdFaceGenerator().delAllFaces(digest);
        }else if(type.equals(CmdBiotemplateType.VEIN)){
            return new CmdFingerveinGenerator().delAllFingerveins(digest);
        }
        return null;
    }
    //endregion

    //region << getBiotemplate >>

    /**
     * 获取记录中所有的生物模板(指纹、人脸、静脉)
     * @param digest 校验和
     * @return CmdEgg 指令集，可执行的指令的蓝图(可能含有一条或者多条)
     */
    public CmdEgg getAllBiotemplatesData(CmdDigest digest) {
        // Reads the fingerprint, face and vein tables into one egg; palm-print data has its own
        // call, getAllBiodatasData.
        CmdEgg egg = new CmdEgg(digest, new ArrayList<>());
        egg.merge(new CmdFingerprintGenerator().getAllFingerprintsData(digest));
        egg.merge(new CmdFaceGenerator().getAllFacesData(digest));
        egg.merge(new CmdFingerveinGenerator().getAllFingerveinsData(digest));
        if (egg.cmdEmpty()) {
            return null;
        }
        return egg;
    }

    /**
     * 获取记录中所有的某一类型生物模板(指纹、人脸、静脉)
     * @param digest 校验和
     * @param type   类型
     * @return CmdEgg 指令集，可执行的指令的蓝图
     */
    public CmdEgg getAllBiotemplatesDataByType(CmdDigest digest, CmdBiotemplateType type) {
        // A null result here means PALMPRINT was passed or the chosen generator returned null.
        if (type.equals(CmdBiotemplateType.FINGERPRINT) ) {
            return new CmdFingerprintGenerator().getAllFingerprintsData(digest);
        }else if(type.equals(CmdBiotemplateType.FACE)){
            return new CmdFaceGenerator().getAllFacesData(digest);
        }else if(type.equals(CmdBiotemplateType.VEIN)){
            return new CmdFingerveinGenerator().getAllFingerveinsData(digest);
        }
        return null;
    }

    /**
     * 获取所有生物模板(指纹、人脸、静脉)的数量
     * @param digest 校验和
     * @return CmdEgg 指令集，可执行的指令的蓝图(可能含有一条或者多条)
     */
    public CmdEgg getCountOfAllBiotemplates(CmdDigest digest) {
        // Count requests for the three types are merged so that one egg carries all of them; palm
        // prints are counted through getCountOfAllBiodatas.
        CmdEgg egg = new CmdEgg(digest, new ArrayList<>());
        egg.merge(new CmdFingerprintGenerator().getCountOfAllFingerprints(digest));
        egg.merge(new CmdFaceGenerator().getCountOfAllFaces(digest));
        egg.merge(new CmdFingerveinGenerator().getCountOfAllFingerveins(digest));
        if (egg.cmdEmpty()) {
            return null;
        }
        return egg;
    }

    /**
     * 获取某一类型生物模板(指纹、人脸、静脉)的数量
     * @param digest 校验和
     * @param type   类型
     * @return  CmdEgg 指令集，可执行的指令的蓝图
     */
    public CmdEgg getCountOfAllBiotemplatesByType(CmdDigest digest, CmdBiotemplateType type) {
        // PALMPRINT is not routed and yields null, and type must be non-null.
        if (type.equals(CmdBiotemplateType.FINGERPRINT) ) {
            return new CmdFingerprintGenerator().getCountOfAllFingerprints(digest);
        }else if(type.equals(CmdBiotemplateType.FACE)){
            return new CmdFaceGenerator().getCountOfAllFaces(digest);
        }else if(type.equals(CmdBiotemplateType.VEIN)){
            return new CmdFingerveinGenerator().getCountOfAllFingerveins(digest);
        }
        return null;
    }
    //endregion

}
