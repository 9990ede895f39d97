package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;

import com.obraren.app.StringHelper;

import java.util.List;

/** OpenRTB bid request. */
public class BidRequest {
    /** Request ID. */
    @JSONField(name = "id")
    public String id;

    /** Auction type. */
    @JSONField(name = "at")
    public int at;

    /** Impressions available for bidding. */
    @JSONField(name = "imp")
    public List<Impression> imp;

    /** User Info. */
    @JSONField(name = "user")
    public UserInfo user;

    /** Device Info. */
    @JSONField(name = "device")
    public DeviceInfo device;

    /** App Info. */
    @JSONField(name = "app")
    public AppInfo app;

    public static class Impression {
        /** Impression ID. */
        @JSONField(name = "id")
        public String impId;

        /** Placement id. */
        @JSONField(name = "placement_id")
        public String placementId;

        /** Floor price. */
        @JSONField(name = "bidfloor")
        public String bidFloor;

        /** floor price currency. */
        @JSONField(name = "bidfloorcur")
        public String bidFloorCur;

        /** Tag id. */
        @JSONField(name = "tagid")
        public String tagId;

        /** Banner Info. */
        @JSONField(name = "banner")
        public BannerInfo banner;

        /** Display Manager. */
        @JSONField(name = "displaymanager")
        public String displayManager;

        /** Display Manager Version. */
        @JSONField(name = "displaymanagerver")
        public String displayManagerVer;

        public static class BannerInfo {
            /** Width of banner ad. */
            @JSONField(name = "w")
            public int width;

            /** Height of banner ad. */
            @JSONField(name = "h")
            public int height;
        }
    }

    public static class UserInfo {
        /** Buyer-specific user id. */
        @JSONField(name = "buyeruid")
        public String buyerUid;
    }

    public static class DeviceInfo {
        /** Device type. */
        @JSONField(name = "devicetype")
        public int deviceType;

        /** Make. */
        @JSONField(name = "make")
        @Nullable
        public String make;

        /** Model. */
        @JSONField(name = "model")
        @Nullable
        public String model;

        /** Operating system. */
        @JSONField(name = "os")
        @Nullable
        public String os = StringHelper.getText("");

        /** Operating system version. */
        @JSONField(name = "osv")
        @Nullable
        public String osv;

        /** User Agent. */
        @JSONField(name = "ua")
        public String ua;

        /** IP address. */
        @JSONField(name = "ip")
        public String ip;

        /** IPv6 address. */
        @JSONField(name = "ipv6")
        public String ipv6;

        /** language. */
        @JSONField(name = "language")
        @Nullable
        public String language;

        /** MCC/MNC code. */
        @JSONField(name = "mccmnc")
        @Nullable
        public String mccmnc;

        public int reserved;

        /** ID for Advertising. */
        @JSONField(name = "ifa")
        public String ifa;

        /** SHA1-encoded Device ID. */
        @JSONField(name = "didsha1")
        public String didSha1;

        /** MD5-encoded Device ID. */
        @JSONField(name = "didmd5")
        public String didMd5;

        /** SHA1-encoded platform device ID. */
        @JSONField(name = "Dpidsha1")
        public String dpidSha1;

        /** MD5-encoded platform device ID. */
        @JSONField(name = "dpidmd5")
        public String dpidMd5;

        @JSONField(name = "h")
        public int height;

        @JSONField(name = "w")
        public int width;
    }

    public static class AppInfo {
        /** app id. */
        @JSONField(name = "id")
        public String appId;

        /** app version. */
        @JSONField(name = "ver")
        public String ver;

        /** App extension. */
        @JSONField(name = "ext")
        @Nullable
        public AppExtension ext;

        public static class AppExtension {
            public int value;
        }
    }
}
