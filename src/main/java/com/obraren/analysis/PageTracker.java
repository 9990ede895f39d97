/*
 * Lazily creates one PageTracker and forwards page-start calls, after logging the page id, to
 * Umeng's MobclickAgent.onPageStart.
 */
package com.obraren.analysis;

import com.umeng.analytics.MobclickAgent;
import com.obraren.toolutil.log.LogUtil;

/**
 * Umeng 页面统计
 */

public class PageTracker {

    private static PageTracker instance;

    public static PageTracker getInstance() {
        if (instance == null) {
            instance = new PageTracker();
        }
        return instance;
    }

    // 页面开始统计
    public void startPage(String pageId) {
        LogUtil.log(this, pageId);
        MobclickAgent.onPageStart(pageId);
    }

    // 页面开始统计
    public void startPageRecorded(String pageId) {
        // Does the same work as startPage: it logs the page id and reports a page start.
        LogUtil.log(this, pageId);
        MobclickAgent.onPageStart(pageId);
    }
}
