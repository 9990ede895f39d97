/*
 * Holds one A/B group from the server response, filled by fastjson from the desc, code and
 * configData fields. AbGroupManager calls parseAbValue before caching the bean, which reads
 * configData as a JSON object and keeps one string from it as the group's value. @Keep stops code
 * shrinkers from removing or renaming the fields fastjson sets by reflection.
 */
package com.obraren.business.module.ab;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.obraren.app.StringHelper;

@Keep
public class GroupingInfoBean {
    /** 描述 */
    @JSONField(name = "desc")
    public String mDesc;
    /** 分组code */
    @JSONField(name = "code")
    public int mCode;
    /** 分组配置信息*/
    @JSONField(name = "configData")
    public String mConfigData;

    /**
     * Set only by parseAbValue, so it is null before that call and also when configData has no
     * entry under the lookup key.
     */
    private String mAbValue;

    public String getAbValue() {
        return mAbValue;
    }

    /**
     * 解析mConfigData，取出需要的value
     */
    public void parseAbValue() {
        // configData is itself a JSON string nested in the response, so it is parsed a second time
        // here.
        JSONObject jsonObject = JSON.parseObject(mConfigData);
        String key = StringHelper.getText("");
        mAbValue = jsonObject.getString(key);
    }

    @Override
    public String toString() {
        return StringHelper.getText("") +
                mDesc + '\'' +
                StringHelper.getText("") + mCode + '\'' +
                StringHelper.getText("") + mAbValue + '\'' +
                '}';
    }
}
