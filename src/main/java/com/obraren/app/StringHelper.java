/*
 * Routes string lookups through one shared XorStringCodec with a fixed key. getText, decode,
 * decrypt and getKey all return the same decodeText result, checkFlag tests a value with matches,
 * and getLabel uses decodeLabel.
 */
package com.obraren.app;

import unnamed.XorStringCodec;

public final class StringHelper {

  private static final XorStringCodec cipher = new XorStringCodec();

  public static boolean checkFlag(final String flag) {
    return cipher.matches(flag, "-756723062");
  }

  public static String getText(final String value) {
    return cipher.decodeText(value, "-756723062");
  }

  public static String decode(final String value) {
    return getText(value);
  }

  public static String decrypt(final String value) {
    return getText(value);
  }

  public static String getKey(final String value) {
    return getText(value);
  }

  public static String getLabel(final String value) {
    return cipher.decodeLabel(value, "-756723062");
  }
}
