package com.obraren.sceneadsdk.processor.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * 入口处理类：{@link unnamed.LaunchProcessor} 为被注解的类生成入口代码
 */
@Target(ElementType.TYPE)
public @interface SceneSdkDoLaunch {
}
