package com.obraren.sceneadsdk.processor.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * 自动加载器：{@link unnamed.AutoAdLoaderProcessor} 按广告源与广告位类型登记被注解的类
 */
@Target(ElementType.TYPE)
public @interface AutoAdLoader {

    String adSource();

    int adType();
}
