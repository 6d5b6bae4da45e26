package app.gmsg;

import android.util.Log;

/**
 * The ads' messages in the Android log.
 */
public final class AdLog {
    private static final String TAG = "Ads";

    private AdLog() {
    }

    /**
     * Every ad error goes under the tag "Ads", which the tests read back.
     */
    public static void error(String message) {
        Log.e(TAG, message);
    }
}
