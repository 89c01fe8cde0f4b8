/*
 * Builds device commands for face templates in the "facev7" table: set, delete by pin, delete by
 * face ID, delete all, read all and count. Each public method first checks device parameters
 * carried in the CmdDigest and returns null when the device lacks face support, so callers must
 * treat null as nothing to send. Single-item methods wrap their argument in a set and call the
 * batch form, which passes a line template and the items to the inherited cmdWrapper.
 */
package com.zk.cmd.biotemplate.face;

import com.zk.cmd.protocol.CmdDigest;
import com.zk.cmd.protocol.CmdEgg;
import com.zk.cmd.protocol.CmdPublicGenerator;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class CmdFaceGenerator extends CmdPublicGenerator{

	/**
	 * Count limit passed to cmdWrapper when setting faces; the delete batches pass 2000 instead.
	 */
	private final short maxFaceCount = 200;
	
	/**
	 * 设置用户的人脸，目标设备需要显示支持人脸<br/>
	 * 
	 * @param cmdDigest
	 * @param cmdFace
	 * @return
	 */
	public CmdEgg setFace(CmdDigest cmdDigest,CmdFace cmdFace){
		Set<CmdFace> cmdContent =new HashSet<CmdFace>();
		cmdContent.add(cmdFace);
		return setFaces(cmdDigest, cmdContent);
	}
	
	/**
	 * 批量设置用户的人脸，目标设备需要显示支持人脸<br/>
	 * 
	 * @param cmdDigest
	 * @param cmdFaces
	 * @return
	 */
	public CmdEgg setFaces(CmdDigest cmdDigest,Collection<CmdFace> cmdFaces){
		// Faces are only sent when FaceFunOn is "1" and VisilightFun is not "1"; every other
		// combination returns null.
		if (isSupprtFace(cmdDigest) && !isSupportVisilight(cmdDigest)) {
			return cmdWrapper(cmdDigest, CmdFaceTemplate.SET_FACEV7.SET_FACEV7_HEAD, "Pin=%s\tFaceID=%s\tValid=%s\tFace=%s\r\n", cmdFaces, maxFaceCount);
		}
		return null;
	}
	
	/**
	 * 删除主人的所有人脸数据<br/>
	 * 
	 * @param cmdDigest
	 * @param pin
	 * @return
	 */
	public CmdEgg dellAllFacesByPin(CmdDigest cmdDigest,String pin){
		Set<String> pins =new HashSet<String>();
		pins.add(pin);
		return delAllFacesByPins(cmdDigest, pins);
	}
	
	/**
	 * 批量删除主人的所有人脸数据<br/>
	 * 
	 * @param cmdDigest
	 * @param pins
	 * @return
	 */
	public CmdEgg delAllFacesByPins(CmdDigest cmdDigest,Collection<String> pins){
		// A null or empty pin collection yields null rather than an empty command.
		if (isSupprtFace(cmdDigest) && null!=pins && pins.size()>0 ) {
			Set<CmdFace> cmdContent =new HashSet<CmdFace>();
			for (String pin : pins) {
				// Each pin becomes a CmdFace carrying only that pin, which fills the single
				// placeholder of "Pin=%s\r\n", so one line covers all faces of that pin.
				cmdContent.add(new CmdFace(pin));
			}			
			return cmdWrapper(cmdDigest, CmdFaceTemplate.DEL_FACEV7.DEL_FACEV7_HEAD, "Pin=%s\r\n", cmdContent, (short) 2000);
		}
		return null;		
	}
	
	/**
	 * 删除人脸<br/>
	 * 
	 * @param cmdDigest
	 * @param cmdFace
	 * @return
	 */
	public CmdEgg delFacesByFaceID(CmdDigest cmdDigest,CmdFace cmdFace){
		Set<CmdFace> cmdContent =new HashSet<CmdFace>();
		cmdContent.add(cmdFace);
		return delFacesByFaceIDs(cmdDigest, cmdContent);
	}
	
	/**
	 * 批量删除人脸<br/>
	 * 
	 * @param cmdDigest
	 * @param cmdFaces
	 * @return
	 */
	public CmdEgg delFacesByFaceIDs(CmdDigest cmdDigest,Collection<CmdFace> cmdFaces){
		if (isSupprtFace(cmdDigest)) {
			// Unlike the pin-based delete, there is no null or empty check on the collection here.
			return cmdWrapper(cmdDigest, CmdFaceTemplate.DEL_FACEV7.DEL_FACEV7_HEAD, "Pin=%s\tFaceID=%s\r\n", cmdFaces, (short) 2000);
		}		
		return null;		
	}
	
	/**
	 * 删除所有人脸数据<br/>
	 * 
	 * @param cmdDigest
	 * @return
	 */
	public CmdEgg delAllFaces(CmdDigest cmdDigest) {
		if (isSupprtFace(cmdDigest)) {
			return delTableAllFields(cmdDigest, "facev7");
		}		
		return null;	
	}
	
	/**
	 * 获取所有人脸<br/>
	 * 
	 * @param cmdDigest
	 * @return
	 */
	public CmdEgg getAllFacesData(CmdDigest cmdDigest) {
		if (isSupprtFace(cmdDigest)) {
			return getTableAllFields(cmdDigest, "facev7");
		}		
		return null;	
	}
	
	/**
	 * 获取所有人脸的数量<br/>
	 * 
	 * @param cmdDigest
	 * @return
	 */
	public CmdEgg getCountOfAllFaces(CmdDigest cmdDigest){
		if (isSupprtFace(cmdDigest)) {
			return getCountOfTableData(cmdDigest, "facev7");
		}		
		return null;	
	}
	
	//判断是否支持人脸
	private boolean isSupprtFace(CmdDigest cmdDigest){
		// Comparing from the literal means a missing parameter (null) counts as unsupported rather
		// than throwing.
		return "1".equals(cmdDigest.getDeviceParamValue("FaceFunOn"));
	}
	
	//判断是否支持可见光人脸
	private boolean isSupportVisilight(CmdDigest cmdDigest){
		return "1".equals(cmdDigest.getDeviceParamValue("VisilightFun"));
	}
}
