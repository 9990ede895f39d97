/*
 * Keeps one lazily created instance through a holder class. On the first call to getScale or
 * applyFontScale, initScale reads the system font scale once and maps it to one of three user
 * steps. It also rounds that step to two decimals for getScale. applyFontScale rewrites the
 * Resources configuration only when the current scale differs from the requested one.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.webkit.WebView;

import java.math.BigDecimal;

/**
 * 管理应用内的字体缩放比例
 * {@code Configuration.fontScale }
 */
public class FontScaleManager {


    private static final class SingletonHolder {

        private static final FontScaleManager INSTANCE = new FontScaleManager();
    }

    /**
     * userScale rounded with HALF_UP to two decimals. For example, 1.15f is held as about
     * 1.1499999761581421, and setScale(2) turns it back into 1.15.
     */
    private double scaleValue;
    /**
     * -1f means not yet set. Both this field and systemFontScale are filled only by initScale.
     */
    private float userScale = -1f;
    private float systemFontScale = -1f;

    public static FontScaleManager getInstance() {
        return FontScaleManager.SingletonHolder.INSTANCE;
    }

    /**
     * Runs once, because later calls see a systemFontScale other than -1f. Steps: 1.0 or 1.04
     * gives 1.0, 1.1 gives 1.15, and 1.3 or above gives 1.3.
     */
    private void initScale(Resources resources) {
        if (systemFontScale == -1f) {
            systemFontScale = resources.getConfiguration().fontScale;
            if (userScale == -1f) {
                if (systemFontScale <= 1.04) {
                    userScale = 1f;
                } else if (systemFontScale > 1.04 && systemFontScale <= 1.29) {
                    userScale = 1.15f;
                } else {
                    userScale = 1.3f;
                }
                BigDecimal bigDecimal = new BigDecimal(userScale);
                BigDecimal setScale = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
                scaleValue = setScale.doubleValue();
            }
        }
    }

    private FontScaleManager() {
    }

    public void release() {
    }

    /**
     * The scale is compared as an exact float. On a mismatch, the Configuration object held by
     * resources is changed in place and applied, and the same Resources instance is returned.
     */
    public Resources applyFontScale(Resources resources, float scale) {
        initScale(resources);
        if (resources.getConfiguration().fontScale != scale) {
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = scale;
            DisplayMetrics metrics = resources.getDisplayMetrics();
            resources.updateConfiguration(configuration, metrics);
        }
        return resources;
    }

    public Resources resetFontScale(Resources resources) {
        return applyFontScale(resources, 1f);
    }

    /**
     * Always sets the zoom to 100 percent; the url argument is not read.
     */
    public void resetWebTextZoom(WebView webView, String url) {
        webView.getSettings().setTextZoom(100);
    }

    public double getScale(Resources resources) {
        initScale(resources);
        return scaleValue;
    }

    public Resources applyUserScale(Resources resources) {
        return applyFontScale(resources, userScale);
    }

}
