package unnamed;

import android.content.Context;

/**
 * The statistics request that {@link EventTracker} sends its batches with.
 */
final class DefaultEventSink extends BaseJsonRequest {

    DefaultEventSink(Context context) {
        super(context);
    }

    @Override
    protected String getApiPath() {
        return "statistics";
    }
}
