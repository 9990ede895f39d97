// Stand-in for the Baidu ad SDK (com.baidu.mobads): the CPU content feed; every page is one placeholder ad item.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class NativeCPUManager {

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> list);

        void onAdError(String msg, int code);
    }

    /** Error code when the request names no app. */
    public static final int ERROR_NO_APP_ID = 1040001;

    private final String appId;
    private final CPUAdListener listener;
    private int pageSize;
    private int requestTimeoutMillis;
    private Map<String, String> requestParameter;

    public NativeCPUManager(Context context, String appId, CPUAdListener listener) {
        this.appId = appId;
        this.listener = listener;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRequestTimeoutMillis(int requestTimeoutMillis) {
        this.requestTimeoutMillis = requestTimeoutMillis;
    }

    public void setRequestParameter(Map<String, String> requestParameter) {
        this.requestParameter = requestParameter;
    }

    /** Answers on the main thread with the page: one placeholder ad item of the channel. */
    public void loadAd(int pageIndex, int channelId, boolean refresh) {
        if (appId == null || appId.isEmpty()) {
            BdPlaceholder.post(() -> listener.onAdError("no app id", ERROR_NO_APP_ID));
            return;
        }
        BdPlaceholder.post(() -> listener.onAdLoaded(Collections.<IBasicCPUData>singletonList(new AdItem())));
    }

    /** The placeholder ad: type "ad", title "Ad"; click and impression send nothing. */
    private static final class AdItem implements IBasicCPUData {

        @Override
        public String getType() {
            return "ad";
        }

        @Override
        public String getTitle() {
            return "Ad";
        }

        @Override
        public String getAuthor() {
            return null;
        }

        @Override
        public String getLabel() {
            return null;
        }

        @Override
        public String getUpdateTime() {
            return null;
        }

        @Override
        public String getImage() {
            return null;
        }

        @Override
        public List<String> getImageUrls() {
            return Collections.emptyList();
        }

        @Override
        public List<String> getSmallImageUrls() {
            return Collections.emptyList();
        }

        @Override
        public String getThumbUrl() {
            return null;
        }

        @Override
        public String getHotWord() {
            return null;
        }

        @Override
        public double getScore() {
            return 0;
        }

        @Override
        public int getCommentCounts() {
            return 0;
        }

        @Override
        public int getDuration() {
            return 0;
        }

        @Override
        public int getPlayCounts() {
            return 0;
        }

        @Override
        public String getBrandName() {
            return null;
        }

        @Override
        public boolean isNeedDownloadApp() {
            return false;
        }

        @Override
        public String getAppPackageName() {
            return null;
        }

        @Override
        public String getAppPermissionUrl() {
            return null;
        }

        @Override
        public String getAppPrivacyUrl() {
            return null;
        }

        @Override
        public String getAppPublisher() {
            return null;
        }

        @Override
        public String getAppVersion() {
            return null;
        }

        @Override
        public void handleClick(View view) {
        }

        @Override
        public void onImpression(View view) {
        }
    }
}
