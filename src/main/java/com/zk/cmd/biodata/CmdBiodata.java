/*
 * Builds one palm-print command line from a pin or a copied CmdBiotemplate, filling whichever
 * CmdBiodataTemplate content format the caller passes in.
 */
package com.zk.cmd.biodata;

import com.zk.cmd.biotemplate.CmdBiotemplate;
import com.zk.cmd.protocol.CmdDigest;
import com.zk.cmd.protocol.ICmdCmdContent;

public class CmdBiodata extends CmdBiotemplate implements ICmdCmdContent {


    public CmdBiodata(String pin) {
        super.pin = pin;
    }

    public CmdBiodata(CmdBiotemplate biotemplate) {
        // templateID is not copied, and none of the content formats uses it.
        this.pin = biotemplate.getPin();
        this.type = biotemplate.getType();
        this.duress = biotemplate.getDuress();
        this.template = biotemplate.getTemplate();
        this.version = biotemplate.getVersion();
        this.templateIndex = biotemplate.getTemplateIndex();
    }

    @Override
    public String getCmdContent(CmdDigest digest, String cmdContentTemplate) {
        String cmd = "";
        // The format is chosen by string equality with the known constants; the delete-all format
        // takes only the pin.
        if (CmdBiodataTemplate.DEL_BIODATA.DEL_ALL_BIODATA_CONTENT.equals(cmdContentTemplate)) {//根据pin删除所有掌纹
            cmd = String.format(cmdContentTemplate, pin);
        } else if(CmdBiodataTemplate.DEL_BIODATA.DEL_SOME_BIODATA_CONTENT.equals(cmdContentTemplate)){
            cmd = String.format(cmdContentTemplate, pin, type != null ? type.value() : "");
        }else {

            // Any other format gets five values, with nulls written as empty text; e.g. pin "1",
            // PALMPRINT (8), index 0, version "10" and a null template give
            // "Pin=1\tNo=0\tType=8\tIndex=0\t...MajorVer=10\t...Tmp=\r\n".
            cmd = String.format(cmdContentTemplate, pin, type != null ? type.value() : "", templateIndex, version != null ? version : "",template!=null?template:"");
        }
        return cmd;
    }
}
