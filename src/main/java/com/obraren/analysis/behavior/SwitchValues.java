/*
 * String on/off flag values; FLAG_ON and FLAG_ON_ALT are both "1".
 */
package com.obraren.analysis.behavior;

public interface SwitchValues {

    String FLAG_ON = "1";
    String FLAG_OFF = "0";

    String FLAG_ON_ALT = "1";
}
