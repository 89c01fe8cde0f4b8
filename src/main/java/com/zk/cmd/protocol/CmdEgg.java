/*
 * Ordered list of command strings built for one device, together with the digest they came from.
 * Eggs from several generators can be joined with merge.
 */
package com.zk.cmd.protocol;

import java.util.ArrayList;
import java.util.List;

/**
 * 指令集：为一台设备生成的指令，按顺序排列
 */
public class CmdEgg {
	/**
	 * 指令摘要
	 */
	private CmdDigest digest;
	/**
	 * 指令集合
	 */
	private List<String> cmdList = new ArrayList<String>();

	public CmdEgg(CmdDigest digest, String cmd) {
		this.digest = digest;
		this.cmdList.add(cmd);
	}

	public CmdEgg(CmdDigest digest, List<String> cmdList) {
		this.digest = digest;
		// Copies the elements, so later changes to the passed list do not affect the egg.
		this.cmdList.addAll(cmdList);
	}

	/**
	 * 合并另一指令集的指令到末尾，null时忽略
	 */
	public void merge(CmdEgg egg) {
		if (null != egg) {
			// Appends after the existing commands, in order, and keeps this egg's digest.
			this.cmdList.addAll(egg.cmdList);
		}
	}

	/**
	 * 是否没有指令
	 */
	public boolean cmdEmpty() {
		return cmdList.isEmpty();
	}

	public List<String> getCmdList() {
		// Returns the live list, so changes made through it alter the egg.
		return cmdList;
	}
}
