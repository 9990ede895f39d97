/*
 * Describes one settings row: its title, an optional icon resource, and the ItemStyle that decides
 * how the adapter shows it.
 */
package com.obraren.business.module.person;

import androidx.annotation.DrawableRes;

public class SettingItem {
    private String title;
    @DrawableRes
    private int iconRes;
    private final ItemStyle style;

    public SettingItem(String title, ItemStyle style) {
        this.title = title;
        this.style = style;
    }

    public ItemStyle getStyle() {
        return style;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    public SettingItem(String title, int iconRes, ItemStyle style) {
        this.title = title;
        this.iconRes = iconRes;
        this.style = style;
    }

    /**
     * Leaves title null and iconRes 0; the adapter reads neither for PLACEHOLDER rows.
     */
    public SettingItem(ItemStyle style) {
        this.style = style;
    }
}
