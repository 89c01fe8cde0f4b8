package com.zk.cmd.biotemplate;

/**
 * 生物模板类
 */
public class CmdBiotemplate {
    protected String pin;
    /**
     * Normal IDs are 0 to 9 and duress IDs are 16 to 25. Only setTemplateID derives duress from
     * this value.
     */
    protected short templateID;
    protected short templateIndex;
    protected boolean duress;
    protected String template;
    protected CmdBiotemplateType type;
    protected String version;



    /**
     * 构造函数
     * @param pin 人员pin
     * @param templateID 模板编号 ，0-9(10个普通模板) 16-25（10个胁迫模板）
     * @param duress 是否胁迫
     * @param template 模板
     * @param type 模板类型
     */
    public CmdBiotemplate(String pin, short templateID,short templateIndex, boolean duress, String template,CmdBiotemplateType type) {
        // The constructors store duress as given without checking templateID, so the two can
        // disagree. version stays null and formats as empty.
        this.pin = pin;
        this.templateID = templateID;
        this.templateIndex = templateIndex;//不推荐使用，
        this.duress = duress;
        this.template = template;
        this.type = type;
    }

    /**
     * 构造函数
     * @param pin 人员pin
     * @param templateID 模板编号 ，0-9(10个普通模板) 16-25（10个胁迫模板）
     * @param duress 是否胁迫
     * @param template 模板
     * @param type 模板类型
     * @param version 算法版本信息
     */
    public CmdBiotemplate(String pin,short templateID, short templateIndex,boolean duress, String template,CmdBiotemplateType type,String version) {
        this.pin = pin;
        this.templateID = templateID;
        this.templateIndex = templateIndex;//不推荐使用
        this.duress = duress;
        this.template = template;
        this.type = type;
        this.version = version;
    }

    /**
     * 构造函数
     * @param pin 人员pin
     * @param type 模板类型
     */
    public CmdBiotemplate(String pin, short templateID,CmdBiotemplateType type) {
        // duress stays false, templateIndex 0, and template and version null.
        this.pin = pin;
        this.templateID = templateID;
        this.type = type;
    }

    public CmdBiotemplate(String pin, CmdBiotemplateType type) {
        this.pin = pin;
        this.type = type;
    }

    /**
     * Used with the setters. The type stays null until setType, and templates with a null type are
     * skipped by setBiotemplates.
     */
    public CmdBiotemplate() {

    }

    /**
     * 获取人员pin
     * @return String
     */
    public String getPin() {
        return pin;
    }

    /**
     * 设置人员pin
     * @param pin 人员pin
     */
    public void setPin(String pin) {
        this.pin = pin;
    }

    /**
     * 获取模板编号
     * @return short
     */
    public short getTemplateID() {
        return templateID;
    }

    /**
     *  设置模板编号
     * @param templateID short(普通 0~9 胁迫 16~25)
     */
    public void setTemplateID(short templateID) {
        // Overwrites any earlier setDuress. Example: 17 sets duress true, 9 sets it false, and 16
        // is the first duress ID.
        this.duress = templateID>=16;
        this.templateID = templateID;
    }

    /**
     * 获取模板索引（不推荐使用）
     * @return short
     */
    public short getTemplateIndex() {
        return templateIndex;
    }

    /**
     * 设置模板索引（不推荐使用）
     * @param templateIndex short
     */
    public void setTemplateIndex(short templateIndex) {
        this.templateIndex = templateIndex;
    }

    /**
     * 是否胁迫
     * @return boolean
     */
    public boolean getDuress() {
        return duress;
    }

    /**
     * 设置是否胁迫
     * @param duress boolean
     */
    public void setDuress(boolean duress) {
        this.duress = duress;
    }

    /**
     * 获取模板
     * @return String
     */
    public String getTemplate() {
        return template;
    }

    /**
     * 设置模板
     * @param template String
     */
    public void setTemplate(String template) {
        this.template = template;
    }

    /**
     * 获取生物模板类型
     * @return CmdBiotemplateType
     */
    public CmdBiotemplateType getType() {
        return type;
    }

    /**
     * 设置生物模板类型
     * @param type CmdBiotemplateType
     */
    public void setType(CmdBiotemplateType type) {
        this.type = type;
    }

    /**
     * 获取模板版本
     * @return String
     */
    public String getVersion() {
        return version;
    }

    /**
     * 设置模板版本
     * @param version String
     */
    public void setVersion(String version) {
        this.version = version;
    }
}
