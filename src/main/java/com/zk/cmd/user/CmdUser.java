/*
 * Renders one user's access record as a command-content line for CmdPublicGenerator's batch
 * wrapper, for both add/update and delete. getCmdContent picks its output by the exact template
 * text. The full template gives card, pin, password, group and encoded validity dates, then
 * whichever optional fields the digest says the device supports. The Pin template gives a bare pin
 * line. Rendering can also write UserNameFunOn into the digest shared by the whole batch.
 */
package com.zk.cmd.user;

import com.zk.base.util.BaseStringUtil;
import com.zk.cmd.protocol.CmdDigest;
import com.zk.cmd.protocol.CmdMachineTypeTable;
import com.zk.cmd.protocol.ICmdCmdContent;
import com.zk.cmd.tool.CmdTimeTool;
import com.zk.cmd.util.CmdPropFilter;

import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.log4j.Logger;

public class CmdUser implements ICmdCmdContent{
	/**
	 * 用户pin
	 */
	private String pin;
	/**
	 * 用户姓名
	 */
	private String name;
	/**
	 * 用户姓氏
	 */
	private String lastName;
	/**
	 * 用户密码
	 */
	private String password;
	/**
	 * id卡号
	 */
	private String cardNo;
	/**
	 * 有效期开始时间
	 */
	private Date startTime;
	/**
	 * 有效期结束时间
	 */
	private Date endTime;
	/**
	 * 是否启用加班
	 */
	private boolean enableOvertime;
	/**
	 * 进出超级权限设置
	 */
	private CmdPassageAuthType passageAuth;
	/**
	 * 所属用户组编号
	 */
	private int group;
	/**
	 * 该用户是否禁用
	 */
	private boolean disabled;
	
	/**
	 * 用户管理员权限设置
	 */
	private CmdManageAuthType manageAuth;

	/**
	 * id卡
	 */
	private String idCard = "";

	/**
	 * 额外参数,适应不同设备类型指令格式
	 */
	private Map<String, String> extParams = new HashMap<String, String>();
	
	private static Logger logger = Logger.getLogger(CmdUser.class);
	
	@Override
	public String getCmdContent(CmdDigest digest,String cmdContentTemplate) {
		// Any template other than the two checked below leaves this empty, and cmdWrapper then
		// skips the user.
		String cmd = "";
		if("CardNo=%s\tPin=%s\tPassword=%s\tGroup=%d\tStartTime=%s\tEndTime=%s".equals(cmdContentTemplate)) {
		// check whether time encode or not
		boolean isSupportTimeEncode = "1".equals(digest.getDeviceParamValue("DateFmtFunOn"));
		boolean isSupportSupAuth = "1".equals(digest.getDeviceParamValue("~SupAuthrizeFunOn"));
		boolean isSupportDisable = "1".equals(digest.getDeviceParamValue("DisableUserFunOn"));
		boolean isSupportIdCard = digest.getSupportFunListVal(30);
		// Name is supported when the device flags UserNameFunOn, or when its machine type is not
		// in the C3 table. So only C3-listed devices without the flag get no Name field.
		boolean isSupportName = "1".equals(digest.getDeviceParamValue("UserNameFunOn")) || !ArrayUtils.contains(CmdMachineTypeTable.C3,digest.getMachineType());
		// 非C3设备视为支持姓名，补上UserNameFunOn参数
		if(isSupportName) {
			// The same digest is passed for every user in a cmdWrapper batch, so this flag stays
			// set for later users and later readers of the digest.
			digest.putDeviceParam("UserNameFunOn","1");
		}
		// check support manage auth
		boolean isSupportManageAuth = false;
		// The Privilege field depends only on machine type 101, 102 or 301, compared by number,
		// not on a device parameter.
		if(digest.getMachineType() == 101
			|| digest.getMachineType() == 102
			|| digest.getMachineType() == 301) {
			isSupportManageAuth = true;
		} 
		// A null date encodes as 0; otherwise DateFmtFunOn=1 selects encodeTime and anything else
		// selects encodeDate. For example, with endTime null and no flag, start is
		// encodeDate(startTime) and end is 0.
		int start = startTime == null ? 0 : isSupportTimeEncode ? CmdTimeTool.encodeTime(startTime) : CmdTimeTool.encodeDate(startTime) ;
		int end = endTime == null ? 0 : isSupportTimeEncode ? CmdTimeTool.encodeTime(endTime) : CmdTimeTool.encodeDate(endTime) ;
		// Arguments follow the template order: card, pin, password, group, start, end. The int
		// dates fill %s placeholders as their decimal text.
		cmd = String.format(cmdContentTemplate, cardNo,pin,password,group,start,end);
		
		if (isSupportName) {
			try {
				// If BaseStringUtil.substring throws UnsupportedEncodingException, the exception
				// is logged and rethrown unchecked, which ends the whole cmdWrapper batch.
				cmd += String.format("\tName=%s", BaseStringUtil.substring(name, 23));//兼容普通指令和wg指令长姓名
			} catch (UnsupportedEncodingException e) {
				logger.error("substring error",e);
				throw new RuntimeException(e);
			}
		} 
		if (isSupportIdCard) {
			// Users built without an idCard still send ViceCard, with its empty default.
			cmd += String.format("\tViceCard=%s",idCard);
		}
		if(isSupportSupAuth) {
			// passageAuth must be non-null whenever the device reports ~SupAuthrizeFunOn as "1",
			// since value() is called on it.
			cmd +=  String.format("\tSuperAuthorize=%s",passageAuth.value());
		} 
		if(isSupportManageAuth) {
			// Likewise, manageAuth must be non-null for machine types 101, 102 and 301.
			cmd += String.format("\tPrivilege=%s",manageAuth.value());
		} 
		if(isSupportDisable) {
			cmd += String.format("\tDisable=%s",disabled ? "1" : "0");
		}
		
		// Extra params come after the standard fields in HashMap order; they are appended raw,
		// without filtering.
		for(Map.Entry<String, String> entry : extParams.entrySet()) {
			cmd += "\t"+entry.getKey()+"="+entry.getValue();
		}
		// Only the full template gets its CRLF here; the Pin template ends with one already.
		cmd += "\r\n";
		} else if("Pin=%s\r\n".equals(cmdContentTemplate)) {
			
			cmd += String.format(cmdContentTemplate, pin);
			
		}
		
		
		return cmd;
	}
	
