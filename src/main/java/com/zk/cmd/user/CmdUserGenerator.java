package com.zk.cmd.user;

import com.zk.cmd.protocol.CmdDigest;
import com.zk.cmd.protocol.CmdEgg;
import com.zk.cmd.protocol.CmdPublicGenerator;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * 用户生成器
 */
public class CmdUserGenerator extends CmdPublicGenerator {
	/**
	 * 删除所有用户<br>
	 * @param digest 指令摘要
	 * @return
	 */
	public CmdEgg delAllUsers(CmdDigest digest) {
		// Table names are given literally: "user" here and "extuser" below.
		return delTableAllFields(digest, "user");
	}
	
	/**
	 * 获取所有用户的数据<br>
	 * @param digest 指令摘要
	 * @return
	 */
	public CmdEgg getAllUsersData(CmdDigest digest) {
		return getTableAllFields(digest, "user");
	}
	
	/**
	 * 获取所有用户记录数<br>
	 * @param digest 指令摘要
	 * @return
	 */
	public CmdEgg getCountOfAllUsers(CmdDigest digest) {
		return getCountOfTableData(digest, "user");
	}
	
	/**
	 * 添加或更新用户
	 * @param digest 指令摘要
	 * @param user 用户信息
	 * @return
	 */
	public CmdEgg setUser(CmdDigest digest, CmdUser user) {
		// The single-user call goes through the batch path, so it can also return null when the
		// content is blank.
		Set<CmdUser> set = new HashSet<CmdUser>();
		set.add(user);
		return setUsers(digest,set,false);
	}
	
	/**
	 * 批量添加或更新用户
	 * @param digest 指令摘要
	 * @param users 用户集合
	 * @param isChild 是否是子指令generator（子指令只生成Pin内容）
	 * @return
	 */
	public CmdEgg setUsers(CmdDigest digest, Collection<CmdUser> users,boolean isChild) {
		// Child mode writes Pin-only lines under the SET head, in batches of 200. The full mode
		// uses batches of 2000.
		if(isChild) {
			return cmdWrapper(digest, CmdUserTemplate.SET_USER.SET_USER_HEAD, "Pin=%s\r\n", users, (short)200);
		} else {
			// This string must match the template that CmdUser checks, character for character.
			// Otherwise every user renders as "" and the method returns null.
			return cmdWrapper(digest, CmdUserTemplate.SET_USER.SET_USER_HEAD, "CardNo=%s\tPin=%s\tPassword=%s\tGroup=%d\tStartTime=%s\tEndTime=%s", users, (short)2000);
		}
	}
	
	/**
	 * 删除一个用户<br>
	 * @param digest 指令摘要
	 * @param pin 用户pin
	 * @return
	 */
	public CmdEgg delUser(CmdDigest digest,String pin) {
		Set<String> set = new HashSet<String>();
		set.add(pin);
		return delUsers(digest,set);
	}
	
	/**
	 * 批量删除用户<br>
	 * @param digest 指令摘要
	 * @param pins pin集合
	 * @return
	 */
	public CmdEgg delUsers(CmdDigest digest, Collection<String> pins) {
		// CmdUser keeps Object identity, so the Set does not merge repeated pins. Repeats are
		// removed only by cmdDistinct, and only within the same batch.
		Set<CmdUser> set = new HashSet<CmdUser>();
		for(String pin : pins) {
			set.add(new CmdUser(pin));
		}
		return cmdWrapper(digest, CmdUserTemplate.DEL_USER.DEL_USER_HEAD, "Pin=%s\r\n", set, (short)2000);
	}
	
	/**
	 * 删除所有用户延时开门设置<br>
	 * 说明：从extuser表中删除所有数据
	 * @param digest 指令摘要
	 * @return
	 */
	public CmdEgg delAllExtusers(CmdDigest digest) {
		return delTableAllFields(digest, "extuser");
	}
	
	/**
	 * 获取所有用户延时开门设置的数据<br>
	 * @param digest 指令摘要
	 * @return
	 */
	public CmdEgg getAllExtusersData(CmdDigest digest) {
		return getTableAllFields(digest, "extuser");
	}
	
	/**
	 * 获取所有用户延时开门设置记录数<br>
	 * @param digest 指令摘要
	 * @return
	 */
	public CmdEgg getCountOfAllExtusers(CmdDigest digest) {
		return getCountOfTableData(digest, "extuser");
	}
	
