package com.obraren.business.account;

import static com.obraren.app.StringHelper.getText;

import com.alibaba.fastjson.JSON;
import com.obraren.tool.network.NetworkConfig;

import unnamed.MmkvStore;

/**
 * 微信登录信息缓存
 */
public class WeixinLoginCache {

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

        if (bean == null) {
            return;
        }
        this.loginBean = bean;
        NetworkConfig.setAccessToken(bean.serveAccessToken);

        String json = JSON.toJSON(bean).toString();
        MmkvStore.getInstance().putString2(getText(""), json);
    }


    public WeixinLoginBean getLoginBean() {
        if (loginBean != null) {
            return loginBean;
        }

        String data = MmkvStore.getInstance().getStringWithDefault(getText(""), null);
        loginBean = JSON.parseObject(data, WeixinLoginBean.class);
        return loginBean;
    }

}