	public CmdUser(String pin, String name, String password, String cardNo, 
			  Date startTime, Date endTime, CmdPassageAuthType passageAuth, 
			  int group, boolean disabled,CmdManageAuthType manageAuth) {
		super();
		// Only this constructor passes pin and name through CmdPropFilter; the others trim. Null
		// password and cardNo become "", while lastName stays null and enableOvertime stays false.
		this.pin = CmdPropFilter.filterPropContent(pin);
		this.name = CmdPropFilter.filterPropContent(name);
		this.password = password != null ? password.trim() : "";
		this.cardNo = cardNo != null ? cardNo.trim() : "";
		this.startTime = startTime;
		this.endTime = endTime;
		this.passageAuth = passageAuth;
		this.group = group;
		this.disabled = disabled;
		this.manageAuth = manageAuth;
	}
	
	public CmdUser(String pin, String name, String lastName, String password, String cardNo, Date startTime, Date endTime, CmdPassageAuthType passageAuth, int group, boolean disabled, boolean enableOvertime, CmdManageAuthType manageAuth) {
		// pin must be non-null because trim is called on it directly. Null name, lastName,
		// password and cardNo become "".
		this.pin = pin.trim();
		this.name = name != null ? name.trim() : "";
		this.lastName = lastName != null ? lastName.trim() : "";
		this.password = password != null ? password.trim() : "";
		this.cardNo = cardNo != null ? cardNo.trim() : "";
		this.startTime = startTime;
		this.endTime = endTime;
		this.passageAuth = passageAuth;
		this.group = group;
		this.disabled = disabled;
		this.manageAuth = manageAuth;
		this.enableOvertime = enableOvertime;
	}

	/**
	 * idCard is set only by this constructor. In the others it stays empty.
	 */
	public CmdUser(String pin, String name, String lastName, String idCard, String password, String cardNo, Date startTime, Date endTime, CmdPassageAuthType passageAuth, int group, boolean disabled, boolean enableOvertime, CmdManageAuthType manageAuth) {
		this.pin = pin.trim();
		this.name = name != null ? name.trim() : "";
		this.lastName = lastName != null ? lastName.trim() : "";
		// Besides idCard, which becomes "" when null, the handling matches the previous
		// constructor.
		this.idCard = idCard != null ? idCard.trim() : "";
		this.password = password != null ? password.trim() : "";
		this.cardNo = cardNo != null ? cardNo.trim() : "";
		this.startTime = startTime;
		this.endTime = endTime;
		this.passageAuth = passageAuth;
		this.group = group;
		this.disabled = disabled;
		this.manageAuth = manageAuth;
		this.enableOvertime = enableOvertime;
	}


	public CmdUser(String pin) {
		super();
		// Used for delete batches. Every field except pin keeps its default, so it fits only the
		// Pin template.
		this.pin = pin.trim();
	}

	public String getPin() {
		return pin;
	}

	public void setPin(String pin) {
		// Setters store values as given, skipping the filtering and trimming the constructors
		// apply.
		this.pin = pin;
	}

	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getIdCard() {
		return idCard;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public CmdPassageAuthType getPassageAuth() {
		return passageAuth;
	}

	public void setPassageAuth(CmdPassageAuthType passageAuth) {
		this.passageAuth = passageAuth;
	}
	
	public int getGroup() {
		return group;
	}
	
	public void setGroup(int group) {
		this.group = group;
	}
	
	public boolean getDisabled() {
		return disabled;
	}

	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}

	public CmdManageAuthType getManageAuth() {
		return manageAuth;
	}

	public void setManageAuth(CmdManageAuthType manageAuth) {
		this.manageAuth = manageAuth;
	}

	/**
	 * 添加额外参数,适应不同设备类型指令格式
	 * @param name 参数名
	 * @param value 参数值
	 */
	public void addExtParam(String name,String value) {
		// A repeated name replaces the earlier value, so each key appears once in the rendered
		// line.
		this.extParams.put(name, value);
	}
	
	/**
	 * 添加额外参数,适应不同设备类型指令格式
	 * @param map
	 */
	public void addExtParams(Map<String, String> map) {
		this.extParams.putAll(map);
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public boolean isEnableOvertime() {
		return enableOvertime;
	}

	public void setEnableOvertime(boolean enableOvertime) {
		this.enableOvertime = enableOvertime;
	}
}
