/*
 * Holds two configuration strings, each decrypted when the interface initializes.
 */
package com.obraren.business.module.freewifi;

import com.obraren.app.StringHelper;

public interface FreeWiFiConstants {

    String CONFIG_KEY = StringHelper.decrypt("");

    String CONFIG_VALUE = StringHelper.decrypt("");
}
