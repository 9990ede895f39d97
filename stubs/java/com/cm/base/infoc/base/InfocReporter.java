// Stand-in for Cheetah Mobile's KInfoc SDK com.cm.base.infoc.base.InfocReporter (not served): hands rows to the service queue.
package com.cm.base.infoc.base;

import com.cm.base.infoc.data.ReportItem;

public class InfocReporter {

    private static final InfocReporter INSTANCE = new InfocReporter();

    public static InfocReporter getInstance() {
        return INSTANCE;
    }

    public void report(ReportItem item) {
        InfocService.getInstance().enqueue(item);
    }
}
