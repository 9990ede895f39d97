/*
 * Read-only holder for the settings of one ad request: ad position, source name, worker params,
 * listener, placement id and the request object. A config can only be made by the nested Builder,
 * whose build() copies every builder field into a new instance. Any value the builder never
 * received stays null in the config, and no getter replaces it with a default.
 */
package unnamed;

import android.view.ViewGroup;

import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

public class AdRequestConfig {

    /**
     * 广告位
     */
    private String adPosition;

    /**
     * 广告业务参数
     */
    private AdWorkerParams workerParams;

    /**
     * 广告行为监听器
     */
    private IAdListener adListener;

    /**
     * 广告平台ID
     */
    private String placementId;

    private SceneAdRequest request;
    private String adSourceName;

    public String getAdSourceName() {
        return adSourceName;
    }

    public SceneAdRequest getRequest() {
        return request;
    }

    public String getAdPosition() {
        return adPosition;
    }

    public IAdListener getListener() {
        return adListener;
    }

    public String getPlacementId() {
        return placementId;
    }

    public AdWorkerParams getWorkerParams() {
        return workerParams;
    }


    /**
     * Collects values through chained setters; nothing is checked or required before build(), so
     * an empty builder gives a config whose fields are all null.
     */
    public static final class Builder {
        private String adPosition;
        private String adSourceName;
        private AdWorkerParams workerParams;
        private IAdListener listener;
        private String placementId;
        private SceneAdRequest request;
        /**
         * Each call makes a fresh config, so one builder can produce several of them. They all
         * point to the same AdWorkerParams and listener objects, because only references are
         * assigned.
         */
        public AdRequestConfig build() {
            AdRequestConfig config = new AdRequestConfig();
            config.adPosition = this.adPosition;
            config.workerParams = this.workerParams;
            config.adListener = this.listener;
            config.request = this.request;
            config.placementId = this.placementId;
            config.adSourceName = this.adSourceName;
            return config;
        }

        public Builder listener(IAdListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder workerParams(AdWorkerParams workerParams) {
            this.workerParams = workerParams;
            return this;
        }


        /**
         * Unlike the other setters this returns nothing, so it has to be called as its own
         * statement and cannot sit inside a chain.
         */
        public void request(SceneAdRequest request) {
            this.request = request;
        }

        public Builder placementId(String placementId) {
            this.placementId = placementId;
            return this;
        }

        /**
         * Creates AdWorkerParams only when none is set yet, so call order matters. A later
         * workerParams(...) call replaces that object and the container is lost, while calling
         * this after workerParams(...) writes the container into the caller's own object.
         */
        public Builder bannerContainer(ViewGroup container) {
            if (workerParams == null) {
                workerParams = new AdWorkerParams();
            }
            workerParams.setBannerContainer(container);
            return this;
        }

        public Builder adPosition(String position) {
            this.adPosition = position;
            return this;
        }


        public Builder adSourceName(String adSourceName) {
            this.adSourceName = adSourceName;
            return this;
        }

    }

}
