package analytics;

import android.util.Log;

/**
 * Stand-in for an analytics service: each event is written to the Android log under this tag.
 */
public final class AnalyticsTracker {
    private static final String TAG = "AnalyticsTracker";

    /**
     * Created when the class loads; the private constructor keeps this the only instance.
     */
    private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    private AnalyticsTracker() {
    }

    public static AnalyticsTracker getInstance() {
        return INSTANCE;
    }

    public void logEvent(String event) {
        Log.i(TAG, event);
    }
}
