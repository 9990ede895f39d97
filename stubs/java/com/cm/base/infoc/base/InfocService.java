// Stand-in for Cheetah Mobile's KInfoc SDK com.cm.base.infoc.base.InfocService (not served): keeps the reported rows
// in a local queue; the auto poster empties the queue on its triggers and sends nothing anywhere.
package com.cm.base.infoc.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.cm.base.infoc.data.InfocState;
import com.cm.base.infoc.data.ReportItem;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class InfocService {

    private static final InfocService INSTANCE = new InfocService();

    public InfocState state;
    public InputStream configStream;
    public Context context;
    public Handler handler;
    public boolean autoPosterEnabled = true;
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            post();
        }
    };

    private final List<ReportItem> queue = new ArrayList<>();
    private boolean autoPosterStarted;

    public static InfocService getInstance() {
        return INSTANCE;
    }

    public synchronized void enqueue(ReportItem item) {
        queue.add(item);
    }

    public synchronized void startAutoPoster() {
        autoPosterStarted = true;
    }

    synchronized void post() {
        if (autoPosterStarted) {
            queue.clear();
        }
    }
}
