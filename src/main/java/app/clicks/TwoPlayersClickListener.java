/*
 * Click listener shared by two screens, with the screen chosen by the variant number. Variant 0
 * treats the host as ChooseLevelActivity and starts level 4. Every other variant treats the host
 * as MainActivity: it clears one-player mode, greys the two-player button, restores the one-player
 * button's normal background and logs an analytics event.
 */
package app.clicks;

import android.view.View;
import android.widget.TextView;

import com.jalravia.ChooseLevelActivity;
import com.jalravia.MainActivity;
import com.jalravia.R;

import androidx.core.content.ContextCompat;
import ui.ListenerHost;
import analytics.AnalyticsTracker;
import kotlin.jvm.internal.Intrinsics;

public final class TwoPlayersClickListener implements View.OnClickListener {
    public final int variant;
    public final ListenerHost host;

    public TwoPlayersClickListener(ListenerHost host, int variant) {
        this.variant = variant;
        this.host = host;
    }

    public final void onClick(View view) {
        switch(this.variant) {
            case 0:
                ChooseLevelActivity chooseLevelActivity = (ChooseLevelActivity) this.host;
                Intrinsics.checkNotNullParameter(chooseLevelActivity, "this$0");
                chooseLevelActivity.startLevel(4);
                return;
            default:
                // A non-zero variant paired with a host that is not MainActivity fails this cast
                // with ClassCastException.
                MainActivity mainActivity = (MainActivity) this.host;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // The flag and backgrounds mirror OnePlayerClickListener: in both listeners the
                // chosen mode's button is the greyed one.
                mainActivity.onePlayerSelected = false;
                ((TextView) mainActivity._$_findCachedViewById(R.id.two_players)).setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.rounded_button_grey));
                ((TextView) mainActivity._$_findCachedViewById(R.id.one_player)).setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.rounded_button));
                AnalyticsTracker.getInstance().logEvent("TWO_PLAYERS");
                return;
        }
    }
}
