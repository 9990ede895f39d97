package com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.data;

/**
 * 直客广告的投放计划（按包名记下，安装时据此上报）
 */
public class AdPlanDto {
}
