// Stand-in for the Kuaishou ad SDK (com.kwad.sdk): the short-video content page; its one item is the placeholder ad.
package com.kwad.sdk.api;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class KsContentPage {

    /** Material type of an ad item in the page. */
    public static final int MATERIAL_AD = 2;

    public static class ContentItem {
        public int materialType;
    }

    public interface PageListener {
        void onPageEnter(ContentItem item);
    }

    public interface VideoListener {
        void onVideoPlayStart(ContentItem item);
    }

    private PageListener pageListener;
    private VideoListener videoListener;

    KsContentPage() {
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    /**
     * The page to show: the placeholder ad; once it is on the screen the page is entered and its video starts.
     */
    public Fragment getFragment() {
        PageFragment fragment = new PageFragment();
        fragment.page = this;
        return fragment;
    }

    private void onItemShown() {
        ContentItem item = new ContentItem();
        item.materialType = MATERIAL_AD;
        if (pageListener != null) {
            pageListener.onPageEnter(item);
        }
        if (videoListener != null) {
            videoListener.onVideoPlayStart(item);
        }
    }

    public static class PageFragment extends Fragment {

        private KsContentPage page;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return KsPlaceholder.adView(inflater.getContext(), () -> {
                if (page != null) {
                    page.onItemShown();
                }
            }, () -> {
            }, null);
        }
    }
}
