/*
 * Exposes one shared volatile switch, off by default, visible across threads.
 */
package com.obraren.toolutil;

public class GlobalFlags {
    public static volatile boolean enabled = false;
}
