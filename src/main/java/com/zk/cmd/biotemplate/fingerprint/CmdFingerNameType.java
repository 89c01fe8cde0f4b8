/*
 * Maps each finger to the short code the device uses. The ten fingers run 0 to 9 from left little
 * to right little, and each duress variant is the same finger plus 0x10, so 0x16 is a duress right
 * index.
 */
package com.zk.cmd.biotemplate.fingerprint;

/**
 * 手指编号：0-9为十个手指，16-25（加0x10）为对应的胁迫手指
 */
public enum CmdFingerNameType {
	LEFT_LITTLE((short)0),
	LEFT_RING((short)1),
	LEFT_MIDDLE((short)2),
	LEFT_INDEX((short)3),
	LEFT_THUMB((short)4),
	RIGHT_THUMB((short)5),
	RIGHT_INDEX((short)6),
	RIGHT_MIDDLE((short)7),
	RIGHT_RING((short)8),
	RIGHT_LITTLE((short)9),
	DURESS_LEFT_LITTLE((short)0x10),
	DURESS_LEFT_RING((short)0x11),
	DURESS_LEFT_MIDDLE((short)0x12),
	DURESS_LEFT_INDEX((short)0x13),
	DURESS_LEFT_THUMB((short)0x14),
	DURESS_RIGHT_THUMB((short)0x15),
	DURESS_RIGHT_INDEX((short)0x16),
	DURESS_RIGHT_MIDDLE((short)0x17),
	DURESS_RIGHT_RING((short)0x18),
	DURESS_RIGHT_LITTLE((short)0x19);

	private short value;

	private CmdFingerNameType(short value) {
		this.value = value;
	}

	public short value() {
		return value;
	}

	/**
	 * Any value not listed returns null.
	 */
	public static CmdFingerNameType getFingerNameTypeByValue(short value) {
		// Scans all twenty constants in order, for example 0x13 returns DURESS_LEFT_INDEX, while
		// 10 or 0x1A match nothing and give null.
		for(CmdFingerNameType type : CmdFingerNameType.values()) {
			if(type.value == value) {
				return type;
			}
		}
		return null;
	}
}
