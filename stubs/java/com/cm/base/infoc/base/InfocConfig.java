// Stand-in for Cheetah Mobile's KInfoc SDK com.cm.base.infoc.base.InfocConfig (not served): the init parameters.
package com.cm.base.infoc.base;

import android.content.ContentValues;

public class InfocConfig {

    private static final InfocConfig INSTANCE = new InfocConfig();

    public String tableName;
    public ContentValues commonValues;
    public int policy;
    public boolean initialized;

    public static InfocConfig getInstance() {
        return INSTANCE;
    }
}
