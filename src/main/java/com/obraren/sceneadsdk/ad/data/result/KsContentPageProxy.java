package com.obraren.sceneadsdk.ad.data.result;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.KsContentPage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 快手内容页的代理：页面与视频回调分发给多个监听
 */
public class KsContentPageProxy {

    private final KsContentPage contentPage;
    private final List<SimplePageListener> pageListeners = new CopyOnWriteArrayList<>();
    private final List<SimpleVideoListener> videoListeners = new CopyOnWriteArrayList<>();

    public KsContentPageProxy(KsContentPage contentPage) {
        this.contentPage = contentPage;
        if (contentPage == null) {
            return;
        }
        contentPage.setPageListener(item -> {
            for (SimplePageListener listener : pageListeners) {
                listener.onPageEnter(item);
            }
        });
        contentPage.setVideoListener(item -> {
            for (SimpleVideoListener listener : videoListeners) {
                listener.onVideoPlayStart(item);
            }
        });
    }

    public void addPageListener(SimplePageListener listener) {
        pageListeners.add(listener);
    }

    public void addVideoListener(SimpleVideoListener listener) {
        videoListeners.add(listener);
    }

    public void clearListeners() {
        pageListeners.clear();
        videoListeners.clear();
    }

    /**
     * 要展示的内容页，未加载到时为 null
     */
    public Fragment getFragment() {
        return contentPage != null ? contentPage.getFragment() : null;
    }
}
