/*
 * Builds the command that uploads one person's photo: the userpic update head followed by pin,
 * size and content formatted into the template. It returns null when the validator rejects the
 * argument.
 */
package com.zk.cmd.userpic;

import com.zk.cmd.protocol.CmdPublicGenerator;
import com.zk.common.util.Validator;

/**
 * 人员照片命令字生成器
 * 
 */
public class CmdUserPicGenerator extends CmdPublicGenerator {

    /**
     * 设置人员照片
     */
    public String setUserPics(CmdUserPic userPic) {
        if (Validator.isNotNull(userPic)) {
            return CmdUserPicTemplate.SET_USERPIC.SET_USERPIC_HEAD
                    + String.format(CmdUserPicTemplate.SET_USERPIC.SET_USERPIC_CONTENT, userPic.getPin(),
                            userPic.getSize(), userPic.getContent());
        } else {
            return null;
        }
    }
}
