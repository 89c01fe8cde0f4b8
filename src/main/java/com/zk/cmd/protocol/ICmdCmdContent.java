package com.zk.cmd.protocol;

/**
 * 指令内容：按指令内容模板生成一条或多条记录
 */
public interface ICmdCmdContent {
	/**
	 * 获取指令内容
	 * @param digest 指令摘要
	 * @param cmdContentTemplate 指令内容模板（用以做内容的判断）
	 * @return 指令内容，不支持的模板返回空串或null
	 */
	String getCmdContent(CmdDigest digest, String cmdContentTemplate);
}
