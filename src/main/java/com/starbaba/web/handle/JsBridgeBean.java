package com.starbaba.web.handle;

import com.alibaba.fastjson.JSONObject;

/**
 * 网页发来的一次调用：名称与参数
 */
public class JsBridgeBean {

    /**
     * 名称
     */
    public String ᆡ;

    /**
     * 参数
     */
    public JSONObject ᱍ;
}
