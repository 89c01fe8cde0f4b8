package com.zk.cmd.protocol;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

/**
 * 公用指令生成器 
 */
public class CmdPublicGenerator {
	/**
	 * 获取表指定字段，按照指定条件过滤<br>
	 * 指令格式：DATA QUERY tablename=表名,fielddesc=字段1,字段2,...,字段n,filter=条件<br>
	 * 若需要获取所有字段可使用*，多个字段需用逗号分隔<br>
	 * filter为条件，用于过滤。例如：PIN = '109'
	 * @param digest 指令摘要
	 * @param tableName 表名
	 * @param queryFields 查询字段
	 * @param filter 过滤条件
	 * @return
	 */
	protected CmdEgg getTableQueryFieldsByFilter(CmdDigest digest,String tableName,Set<String> queryFields,String filter) {
		// The fields are joined with commas and the trailing comma is then cut off. Example:
		// {"PIN","Name"} gives "PIN,Name". A HashSet gives no fixed field order, and an empty set
		// makes substring(0, -1) throw.
		String cmdFields = "";
		String split = ",";
		for(String field : queryFields) {
			cmdFields += field + split;
		}
		// The filter text is inserted exactly as given.
		String cmd = String.format("DATA QUERY tablename=%s,fielddesc=%s,filter=%s\r\n", tableName,cmdFields.substring(0, cmdFields.length()-1),filter);
		return new CmdEgg(digest, cmd);
	}
	
	/**
	 * 获取表所有字段，按照指定条件过滤<br>
	 * 指令格式：DATA QUERY tablename=表名,fielddesc=*,filter=条件<br>
	 * filter为条件，用于过滤。例如：PIN = '109'
	 * @param digest 指令摘要
	 * @param tableName 表名
	 * @param filter 过滤条件
	 * @return
	 */
	protected CmdEgg getTableAllFieldsByFilter(CmdDigest digest,String tableName,String filter) {
		Set<String> allFields = new HashSet<>();
		allFields.add("*");
		return getTableQueryFieldsByFilter(digest, tableName, allFields, filter);
	}
	
	/**
	 * 获取表指定字段（不过滤）<br>
	 * 指令格式：DATA QUERY tablename=表名,fielddesc=字段1,字段2,...,filter=*<br>
	 * 若需要获取所有字段可使用*，多个字段需用逗号分隔
	 * @param digest 指令摘要
	 * @param tableName 表名
	 * @param queryFields 查询字段
	 * @return
	 */
	protected CmdEgg getTableQueryFields(CmdDigest digest,String tableName,Set<String> queryFields) {
		return getTableQueryFieldsByFilter(digest, tableName, queryFields, "*");
	}
	
	/**
	 * 获取表所有字段<br>
	 * 指令格式：DATA QUERY tablename=表名,fielddesc=*,filter=*<br>
	 * @param digest 指令摘要
	 * @param tableName 表名
	 * @return
	 */
	protected CmdEgg getTableAllFields(CmdDigest digest,String tableName) {
		Set<String> allFields = new HashSet<>();
		allFields.add("*");
		return getTableQueryFieldsByFilter(digest, tableName, allFields,"*");
	}
	
	/**
	 * 删除某个表中所有数据<br>
	 * 指令格式：DATA DELETE ${arg0} *
	 * @param digest 指令摘要
	 * @param tableName 表名
	 * @return
	 */
	protected CmdEgg delTableAllFields(CmdDigest digest,String tableName) {
		String cmd = String.format("DATA DELETE %s *\r\n", tableName);
		return new CmdEgg(digest, cmd);
	}
	
	/**
	 * 获取某个表中的记录数<br>
	 * 指令格式：DATA COUNT ${arg0}（不带换行符）
	 * @param digest 指令摘要
	 * @param tableName 表名
	 * @return
	 */
	protected CmdEgg getCountOfTableData(CmdDigest digest,String tableName) {
		// This command has no \r\n terminator.
		String cmd = String.format("DATA COUNT %s", tableName);
		return new CmdEgg(digest, cmd);
	}
	
	/**
	 * 门控制<br>
	 * 指令格式：CONTROL DEVICE ${arg0} ${arg1} ${arg2} ${arg3}
	 * @param digest 指令摘要
	 * @param operate 操作类型
	 * @param param1 参数1
	 * @param param2 参数2
	 * @param param3 参数3
	 * @return
	 */
	protected CmdEgg ctrlDeviceAction(CmdDigest digest,int operate,int param1,int param2,int param3) {
		String cmd = String.format("CONTROL DEVICE %d %d %d %d\r\n",operate,param1,param2,param3);
		return new CmdEgg(digest, cmd);
	}
	
	/**
	 * CMD 包装器
	 * @param digest 指令摘要
	 * @param cmdHead 指令头
	 * @param cmdContentTemplate 指令内容模板（用以做内容的判断）
	 * @param cmdContents 指令内容集合
	 * @param maxCount 最大个数【批量】（超过maxCount，重新拼继）
	 * @return {@link CmdEgg}
	 */
	@SuppressWarnings("unchecked")
	protected CmdEgg cmdWrapper(CmdDigest digest,String cmdHead,String cmdContentTemplate,Collection<?> cmdContents,short maxCount) {
		// Returns null when the collection is null or empty, or when every item yields blank
		// content. Callers must handle null.
		if (null != cmdContents && cmdContents.size() > 0) {
			StringBuffer buffer = new StringBuffer();
			short count = 0;
			List<String> cmdList = new ArrayList<String>();
			// Unchecked cast. Every element must implement ICmdCmdContent, or the loop throws
			// ClassCastException.
			Collection<ICmdCmdContent> cmdContentTemp =(Collection<ICmdCmdContent>) cmdContents;
			for (ICmdCmdContent cmdContent : cmdContentTemp) {
				//获取cmd内容
				String cmd = cmdContent.getCmdContent(digest,cmdContentTemplate);
				//The cmd can empty
				if(StringUtils.isNotBlank(cmd)) {
					// Only non-blank items are counted toward maxCount.
					count++;
					//cmd长度是40k
					buffer.append(cmd);
					// A batch is closed after maxCount items, or once the buffer holds 41 × 1024 =
					// 41984 characters or more. The last item can push it past 40 KB, and the size
					// counts chars, not bytes.
					if(count == maxCount || buffer.length()/1024 > 40) {
						cmdList.add(cmdHead+cmdDistinct(buffer.toString()));					
						buffer = new StringBuffer();
						count = 0;
					}
				}
			}
			// Flushes the final partial batch.
			if(buffer.length()>0) {
				cmdList.add(cmdHead+cmdDistinct(buffer.toString()));
			}
			if(cmdList.size()>0) {
				return new CmdEgg(digest, cmdList);
			}
		}
		return null;
	}

	/**
	 * 命令去重
	 * @param cmdStr
	 * @return
	 */
	private String cmdDistinct(String cmdStr) {
		// Keeps only the first copy of each \r\n-separated line, in its original order. Because
		// this runs after counting, a batch can end up with fewer than maxCount lines. Single-line
		// input is returned unchanged.
		String[] split = cmdStr.split("\r\n");
		if(split.length>1){
			StringBuffer cmdBuffer = new StringBuffer();
			HashSet<String> cmdSet = new HashSet<String>();
			for(String cmd:split){
				if(cmdSet.add(cmd)){
					// Every kept line is given back its \r\n, so multi-line output always ends
					// with one.
					cmdBuffer.append(cmd+"\r\n");
				}
			}
			return cmdBuffer.toString();
		}
		return cmdStr;
	}
}
