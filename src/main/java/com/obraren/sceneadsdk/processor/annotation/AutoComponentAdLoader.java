package com.obraren.sceneadsdk.processor.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * 组件加载器：{@link unnamed.AutoComponentAdLoaderProcessor} 为每个广告源生成一个加载器生成类
 */
@Target(ElementType.TYPE)
public @interface AutoComponentAdLoader {

    String adSource();

    int adType();
}
