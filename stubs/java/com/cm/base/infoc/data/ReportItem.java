// Stand-in for Cheetah Mobile's KInfoc SDK com.cm.base.infoc.data.ReportItem (not served): one table row to report.
package com.cm.base.infoc.data;

import android.content.ContentValues;

public class ReportItem {
    public int priority;
    public ContentValues values;
    public String tableName;
}
