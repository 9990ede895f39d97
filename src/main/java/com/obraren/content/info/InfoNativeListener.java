package com.obraren.content.info;

import java.util.List;

/**
 * 信息流数据的加载回调
 */
public interface InfoNativeListener {

    /**
     * @param id    加载的频道
     * @param datas 这一页的内容
     */
    void onLoadedContent(String id, List<InfoData> datas);

    void onLoadedContentError(String msg);
}
