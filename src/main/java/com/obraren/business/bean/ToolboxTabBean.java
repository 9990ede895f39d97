/*
 * Holds one toolbox tab as parsed by fastjson, with each public field mapped to the JSON key of
 * the same name; every value, including the icon references, is kept as a string.
 */
package com.obraren.business.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.obraren.app.StringHelper;

public class ToolboxTabBean {
    /**
     * tabName
     */
    @JSONField(name = "tabName")
    public String tabName;
    /**
     * tabType
     */
    @JSONField(name = "tabType")
    public String tabType;
    /**
     * tabUrl
     */
    @JSONField(name = "tabUrl")
    public String tabUrl;
    /**
     * tabIconPick
     */
    @JSONField(name = "tabIconPick")
    public String tabIconPick;
    /**
     * tabIconNoPick
     */
    @JSONField(name = "tabIconNoPick")
    public String tabIconNoPick;


    @Override
    public String toString() {
        // Chains five pieces from StringHelper.getText, each followed by a field value and a
        // quote, ending with a brace; null fields print as null.
        return StringHelper.getText("") + tabName + "'" +
                StringHelper.getText("") + tabType + "'" +
                StringHelper.getText("") + tabUrl + "'" +
                StringHelper.getText("") + tabIconPick + "'" +
                StringHelper.getText("") + tabIconNoPick + "'}";
    }
}
