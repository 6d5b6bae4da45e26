/*
 * Click listener whose action depends on the variant number. Variant 0 casts the host to
 * ChooseLevelActivity and starts level 1. Any other value casts the host to MainActivity and
 * starts level 6.
 */
package app.clicks;

import android.view.View;

import com.jalravia.ChooseLevelActivity;
import com.jalravia.MainActivity;

import ui.ListenerHost;
import kotlin.jvm.internal.Intrinsics;

public final class OptionClickListener implements View.OnClickListener {
    public final int variant;
    public final ListenerHost host;

    public OptionClickListener(ListenerHost host, int variant) {
        this.variant = variant;
        this.host = host;
    }

    public final void onClick(View view) {
        switch (this.variant){
            case 0 -> {
                ChooseLevelActivity act = (ChooseLevelActivity) this.host;
                Intrinsics.checkNotNullParameter(act, "this$0");
                act.startLevel(1);
            }
            // A host of the wrong type for its variant fails the cast with ClassCastException
            // before startLevel is reached.
            default -> {
                    MainActivity act = (MainActivity) this.host;
                    Intrinsics.checkNotNullParameter(act, "this$0");
                    act.startLevel(6);
                }
        }
    }
}
