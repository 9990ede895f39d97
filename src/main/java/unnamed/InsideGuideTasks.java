package unnamed;

import android.content.Context;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the inside guide: its delayed tasks (action trigger, network trigger) and the server
 * config they read.
 */
public final class InsideGuideTasks implements Toggleable {

    private static InsideGuideTasks instance;

    private final List<AdLifecycle> tasks = new ArrayList<>();
    private ViewState state;
    private boolean enabled = true;

    private InsideGuideTasks() {
    }

    public static synchronized void start(Context context) {
        if (instance != null) {
            return;
        }
        final InsideGuideTasks guide = new InsideGuideTasks();
        instance = guide;
        Context app = context.getApplicationContext();
        guide.tasks.add(new ActionReceiverTrigger(guide));
        guide.tasks.add(new NetworkStateTask(guide));
        for (AdLifecycle task : guide.tasks) {
            task.init(app);
        }
        new ConfigRequest(app).requestConfig(new Response.Listener<ViewState>() {
            @Override
            public void onResponse(ViewState response) {
                guide.state = response;
            }
        });
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public ViewState getState() {
        return state;
    }
}
