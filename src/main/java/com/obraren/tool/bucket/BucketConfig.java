/*
 * Carries the application's settings, which are built through the nested Builder. The Builder's
 * setters fill its fields, and build copies them into a new BucketConfig, derives the fallback
 * title and switches global logging. Bucket.init stores the result, and Bucket's getters read
 * names, keys, activity classes and the notification config from it. After build, only
 * requestCode, extra and listener can still be changed, through the config's own setters; every
 * other field can only be read from outside.
 */
package com.obraren.tool.bucket;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.obraren.app.StringHelper;
import com.obraren.tool.utils.DebugUtils;
import com.obraren.tool.utils.SwitchableLogUtils;

import java.util.List;

import net.keep.NotificationConfig;

import unnamed.ActivityCheckCallback;
import unnamed.ProgressListener2;

public class BucketConfig {

    private int priority;

    private int requestCode;

    private String tag;

    private String content;

    private String title;

    private Object extra;

    private ProgressListener2 listener;

    private String group = "";

    /**
     * Copied from the Builder in build. Bucket.getAppVersion returns it, independently of
     * BuildInfo.versionName.
     */
    private String versionName = "";

    private boolean visible;

    /**
     * Replaced in build by the Builder's appKey (setAppKey). Bucket.getAppId returns it.
     */
    private String appKey = StringHelper.getText("");

    private String description = "";

    private String path = "";

    private String ownerName = "";

    /**
     * Replaced in build by the Builder's ownerId. Bucket.getPrdId returns it.
     */
    private String ownerId = StringHelper.getText("");

    private String name = "";

    private String label = "";

    private String remark = "";

    private String imageUrl = StringHelper.getText("");

    private String shareUrl = StringHelper.getText("");

    private int flags = 0;

    private String moduleName = "";

    private String summary = "";

    private String route = "";

    /**
     * build assigns nothing here, so it keeps its initializer. Bucket.getMarket returns it.
     */
    private String sourceName = StringHelper.getText("");

    /**
     * Holds the very List passed to Builder.setClasses, not a copy. Later changes to that list
     * show through getClasses and Bucket.getRegisteredClasses.
     */
    private List<Class<?>> classes;

    /**
     * Like sourceName, tagPrefix and pathPrefix, build assigns nothing here, so the field keeps
     * its initializer.
     */
    private String subject = StringHelper.getText("");

    @NonNull
    private Class<?> homeClass ;

    @NonNull
    private Class<?> loginClass;

    private boolean cancelable;

    private String hint;

    private String logoUrl = StringHelper.getText("");

    /**
     * After build, this is empty or null only when name was empty or null too, because build falls
     * back to name.
     */
    private String fallbackTitle = "";

    private boolean enabled;

    private String hintText = "";

    /**
     * Filled in build from the Builder field named idSuffix (setIdSuffix).
     */
    @NonNull
    private String idSuffixHolder = "";

    private String iconUrl;

    private String scheme;

    /**
     * This net.keep type is what Bucket.getNotificationConfig returns. keepLiveConfig below holds
     * a different NotificationConfig type.
     */
    private NotificationConfig notificationConfig;

    private com.noah.keeplivedemo.NotificationConfig keepLiveConfig;

    private boolean useCache = false;

    private boolean sticky = false;

    /**
     * build assigns nothing here, so Bucket.getServerHost returns this initializer's value.
     */
    private String pathPrefix = StringHelper.getText("");

    /**
     * Set in build from the Builder's defaultKey (setDefaultKey). Bucket.getAppSecret returns it.
     */
    private String dataKey = StringHelper.getText("");

    private String tagPrefix = StringHelper.getText("");

    private ActivityCheckCallback listenerConfig;

    public String getVersionName() {
        return versionName;
    }

    public String getPath() {
        return path;
    }

    /**
     * One of three setters on the built config, with setExtra and setListener. A change made here
     * after build is seen by every holder of this instance, including callers of Bucket.getConfig.
     */
    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public String getLabel() {
        return label;
    }