	/**
	 * 添加或更新用户延时开门设置<br>
	 * @param digest 指令摘要
	 * @param extuser 延时开门设置信息
	 * @return
	 */
	public CmdEgg setExtuser(CmdDigest digest, CmdExtuser extuser) {
		// Returns null when the device supports neither extuser feature, because every row then
		// renders empty.
		Set<CmdExtuser> set = new HashSet<CmdExtuser>();
		set.add(extuser);
		return setExtusers(digest,set);
	}
	
	/**
	 * 批量添加或更新用户延时开门设置<br>
	 * @param digest 指令摘要
	 * @param extusers 延时开门设置信息集合
	 * @return
	 */
	public CmdEgg setExtusers(CmdDigest digest, Collection<CmdExtuser> extusers) {
		// The template must match the string CmdExtuser checks for.
		return cmdWrapper(digest, CmdUserTemplate.SET_EXTUSER.SET_EXTUSER_HEAD, "Pin=%s\tFunSwitch=%s", extusers, (short)2000);
	}
	
	/**
	 * 删除一个用户延时开门设置<br>
	 * @param digest 指令摘要
	 * @param pin 用户pin
	 * @return
	 */
	public CmdEgg delExtuser(CmdDigest digest,String pin) {
		Set<String> set = new HashSet<String>();
		set.add(pin);
		return delExtusers(digest,set);
	}
	
	/**
	 * 批量删除用户延时开门设置<br>
	 * @param digest 指令摘要
	 * @param pins pin集合
	 * @return
	 */
	public CmdEgg delExtusers(CmdDigest digest, Collection<String> pins) {
		Set<CmdExtuser> set = new HashSet<CmdExtuser>();
		for(String pin : pins) {
			// The single-argument constructor keeps the pin unfiltered, and only the pin is
			// rendered.
			set.add(new CmdExtuser(pin));
		}
		return cmdWrapper(digest, CmdUserTemplate.DEL_EXTUSER.DEL_EXTUSER_HEAD, "Pin=%s\r\n", set, (short)2000);
	}
	
	/**
	 * 添加或更新进出超级权限信息<br>
	 * @param digest 指令摘要
	 * @param superAuthorize 进出超级权限
	 * @return
	 */
	public CmdEgg setSuperAuthorize(CmdDigest digest,CmdUserSuperAuthorize superAuthorize) {
		Set<CmdUserSuperAuthorize> set = new HashSet<CmdUserSuperAuthorize>();
		set.add(superAuthorize);
		return setSuperAuthorizes(digest,set);
	}
	
	/**
	 * 批量添加或更新进出超级权限信息<br>
	 * @param digest 指令摘要
	 * @param superAuthorizes 进出超级权限集合
	 * @return
	 */
	public CmdEgg setSuperAuthorizes(CmdDigest digest, Collection<CmdUserSuperAuthorize> superAuthorizes) {
		return cmdWrapper(digest, CmdUserTemplate.SET_SUPERAUTHORIZE.SET_SUPERAUTHORIZE_HEAD, "Pin=%s\tDevID=%d\tDoorID=%d", superAuthorizes, (short)2000);
	}
	
	/**
	 * 删除一个用户进出超级权限信息<br>
	 * @param digest 指令摘要
	 * @param pin 用户pin
	 * @return
	 */
	public CmdEgg delSuperAuthorize(CmdDigest digest,String pin) {
		Set<String> set = new HashSet<String>();
		set.add(pin);
		return delSuperAuthorizes(digest,set);
	}

	/**
	 * 批量删除用户进出超级权限信息<br>
	 * @param digest 指令摘要
	 * @param pins pin集合
	 * @return
	 */
	public CmdEgg delSuperAuthorizes(CmdDigest digest, Collection<String> pins) {
		Set<CmdUserSuperAuthorize> set = new HashSet<CmdUserSuperAuthorize>();
		for(String pin : pins) {
			set.add(new CmdUserSuperAuthorize(pin));
		}
		return cmdWrapper(digest, CmdUserTemplate.DEL_SUPERAUTHORIZE.DEL_SUPERAUTHORIZE_HEAD, "Pin=%s\r\n", set, (short)2000);
	}
}
