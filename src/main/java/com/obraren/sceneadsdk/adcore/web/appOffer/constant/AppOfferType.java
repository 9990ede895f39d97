package com.obraren.sceneadsdk.adcore.web.appOffer.constant;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * appoffer 类型（取值由服务端下发）
 */
@StringDef
@Retention(RetentionPolicy.SOURCE)
public @interface AppOfferType {
}
