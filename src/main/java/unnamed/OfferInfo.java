/*
 * Mutable holder for an app offer's name, title, url and offer type, filled through setters and
 * read through getters. toJson copies only the name and offer type into a new JSONObject, under
 * keys taken from StringHelper.getText, and leaves the title and url out.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.web.appOffer.constant.AppOfferType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import com.obraren.app.StringHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用信息
 */
public class OfferInfo {
    /**
     * 应用名称
     */
    private String name;

    /**
     * appoffer title
     */
    private String title;

    /**
     * 应用地址
     */
    private String url;

    /**
     * appoffer类型
     *
     * @see AppOfferType
     */
    private String offerType = StringHelper.getText("");

    /**
     * 获取appoffer 名称
     *
     * @return appoffer名称
     */
    public String getName() {
        return name;
    }

    /**
     * 获取appoffer类型
     *
     * @return appoffer类型
     */
    public String getOfferType() {
        return offerType;
    }

    /**
     * 获取title
     */
    public String getTitle() {
        return title;
    }

    /**
     * A JSONException from put is logged and swallowed, so the caller always gets an object,
     * possibly missing fields; a null name or type also leaves its key out, because put with a
     * null value removes the key.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        String nameKey = StringHelper.getText("");
        String offerTypeKey = StringHelper.getText("");
        try {
            jsonObject.put(nameKey, name);
            jsonObject.put(offerTypeKey, offerType);
        } catch (JSONException e) {
            LogUtils.loge(StringHelper.getText(""), e);
        }
        return jsonObject;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Callers are expected to pass one of the AppOfferType values.
     */
    public void setOfferType(@AppOfferType String offerType) {
        this.offerType = offerType;
    }
}
