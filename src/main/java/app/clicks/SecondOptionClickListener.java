/*
 * Click listener that picks its host type by variant. Variant 0 treats the host as
 * ChooseLevelActivity and starts level 2. Any other value treats the host as MainActivity and
 * starts level 7.
 */
package app.clicks;

import android.view.View;

import com.jalravia.ChooseLevelActivity;
import com.jalravia.MainActivity;

import ui.ListenerHost;
import kotlin.jvm.internal.Intrinsics;

public final class SecondOptionClickListener implements View.OnClickListener {
    public final int variant;
    public final ListenerHost host;

    public SecondOptionClickListener(ListenerHost host, int variant) {
        this.variant = variant;
        this.host = host;
    }

    public final void onClick(View view) {
        switch(this.variant) {
            case 0:
                ChooseLevelActivity chooseLevelActivity = (ChooseLevelActivity) this.host;
                Intrinsics.checkNotNullParameter(chooseLevelActivity, "this$0");
                chooseLevelActivity.startLevel(2);
                return;
            // A mismatched host and variant fails the cast with ClassCastException instead of
            // reaching startLevel.
            default:
                MainActivity mainActivity = (MainActivity) this.host;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.startLevel(7);
                return;
        }
    }
}
