/*
 * Plain data holder for a WeChat login: the profile and token fields filled from the share SDK,
 * plus the server-issued token, which fastjson reads and writes under the JSON key "token". @Keep
 * stops code shrinking from removing or renaming the class, so the field names fastjson relies on
 * stay as declared.
 */
package com.obraren.business.account;

import static com.obraren.app.StringHelper.getText;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

@Keep
public class WeixinLoginBean {
    //微信openid
    public String openid;
    public String uid;
    public String accessToken;
    public String refreshToken;
    public String expiration;
    public String name;
    public String gender;
    public String iconUrl;
    public String city;
    public String prvinice;
    public String country;
    /**
     * 公司服务器身份
     */
    @JSONField(name = "token")
    public String serveAccessToken;

    @Override
    public String toString() {

        // Each value is preceded by a label looked up through getText and followed by a
        // single-quote character; one closing brace ends the string.
        return getText("") + openid + '\'' +//微信openid
                getText("") + uid + '\'' +
                getText("") + accessToken + '\'' +
                getText("") + refreshToken + '\'' +
                getText("") + expiration + '\'' +
                getText("") + name + '\'' +
                getText("") + gender + '\'' +
                getText("") + iconUrl + '\'' +
                getText("") + city + '\'' +
                getText("") + prvinice + '\'' +
                getText("") + country + '\'' +
                getText("") + serveAccessToken + '\'' +
                '}';
    }


}
