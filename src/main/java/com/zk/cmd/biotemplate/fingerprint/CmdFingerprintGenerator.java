/*
 * Turns fingerprint templates into device commands for either the templatev10 table or the biodata
 * table, choosing by values read from the CmdDigest: FingerFunOn, ~ZKFPVersion, ~IsOnlyRFMachine
 * and the machine type. Setting filters and deduplicates templates by version before handing one
 * list to the inherited cmdWrapper; deleting, reading and counting pick a table and call
 * cmdWrapper or the inherited table helpers. Single-item methods wrap their argument in a set and
 * call the batch form. Methods return null when the device check fails or nothing is left to send.
 */
package com.zk.cmd.biotemplate.fingerprint;

import com.zk.cmd.biotemplate.CmdBiotemplateType;
import com.zk.cmd.protocol.CmdDigest;
import com.zk.cmd.protocol.CmdEgg;
import com.zk.cmd.protocol.CmdPublicGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CmdFingerprintGenerator extends CmdPublicGenerator {

	/**
	 * Default count limit for set commands; the isChild path lowers it to 20 and delete batches
	 * pass 2000.
	 */
	private final short maxFpCount = 200;
	
	/**
	 * 设置用户指纹<br/>
	 * 
	 * @param cmdDigest
	 * @param cmdFingerprint
	 * @return
	 */
	public CmdEgg setFingerprint(CmdDigest cmdDigest,CmdFingerprint cmdFingerprint){
		Set<CmdFingerprint> fp =new HashSet<CmdFingerprint>();
		fp.add(cmdFingerprint);
		return setFingerprints(cmdDigest, fp,false);
	}
	
	/**
	 * 批量设置用户指纹<br/>
	 * 设备支持12.0时优先下发12.0模版，同一手指已有12.0模版时忽略10.0模版<br/>
	 * 
	 * @param cmdDigest 指纹支持的版本和格式
	 * @param cmdFingerprints
	 * @param isChild 为true时只下发Pin，每批最多20条
	 * @return
	 */
	public CmdEgg setFingerprints(CmdDigest cmdDigest,Collection<CmdFingerprint> cmdFingerprints,boolean isChild){
		String cmdHead="";
		String cmdContent ="";
		String cmdChild="";
		short maxCount =maxFpCount;
		
		List<CmdFingerprint> irFp =new ArrayList<CmdFingerprint>();
		List<CmdFingerprint> fp =new ArrayList<CmdFingerprint>();
		
		// Keys take the form pin_templateID_version, for example "7_3_12", so the second pass can
		// ask whether a 12.0 template exists for the same pin and finger.
		Set<String> templateKeys =new HashSet<String>();
		for (CmdFingerprint cmdFingerprint : cmdFingerprints) {
			if (cmdFingerprint.getType()==CmdBiotemplateType.FINGERPRINT) {
				templateKeys.add(cmdFingerprint.getPin()+"_"+cmdFingerprint.getTemplateID()+"_"+cmdFingerprint.getVersion());
			}			
		}
		
		for (CmdFingerprint cmdFingerprint : cmdFingerprints) {
			// Templates of other types, and every template on a device failing the fingerprint
			// check, are dropped here.
			if (cmdFingerprint.getType()==CmdBiotemplateType.FINGERPRINT && isSupprtFP(cmdDigest)) {
				if (isSupprtFP12(cmdDigest)) {
						// On a 12.0 device a "10" template is kept only when no "12" key exists
						// for it: with pin 7 finger 3 in both versions, keys "7_3_10" and "7_3_12"
						// exist, so only the 12.0 one is sent. Other version strings are dropped.
						if ("10".equals(cmdFingerprint.getVersion())) {
							String tempStr=cmdFingerprint.getPin()+"_"+cmdFingerprint.getTemplateID()+"_12";
							boolean hasV12Template=templateKeys.contains(tempStr);
							if(!hasV12Template){
								irFp.add(cmdFingerprint);
							}
						}else if("12".equals(cmdFingerprint.getVersion())){
							irFp.add(cmdFingerprint);
						}
				}else{
					// Without 12.0 support only version "10" is kept and 12.0 templates are
					// discarded.
					if ("10".equals(cmdFingerprint.getVersion())) {
						fp.add(cmdFingerprint);
					}
				}
			}
		}

		// The 12.0 check is fixed for the whole call, so at most one of the two lists is non-empty
		// and one command is produced; when both are empty the method returns null.
		if (irFp.size()>0) {
			cmdHead =CmdFingerprintTemplate.SET_BIODATA.SET_BIODATA_HEAD;
			cmdContent=CmdFingerprintTemplate.SET_BIODATA.SET_BIODATA_CONTENT;
			cmdChild=CmdFingerprintTemplate.SET_BIODATA.SET_BIODATA_CHILD;
			// Child mode swaps the content line for "Pin=%s\r\n" and caps the count at 20.
			if (isChild) {
				maxCount=20;
				cmdContent =cmdChild;
			}else{
				maxCount =maxFpCount;
			}
			return cmdWrapper(cmdDigest, cmdHead, cmdContent, irFp,maxCount);
		}else if(fp.size()>0){
			cmdHead =CmdFingerprintTemplate.SET_FPTEMPLATE.SET_FPTEMPLATE_HEAD;
			cmdContent=CmdFingerprintTemplate.SET_FPTEMPLATE.SET_FPTEMPLATE_CONTENT;
			cmdChild=CmdFingerprintTemplate.SET_FPTEMPLATE.SET_FPTEMPLATE_CHILD;
			if (isChild) {
				maxCount=20;
				cmdContent =cmdChild;
			}else{
				maxCount =maxFpCount;
			}			
			return cmdWrapper(cmdDigest, cmdHead, cmdContent, fp,maxCount);
		}
		return null;		
	}
	
	/**
	 * 删除主人所有指纹<br/>
	 * 
	 * @param cmdDigest
	 * @param pin
	 * @return
	 */
	public CmdEgg delAllFingerprintByPin(CmdDigest cmdDigest,String pin){
		Set<String> pins =new HashSet<String>();
		pins.add(pin);
		return delAllFingerprintByPins(cmdDigest, pins);
	}
	
	/**
	 * 批量删除主人所有指纹<br/>
	 * 
	 * @param cmdDigest
	 * @param pins
	 * @return
	 */
	public CmdEgg delAllFingerprintByPins(CmdDigest cmdDigest,Collection<String> pins){
		// Null or empty pins give null. Each pin becomes a pin-only CmdFingerprint, which renders
		// only through the "Pin=%s\r\n" line.
		if (isSupprtFP(cmdDigest) && null!=pins && pins.size()>0 ) {
			Set<CmdFingerprint> cmdContent =new HashSet<CmdFingerprint>();
			for (String pin : pins) {
				cmdContent.add(new CmdFingerprint(pin));
			}	
			// The 10.0 check runs first here, so a device reporting version "10" gets a
			// templatev10 delete; a version other than "10" or "12" returns nothing.
			if (isSupprtFP10(cmdDigest)) {
				return cmdWrapper(cmdDigest, CmdFingerprintTemplate.DEL_FPTEMPLATE.DEL_FPTEMPLATE_HEAD, CmdFingerprintTemplate.DEL_FPTEMPLATE.DEL_ALL_FPTEMPLATE_CONTENT, cmdContent, (short) 2000);
			}else if(isSupprtFP12(cmdDigest)){
				return cmdWrapper(cmdDigest, CmdFingerprintTemplate.DEL_BIODATA.DEL_BIODATA_HEAD, CmdFingerprintTemplate.DEL_BIODATA.DEL_ALL_BIODATA_CONTENT, cmdContent, (short) 2000);
			}
		}
		return null;		
	}
	
	/**
	 * 删除一个指纹<br/>
	 * 
	 * @param cmdDigest
	 * @param cmdFingerprint
	 * @return
	 */
	public CmdEgg delFingerprintByFingerID(CmdDigest cmdDigest,CmdFingerprint cmdFingerprint){
		Set<CmdFingerprint> cmdContent =new HashSet<CmdFingerprint>();
		cmdContent.add(cmdFingerprint);
		return delFingerprintByFingerIDs(cmdDigest, cmdContent);
	}
	
	/**
	 * 批量删除用户指纹<br/>
	 * 根据fingerID逐个删除用户指纹<br/>
	 * 
	 * @param cmdDigest
	 * @param cmdFingerprints
	 * @return
	 */
	public CmdEgg delFingerprintByFingerIDs(CmdDigest cmdDigest,Collection<CmdFingerprint> cmdFingerprints){
		// Here 12.0 is checked first and templatev10 is the fallback for any device passing the
		// basic check; the items must then carry a type and number, or a finger name, for the
		// chosen line.
		if (isSupprtFP12(cmdDigest)) {
			return cmdWrapper(cmdDigest, CmdFingerprintTemplate.DEL_BIODATA.DEL_BIODATA_HEAD, CmdFingerprintTemplate.DEL_BIODATA.DEL_SOME_BIODATA_CONTENT, cmdFingerprints, (short) 2000);
		} else if (isSupprtFP(cmdDigest)) {
			return cmdWrapper(cmdDigest, CmdFingerprintTemplate.DEL_FPTEMPLATE.DEL_FPTEMPLATE_HEAD, CmdFingerprintTemplate.DEL_FPTEMPLATE.DEL_SOME_FPTEMPLATE_CONTENT, cmdFingerprints, (short) 2000);
		}
		return null;		
	}
	
	/**
	 * 删除所有指纹<br/>
	 * 
	 * @param cmdDigest
	 * @return
	 */
	public CmdEgg delAllFingerprints(CmdDigest cmdDigest) {
		if (isSupprtFP12(cmdDigest)) {
			return delTableAllFields(cmdDigest, CmdFingerprintTemplate.BIODATA);
		} else if (isSupprtFP(cmdDigest)) {
			return delTableAllFields(cmdDigest, CmdFingerprintTemplate.TEMPLATEV10);
		}		
		return null;	
	}
	
	/**
	 * 获取所有指纹<br/>
	 * 
	 * @param cmdDigest
	 * @return
	 */
	public CmdEgg getAllFingerprintsData(CmdDigest cmdDigest) {
		if (isSupprtFP12(cmdDigest)) {
			return getTableAllFields(cmdDigest, CmdFingerprintTemplate.BIODATA);
		} else if (isSupprtFP(cmdDigest)) {
			return getTableAllFields(cmdDigest, CmdFingerprintTemplate.TEMPLATEV10);
		}
		return null;	
	}
	
	/**
	 * 获取所有指纹的数量<br/>
	 * 
	 * @param cmdDigest
	 * @return
	 */
	public CmdEgg getCountOfAllFingerprints(CmdDigest cmdDigest){
		if (isSupprtFP12(cmdDigest)) {
			return getCountOfTableData(cmdDigest, CmdFingerprintTemplate.BIODATA);
		} else if (isSupprtFP(cmdDigest)) {
			return getCountOfTableData(cmdDigest, CmdFingerprintTemplate.TEMPLATEV10);
		}		
		return null;	
	}
	
	/**
	 * 判断设备是否支持指纹：机型不是101且不是只支持射频卡的设备，或者FingerFunOn=1
	 * 
	 * @param cmdDigest
	 * @return
	 */
	private boolean isSupprtFP(CmdDigest cmdDigest){		
		// Java groups this as (machine type not 101 and not RF-only) or FingerFunOn equal to "1",
		// so FingerFunOn=1 alone is enough.
		return cmdDigest.getMachineType()!=101 && !"1".equals(cmdDigest.getDeviceParamValue("~IsOnlyRFMachine"))|| "1".equals(cmdDigest.getDeviceParamValue("FingerFunOn"));
	}

	/**
	 * 判断设备是否是12.0的
	 * @param cmdDigest
	 * @return
	 */
	private boolean isSupprtFP12(CmdDigest cmdDigest){
		// Both conditions must hold: a device reporting version 12 without FingerFunOn=1 is not
		// treated as 12.0.
		return "1".equals(cmdDigest.getDeviceParamValue("FingerFunOn")) 
				&& "12".equals(cmdDigest.getDeviceParamValue("~ZKFPVersion"));
	}

	/**
	 * 判断设备指纹算法版本是否是10.0的
	 * @param cmdDigest
	 * @return
	 */
	private boolean isSupprtFP10(CmdDigest cmdDigest){		
		return "10".equals(cmdDigest.getDeviceParamValue("~ZKFPVersion"));
	}
	
}
