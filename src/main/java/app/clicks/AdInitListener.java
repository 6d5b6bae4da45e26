package app.clicks;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.jalravia.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Only null-checks the status; completion triggers no other work.
 */
public final class AdInitListener implements OnInitializationCompleteListener {
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        int i = MainActivity.INDEX_ZERO;
        Intrinsics.checkNotNullParameter(initializationStatus, "it");
    }
}
