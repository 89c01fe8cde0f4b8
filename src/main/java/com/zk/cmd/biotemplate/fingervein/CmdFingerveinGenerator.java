package com.zk.cmd.biotemplate.fingervein;

import com.zk.cmd.biotemplate.CmdBiotemplate;
import com.zk.cmd.biotemplate.CmdBiotemplateType;
import com.zk.cmd.protocol.CmdDigest;
import com.zk.cmd.protocol.CmdEgg;
import com.zk.cmd.protocol.CmdPublicGenerator;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Builds finger-vein commands against the "biodata" table, Type=7. Every method returns null when
 * the device does not report FvFunOn=1, so callers must handle a null egg.
 */
public class CmdFingerveinGenerator extends CmdPublicGenerator{

	private static final String BIODATA = "biodata";

	private final short maxFvCount = 200;

	/**
	 * 批量设置用户的指静脉<br/>
	 *
	 * @param cmdDigest
	 * @param cmdFingerveins
	 * @return
	 */
	public CmdEgg setFingerveins(CmdDigest cmdDigest,Collection<CmdFingervein> cmdFingerveins){
		if (isSupprtFv(cmdDigest)) {
			return cmdWrapper(cmdDigest, "DATA UPDATE " + BIODATA + " ", "Pin=%s\tNo=%s\tType=%s\tIndex=%s\tValid=1\tDuress=%s\tMajorVer=%s\tMinorVer=0\tFormat=0\tTmp=%s\r\n", cmdFingerveins, maxFvCount);
		}
		return null;
	}

	/**
	 * 批量删除主人的所有指静脉<br/>
	 *
	 * @param cmdDigest
	 * @param pins
	 * @return
	 */
	public CmdEgg delAllFingerveinByPins(CmdDigest cmdDigest,Collection<String> pins){
		if (isSupprtFv(cmdDigest) && null!=pins && pins.size()>0 ) {
			Set<CmdFingervein> cmdContent =new HashSet<CmdFingervein>();
			for (String pin : pins) {
				cmdContent.add(new CmdFingervein(new CmdBiotemplate(pin, CmdBiotemplateType.VEIN)));
			}
			return cmdWrapper(cmdDigest, "DATA DELETE " + BIODATA + " ", "Pin=%s\tType=%s\r\n", cmdContent, (short) 2000);
		}
		return null;
	}

	/**
	 * 批量删除指静脉<br/>
	 *
	 * @param cmdDigest
	 * @param cmdFingerveins
	 * @return
	 */
	public CmdEgg delFingerveinByFingerIDs(CmdDigest cmdDigest,Collection<CmdFingervein> cmdFingerveins){
		if (isSupprtFv(cmdDigest)) {
			return cmdWrapper(cmdDigest, "DATA DELETE " + BIODATA + " ", "Pin=%s\tType=%s\tNo=%s\r\n", cmdFingerveins, (short) 2000);
		}
		return null;
	}

	/**
	 * 删除所有指静脉<br/>
	 *
	 * @param cmdDigest
	 * @return
	 */
	public CmdEgg delAllFingerveins(CmdDigest cmdDigest) {
		if (isSupprtFv(cmdDigest)) {
			return delTableAllFields(cmdDigest, BIODATA);
		}
		return null;
	}

	/**
	 * 获取所有指静脉<br/>
	 *
	 * @param cmdDigest
	 * @return
	 */
	public CmdEgg getAllFingerveinsData(CmdDigest cmdDigest) {
		if (isSupprtFv(cmdDigest)) {
			return getTableAllFields(cmdDigest, BIODATA);
		}
		return null;
	}

	/**
	 * 获取所有指静脉的数量<br/>
	 *
	 * @param cmdDigest
	 * @return
	 */
	public CmdEgg getCountOfAllFingerveins(CmdDigest cmdDigest){
		if (isSupprtFv(cmdDigest)) {
			return getCountOfTableData(cmdDigest, BIODATA);
		}
		return null;
	}

	//判断是否支持指静脉
	private boolean isSupprtFv(CmdDigest cmdDigest){
		return "1".equals(cmdDigest.getDeviceParamValue("FvFunOn"));
	}
}
