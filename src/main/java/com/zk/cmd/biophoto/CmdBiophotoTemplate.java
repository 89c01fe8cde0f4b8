package com.zk.cmd.biophoto;

public class CmdBiophotoTemplate {

    protected static final String BIOPHOTO = "biophoto";
    //region << SET_BIOPHOTO >>

    /**
     * 用户生物照片（人脸照片）
     * 例如：DATA UPDATE biophoto PIN=1 Type=9 Size=1 Content=q40r4wfee4c234t5vcvb Format=BMP Url=/mnt/media/adfd
     */
    protected static final class SET_BIOPHOTO {
        protected static final String SET_BIOPHOTO_HEAD = String.format("DATA UPDATE %s ", BIOPHOTO);
        /**
         * Six placeholders in the order PIN, Type, Size, Content, Format, Url. The key is PIN, not
         * Pin as in biodata. Entries end with CRLF.
         */
        protected static final String SET_BIOPHOTO_CONTENT = "PIN=%s\tType=%s\tSize=%s\tContent=%s\tFormat=%s\tUrl=%s\r\n";
    }
    //endregion

    //region << DEL_BIOPHOTO >>

    /**
     * 删除用户生物照片（人脸包括可见光和近红外）
     * 例如：DATA DELETE biophoto PIN=1
     */
    protected static final class DEL_BIOPHOTO {
        protected static final String DEL_BIOPHOTO_HEAD = String.format("DATA DELETE %s ", BIOPHOTO);
        /**
         * Deletes every photo of a pin. DEL_SOME also restricts by Type.
         */
        protected static final String DEL_ALL_BIOPHOTO_CONTENT = "PIN=%s\r\n";
        protected static final String DEL_SOME_BIOPHOTO_CONTENT = "PIN=%s\tType=%s\r\n";
    }
    //endregion

}
