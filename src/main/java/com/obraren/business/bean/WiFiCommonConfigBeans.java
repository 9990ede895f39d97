/*
 * Holds remote configuration parsed by fastjson into two optional sections, each a nested bean
 * whose public fields carry the JSON values as they arrive. Every setting, including counts and
 * times, is a string, so readers must parse and check values themselves. FreeVideoConfigBean can
 * carry its own PlaqueAdBean section besides the top-level one. The toString methods only format
 * values for display and change no state.
 */
package com.obraren.business.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.obraren.app.StringHelper;

public class WiFiCommonConfigBeans {
    /**
     * appTableScreenConfig
     */
    @JSONField
    public PlaqueAdBean appTableScreenConfig;

    /**
     * freeVideoConfig
     */
    @JSONField
    public FreeVideoConfigBean freeVideoConfig;

    public PlaqueAdBean getAppTableScreenConfig() {
        return appTableScreenConfig;
    }

    public FreeVideoConfigBean getFreeVideoConfig() {
        return freeVideoConfig;
    }

    @Override
    public String toString() {
        // Builds the text in a fixed order: an opening piece, then the plaque section wrapped by
        // two pieces if present, then the free-video section after one piece if present, then a
        // closing piece. A null section is skipped along with its surrounding pieces.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringHelper.getText(""));
        if (appTableScreenConfig != null) {
            stringBuilder.append(StringHelper.getText(""));
            stringBuilder.append(appTableScreenConfig.toString());
            stringBuilder.append(StringHelper.getText(""));
        }
        if (freeVideoConfig != null) {
            stringBuilder.append(StringHelper.getText(""));
            stringBuilder.append(freeVideoConfig.toString());
        }
        stringBuilder.append(StringHelper.getText(""));
        return stringBuilder.toString();
    }

    /**
     * Timing and count settings for one section, all as strings; fastjson fills the public fields
     * directly, so no accessors are needed.
     */
    public static class PlaqueAdBean {
        /**
         * stayTime
         */
        @JSONField
        public String stayTime;

        /**
         * openNum
         */
        @JSONField
        public String openNum;

        /**
         * changeNum
         */
        @JSONField
        public String changeNum;

        /**
         * maxNum
         */
        @JSONField
        public String maxNum;

        /**
         * intervalTime
         */
        @JSONField
        public String intervalTime;


        @Override
        public String toString() {
            return StringHelper.getText("") + stayTime + "'" +
                    StringHelper.getText("") + openNum + "'" +
                    StringHelper.getText("") + changeNum + "'" +
                    StringHelper.getText("") + maxNum + "'" +
                    StringHelper.getText("") + intervalTime + "'}";
        }
    }

    /**
     * Settings for the free-video section. The accessors cover the five string fields but not the
     * nested appTableScreenConfig, which callers read from the field.
     */
    public static class FreeVideoConfigBean {
        /**
         * adNum
         */
        @JSONField
        public String adNum;

        /**
         * pushNum
         */
        @JSONField
        public String pushNum;

        /**
         * pushTimer
         */
        @JSONField
        public String pushTimer;

        /**
         * popupTimer
         */
        @JSONField
        public String popupTimer;

        /**
         * popupNum
         */
        @JSONField
        public String popupNum;

        /**
         * appTableScreenConfig
         */
        @JSONField
        public PlaqueAdBean appTableScreenConfig;


        public String getAdNum() {
            return adNum;
        }

        public String getPopupNum() {
            return popupNum;
        }

        public String getPopupTimer() {
            return popupTimer;
        }

        public String getPushNum() {
            return pushNum;
        }

        public String getPushTimer() {
            return pushTimer;
        }

        @Override
        public String toString() {
            // Formats the five string fields only; the nested appTableScreenConfig does not appear
            // in the output.
            return StringHelper.getText("") + adNum + "'" +
                    StringHelper.getText("") + pushNum + "'" +
                    StringHelper.getText("") + pushTimer + "'" +
                    StringHelper.getText("") + popupTimer + "'" +
                    StringHelper.getText("") + popupNum + "'}";
        }
    }
}
