package com.obraren.sceneadsdk.adcore.ad.loader.bqgame.data;

/**
 * 豹趣小游戏接口的响应（fastjson 解析；调用方只把它整体缓存、转交）
 */
public class BaoQuGameResponse {
}
