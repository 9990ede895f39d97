package com.obraren.sceneadsdk.adcore.core;

/**
 * 移动安全联盟（MSA）设备标识：OAID 与 CDID
 */
public class MdidInfo {

    private final String oaid;
    private final String cdid;

    public MdidInfo(String oaid, String cdid) {
        this.oaid = oaid;
        this.cdid = cdid;
    }

    public String getOaid() {
        return oaid;
    }

    public String getCdid() {
        return cdid;
    }
}