    public int getPriority() {
        return priority;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public boolean isVisible() {
        return visible;
    }

    public String getDataKey() {
        return dataKey;
    }

    public String getTagPrefix() {
        return tagPrefix;
    }

    public Class<?> getLoginClass() {
        return loginClass;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public boolean isSticky() {
        return sticky;
    }

    public List<Class<?>> getClasses() {
        return classes;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getContent() {
        return content;
    }

    public com.noah.keeplivedemo.NotificationConfig getKeepLiveConfig() {
        return keepLiveConfig;
    }


    public ActivityCheckCallback getListenerConfig() {
        return listenerConfig;
    }

    public String getName() {
        return name;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getSummary() {
        return summary;
    }

    public String getSubject() {
        return subject;
    }

    public @NonNull String getIdSuffixHolder() {
        return idSuffixHolder;
    }

    public String getTag() {
        return tag;
    }

    public String getRoute() {
        return route;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getModuleName() {
        return moduleName;
    }

    public Class<?> getHomeClass() {
        return homeClass;
    }

    public NotificationConfig getNotificationConfig() {
        return notificationConfig;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getHintText() {
        return hintText;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getFallbackTitle() {
        return fallbackTitle;
    }

    public String getScheme() {
        return scheme;
    }

    public String getDescription() {
        return description;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public Object getExtra() {
        return extra;
    }

    public String getPathPrefix() {
        return pathPrefix;
    }

    public boolean isUseCache() {
        return useCache;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getGroup() {
        return group;
    }

    public String getTitle() {
        return title;
    }

    public ProgressListener2 getListener() {
        return listener;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public void setListener(ProgressListener2 listener) {
        this.listener = listener;
    }

    public String getHint() {
        return hint;
    }

    public String getRemark() {
        return remark;
    }

    public int getFlags() {
        return flags;
    }

    /**
     * Mutable collector of settings whose setters all return this for chaining. build may be
     * called more than once, and each call makes a new BucketConfig from the current values.
     */
    public static final class Builder {
        private boolean visible;

        private String path = "";

        private String versionName = "";

        private String remark = "";

        private int flags = 0;

        private String name = "";

        private String label = "";

        /**
         * Defaults to true, unlike BucketConfig's own field, so a built config is enabled unless
         * setEnabled(false) is called.
         */
        private boolean enabled = true;

        private String hintText = "";

        private String logoUrl = StringHelper.getText("");

        private String fallbackTitle = "";

        private String appKey = StringHelper.getText("");

        private String ownerId = StringHelper.getText("");

        @NonNull
        private String idSuffix = "";

        private String content;

        private String group = "";

        private String ownerName = "";

        private String route = "";

        private String moduleName = "";

        private Object extra;

        private String imageUrl = StringHelper.getText("");

        private String shareUrl = StringHelper.getText("");

        private String scheme;

        private String iconUrl;

        private String description = "";

        private int requestCode;

        private boolean useCache = false;

        private boolean sticky = false;

        private String tag;

        private String hint;

        private String title;

        private List<Class<?>> classes;

        private boolean cancelable;

        private com.noah.keeplivedemo.NotificationConfig keepLiveConfig;

        private ProgressListener2 listener;

        /**
         * Defaults to 1, so a built config has priority 1 unless setPriority is called, while a
         * BucketConfig made directly has 0.
         */
        private int priority=1;

        private String summary = "";

        @NonNull
        private Class<?> homeClass ;

        @NonNull
        private Class<?> loginClass ;

        private NotificationConfig notificationConfig;

        private ActivityCheckCallback listenerConfig;

        /**
         * Equivalent to new Builder(); it starts from the defaults declared on these fields.
         */
        public static Builder create() {
            return new Builder();
        }

        public Builder setHintText(String hintText) {
            this.hintText = hintText;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder setSummary(String summary) {
            this.summary = summary;
            return this;
        }

        public Builder setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
            return this;
        }

        public Builder setScheme(String scheme){
            this.scheme = scheme;
            return this;
        }

        public Builder setIconUrl(String urls){
            this.iconUrl = urls;
            return this;
        }

        public Builder setGroup(String group) {
            this.group = group;
            return this;
        }

        public Builder setNotificationConfig(NotificationConfig notificationConfig) {
            this.notificationConfig = notificationConfig;
            return this;
        }

        /**
         * Assigns every builder field to the new config by reference, so strings, lists, listeners
         * and callbacks are shared with the builder's values, not cloned.
         */
        public BucketConfig build() {
            BucketConfig config = new BucketConfig();

            config.remark = this.remark;

            config.moduleName = this.moduleName;
            config.hintText = hintText;
            config.name = name;
            config.ownerId = ownerId;
            config.logoUrl = logoUrl;
            config.label = label;
            config.appKey = appKey;
            config.route = route;
            config.ownerName = ownerName;
            config.summary = summary;
            config.imageUrl = imageUrl;
            config.shareUrl = shareUrl;
            config.fallbackTitle = fallbackTitle;
            config.group = group;
            config.description = description;
            config.path = path;
            config.versionName = versionName;
            config.flags = flags;
            config.visible = visible;
            config.priority = priority;
            config.notificationConfig = notificationConfig;
            config.keepLiveConfig = keepLiveConfig;
            config.enabled = enabled;
            config.hint = hint;
            config.title = title;
            config.cancelable = cancelable;
            config.listener = listener;
            config.homeClass = homeClass;
            config.loginClass = loginClass;
            config.idSuffixHolder = idSuffix;
            config.requestCode = requestCode;
            config.extra = extra;
            config.classes = classes;
            config.tag = tag;
            config.content = content;
            config.useCache = useCache;
            config.sticky = sticky;
            config.listenerConfig = listenerConfig;
            config.iconUrl = iconUrl;
            config.scheme = scheme;
            // The builder's defaultKey becomes dataKey, the value Bucket.getAppSecret returns.
            config.dataKey = defaultKey;

            // Sets process-wide state: visible switches both DebugUtils and SwitchableLogUtils
            // logging, and the last build call wins. Since visible defaults to false, building
            // without setVisible(true) turns logging off.
            DebugUtils.setLogVisible(visible);
            SwitchableLogUtils.setEnabled(visible);

            // Without an explicit fallback title, the name is used
            if(TextUtils.isEmpty(fallbackTitle)){
                // For example, setName("Notes") with no setFallbackTitle leaves fallbackTitle as
                // "", TextUtils.isEmpty returns true, and the built config's fallbackTitle becomes
                // "Notes". setFallbackTitle(null) takes the same path.
                config.fallbackTitle = name;
            }

            return config;
        }

        public Builder setKeepLiveConfig(com.noah.keeplivedemo.NotificationConfig keepLiveConfig) {
            this.keepLiveConfig = keepLiveConfig;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Although declared mid-class, it is initialized with the other fields when the Builder is
         * created. build copies it into dataKey.
         */
        private String defaultKey=StringHelper.getText("");
        /**
         * The value ends up in BucketConfig.dataKey; no config field is named defaultKey.
         */
        public Builder setDefaultKey(String defaultKey) {
            this.defaultKey = defaultKey;
            return this;
        }

        public Builder setExtra(Object extra) {
            this.extra = extra;
            return this;
        }

        public Builder setListener(ProgressListener2 listener) {
            this.listener = listener;
            return this;
        }


        /**
         * Besides the config's visible flag, this decides global logging when build runs.
         */
        public Builder setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        /**
         * Becomes the config's appKey, which Bucket.getAppId returns. Bucket.getAppKey does not
         * read it.
         */
        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }


        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Keeps the list reference, not a copy, both here and in build.
         */
        public Builder setClasses(@NonNull List<Class<?>> classes) {
            this.classes = classes;
            return this;
        }


        public Builder setRoute(String route) {
            this.route = route;
            return this;
        }

        /**
         * Read back through Bucket.getSplashActivityClass.
         */
        public Builder setLoginClass(@NonNull Class<?> loginClass) {
            this.loginClass = loginClass;
            return this;
        }

        public Builder setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
            return this;
        }

        /**
         * Stored in the config as idSuffixHolder.
         */
        public Builder setIdSuffix(@NonNull String idSuffix) {
            this.idSuffix = idSuffix;
            return this;
        }


        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * A null or empty value here is replaced by name in build.
         */
        public Builder setFallbackTitle(String fallbackTitle) {
            this.fallbackTitle = fallbackTitle;
            return this;
        }

        /**
         * Also read through Bucket.getAppName, and it becomes fallbackTitle when no fallback title
         * is set.
         */
        public Builder setName(String name) {
            this.name = name;
            return this;
        }


        /**
         * Read back through Bucket.getPrdId.
         */
        public Builder setOwnerId(String ownerId) {
            this.ownerId = ownerId;
            return this;
        }

        public Builder setSticky(boolean sticky) {
            this.sticky = sticky;
            return this;
        }

        public Builder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setListenerConfig(ActivityCheckCallback listenerConfig) {
            this.listenerConfig = listenerConfig;
            return this;
        }


        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setRemark(String remark) {
            this.remark = remark;
            return this;
        }

        public Builder setFlags(int flags) {
            this.flags = flags;
            return this;
        }

        /**
         * Read back through Bucket.getMainActivityClass.
         */
        public Builder setHomeClass(@NonNull Class<?> homeClass) {
            this.homeClass = homeClass;
            return this;
        }

        /**
         * Read back through Bucket.getAppVersion. This is independent of BuildInfo.versionName,
         * which Bucket.getSdkVersion returns.
         */
        public Builder setVersionName(String versionName) {
            this.versionName = versionName;
            return this;
        }


        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Builder setUseCache(boolean cache) {
            this.useCache = cache;
            return this;
        }

        public Builder setModuleName(String moduleName) {
            this.moduleName = moduleName;
            return this;
        }

        public Builder setOwnerName(String ownerName) {
            this.ownerName = ownerName;
            return this;
        }
    }

}
