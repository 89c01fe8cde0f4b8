package com.zk.cmd.dstsetting;

import com.zk.cmd.protocol.CmdDigest;
import com.zk.cmd.protocol.CmdEgg;
import com.zk.cmd.protocol.CmdPublicGenerator;

import java.util.Calendar;

public class CmdDstsettingGenerator extends CmdPublicGenerator {
	
	/**
	 * 添加或者更新夏令时（这里使用系统当前年份，startTime和endTime设置格式为：MMdd在加两个扩展值0；例如，2月28日为：02280000）
	 * @param digest
	 * @param startTime 开始时间 MMdd0000
	 * @param endTime  结束时间 MMdd0000
	 * @return
	 */
	public CmdEgg setDST(CmdDigest digest,String startTime,String endTime) {
		// The year comes from the local clock when the command is built, not from startTime or
		// endTime. Both times are inserted as given, in the form MMdd0000.
		Calendar calen = Calendar.getInstance();
		String cmd = String.format(CmdDstsettingTemplate.SET_DST,calen.get(Calendar.YEAR),startTime,endTime);
		return new CmdEgg(digest, cmd);
	}
	
	/**
	 * 删除夏令时数据并禁用
	 * @param digest
	 * @return
	 */
	public CmdEgg delDST(CmdDigest digest) {
		// The disable command is built first and the delete command is merged into it. A caller
		// gets both from a single call.
		CmdEgg egg = disableDST(digest);
		egg.merge(new CmdEgg(digest, CmdDstsettingTemplate.DEL_DST));
		return egg;
	}
	
	/**
	 * 开启夏令时
	 * @param digest
	 * @return
	 */
	public CmdEgg enableDST(CmdDigest digest) {
		return new CmdEgg(digest, CmdDstsettingTemplate.ENABLE_DST);
	}
	
	/**
	 * 禁用夏令时
	 * @param digest
	 * @return
	 */
	public CmdEgg disableDST(CmdDigest digest) {
		return new CmdEgg(digest, CmdDstsettingTemplate.DISABLE_DST);
	}
	
	/**
	 * 设置脱机夏令时（startStr和endStr设置格式为：MMddHHmm；例如，2月28日22:00为：02282200）
	 * @param digest
	 * @param startStr 开始时间 MMddHHmm
	 * @param endStr  结束时间 MMddHHmm
	 * @return
	 */
	public CmdEgg setStandAloneDST(CmdDigest digest,String startStr,String endStr) {
		// Each MMddHHmm string is cut into four two-character values, followed by a literal 0.
		// Example: "02282200" gives 02, 28, 22, 00, 0. The start time fills WeekOfMonth1-5 and the
		// end time fills WeekOfMonth6-10. A null string, or one shorter than 8 characters, throws.
		String cmd = String.format(CmdDstsettingTemplate.SET_STANDALONEDST,startStr.substring(0, 2),startStr.substring(2, 4),startStr.substring(4, 6),startStr.substring(6, 8),0,
				endStr.substring(0, 2),endStr.substring(2, 4),endStr.substring(4, 6),endStr.substring(6, 8),0);
		return new CmdEgg(digest, cmd);
	}
	
	/**
	 * 开启脱机夏令时
	 * @param digest
	 * @return
	 */
	public CmdEgg enableStandAloneDST(CmdDigest digest) {
		return new CmdEgg(digest, CmdDstsettingTemplate.ENABLE_STANDALONE_DST);
	}
	
	/**
	 * 停用脱机夏令时
	 * @param digest
	 * @return
	 */
	public CmdEgg disableStandAloneDST(CmdDigest digest) {
		return new CmdEgg(digest, CmdDstsettingTemplate.DISABLE_STANDALONE_DST);
	}
}
