// Stand-in for the Umeng share SDK (com.umeng.socialize, sign-in): the platforms the code names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
