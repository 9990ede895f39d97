/*
 * Adapts one Baidu SDK content item to the app's InfoData interface. Most getters pass the SDK
 * value straight through, and a few derive values: the brand fallback, the scaled hot count, the
 * image prefix and the info type. The click and impression callbacks forward to the SDK first and
 * then send a statistics request tagged with the config set through setConfig.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.obraren.content.ContentType;
import com.obraren.content.baidu.R;
import com.obraren.content.info.InfoData;
import com.obraren.content.info.InfoType;
import com.obraren.content.model.ContentConfig;
import com.obraren.content.module.IBaiduModule;
import com.obraren.content.module.Module;
import com.obraren.content.network.stat.ContentStatistics;

import java.util.List;

/**
 * 百度 信息流数据封装类
 *
 */

public final class BaiduInfoData implements InfoData {

    /**
     * The wrapped SDK item is required to be non-null and is never reassigned, so every getter
     * reads it directly.
     */
    private final IBasicCPUData basicData;
    private       ContentConfig config;

    public BaiduInfoData(@NonNull IBasicCPUData data) {
        basicData = data;
    }

    @Override
    public String getAppBrandName() {
        String brandName = basicData.getBrandName();
        // The default brand string from resources is used only for ad items whose SDK brand is
        // empty or null; non-ad items return the empty value as it is.
        if (TextUtils.isEmpty(brandName) && getInfoType() == InfoType.Ad) {
            brandName = Module.get(IBaiduModule.class).getApplicationContent().getString(R.string.content_sdk_baidu_default_brand_name);
        }
        return brandName;
    }

    @Override
    public String getAppPackageName() {
        return basicData.getAppPackageName();
    }

    @Override
    public String getAppPermissionUrl() {
        return basicData.getAppPermissionUrl();
    }

    @Override
    public String getAppPrivacyUrl() {
        return basicData.getAppPrivacyUrl();
    }

    @Override
    public String getAppPublisher() {
        return basicData.getAppPublisher();
    }

    @Override
    public String getAppVersion() {
        return basicData.getAppVersion();
    }

    @Override
    public String getAuthor() {
        return basicData.getAuthor();
    }

    @Override
    public int getCommentCount() {
        return basicData.getCommentCounts();
    }

    @Override
    public long getHotCount() {
        // Scales the SDK score by one million and rounds it, so a score of 0.0123 gives 12300.
        return Math.round(basicData.getScore() * 1000000.0);
    }

    @Override
    public String getHotImage() {
        // Prepends "https:" to the SDK image value without checking its form.
        return "https:" + basicData.getImage();
    }

    @Override
    public String getHotTitle() {
        return basicData.getHotWord();
    }

    @Override
    public List<String> getImages() {
        return basicData.getImageUrls();
    }

    /**
     * The config is read only by onClick and onImpression; if it is never set, they pass null to
     * the statistics request and the click helper.
     */
    public void setConfig(ContentConfig config) {
        this.config = config;
    }

    @Override
    public InfoType getInfoType() {
        String type = basicData.getType();
        // Matching ignores case, so "Video" maps to VIDEO; a null or unlisted type falls through
        // to UNKNOWN.
        if ("ad".equalsIgnoreCase(type)) {
            return InfoType.Ad;
        }
        if ("news".equalsIgnoreCase(type)) {
            return InfoType.INFO;
        }
        if ("image".equalsIgnoreCase(type)) {
            return InfoType.IMAGE;
        }
        if ("video".equalsIgnoreCase(type)) {
            return InfoType.VIDEO;
        }

        return InfoType.UNKNOWN;
    }

    @Override
    public String getLabel() {
        return basicData.getLabel();
    }

    @Override
    public List<String> getSmallImages() {
        return basicData.getSmallImageUrls();
    }

    @Override
    public String getTitle() {
        return basicData.getTitle();
    }

    @Override
    public ContentType getType() {
        // Always INFO_BAIDU, whatever getInfoType reports.
        return ContentType.INFO_BAIDU;
    }

    @Override
    public String getUpdateTime() {
        return basicData.getUpdateTime();
    }

    @Override
    public int getVideoDuration() {
        return basicData.getDuration();
    }

    @Override
    public int getVideoPlayCount() {
        return basicData.getPlayCounts();
    }

    @Override
    public String getVideoThumbImage() {
        return basicData.getThumbUrl();
    }

    @Override
    public boolean isAppDownload() {
        return basicData.isNeedDownloadApp();
    }

    @Override
    public void onClick(View view) {
        // The SDK click handler runs first, then the click statistic is sent, then
        // ContentClickHelper runs with the same config.
        basicData.handleClick(view);
        ContentStatistics.newRequest("Hummer_info_click")
                .config(config)
                .request23();
        ContentClickHelper.onClick(config);
    }

    @Override
    public void onImpression(View view) {
        // Reports the impression to the SDK before sending the impression statistic.
        basicData.onImpression(view);
        ContentStatistics.newRequest("Hummer_info_impression").config(config).request23();
    }
}
