package com.cyvaza.sdk;

/**
 * 游戏请求的 banner 位置：x、y 取 0、0.5、1
 */
public class BannerParams {

    private String x;
    private String y;

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }
}
