/*
 * Keeps the current WeChat login in memory and in the MMKV store. save updates the in-memory bean,
 * hands its server token to the network layer, stores the bean as JSON and records the save time.
 * getLoginBean returns the in-memory bean or, when none is held, parses the stored JSON; that path
 * does not push the token to NetworkConfig again.
 */
package com.obraren.business.account;

import static com.obraren.app.StringHelper.getText;

import com.alibaba.fastjson.JSON;
import com.obraren.tool.network.NetworkConfig;

import unnamed.MmkvStore;

/**
 * 微信登录信息缓存
 */
public class WeixinLoginCache {

    /** 登录信息写入缓存的时刻 */
    private static final String SAVE_TIME_KEY = "weixin_login_save_time";

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile WeixinLoginCache instance;

    private WeixinLoginBean loginBean;


    public static WeixinLoginCache getInstance() {
        if (instance == null) {
            synchronized (WeixinLoginCache.class) {
                if (instance == null) {
                    instance = new WeixinLoginCache();
                }
            }
        }
        return instance;
    }


    public void save(WeixinLoginBean bean) {

        // A null bean is ignored, leaving the memory copy, the stored JSON and the token
        // unchanged.
        if (bean == null) {
            return;
        }
        this.loginBean = bean;
        NetworkConfig.setAccessToken(bean.serveAccessToken);

        String json = JSON.toJSON(bean).toString();
        MmkvStore.getInstance().putString2(getText(""), json);
        MmkvStore.getInstance().putLong3(SAVE_TIME_KEY, System.currentTimeMillis());
    }

    /**
     * 登录信息写入缓存的时刻（毫秒），没有时为 0
     */
    public long getSaveTime() {
        return MmkvStore.getInstance().getLongWithDefault(SAVE_TIME_KEY, 0L);
    }


    public WeixinLoginBean getLoginBean() {
        if (loginBean != null) {
            return loginBean;
        }

        // Reached only when no bean is held in memory; the parsed result is kept, so later calls
        // skip the store.
        String data = MmkvStore.getInstance().getStringWithDefault(getText(""), null);
        loginBean = JSON.parseObject(data, WeixinLoginBean.class);
        return loginBean;
    }

}
