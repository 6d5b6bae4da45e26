/*
 * Serves two roles for two hosts. As a LiveData observer on ProfileActivity it shows a Long count
 * in the corrects text view. As a rewarded-ad callback on ChooseLevelActivity it starts level 7
 * once the user earns the reward. Each method casts the host to its own type, so an instance works
 * only in the role that matches its host.
 */
package app.clicks;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.jalravia.ChooseLevelActivity;
import com.jalravia.ProfileActivity;
import com.jalravia.R;

import ui.ListenerHost;
import kotlin.jvm.internal.Intrinsics;

public final class RewardCountObserver implements OnUserEarnedRewardListener, Observer {
    public final ListenerHost host;

    public RewardCountObserver(ListenerHost host) {
        this.host = host;
    }

    @Override
    public final void onChanged(Object obj) {
        ProfileActivity profileActivity = (ProfileActivity) this.host;
        Long l = (Long) obj;
        Intrinsics.checkNotNullParameter(profileActivity, "this$0");
        ((TextView) profileActivity._$_findCachedViewById(R.id.corrects)).setText(profileActivity.getString(R.string.corrects, Long.valueOf(l != null ? l.longValue() : 0)));
    }

    /**
     * The reward item's type and amount are not read; earning any reward opens level 7.
     */
    public final void onUserEarnedReward(RewardItem rewardItem) {
        ChooseLevelActivity chooseLevelActivity = (ChooseLevelActivity) this.host;
        Intrinsics.checkNotNullParameter(chooseLevelActivity, "this$0");
        Intrinsics.checkNotNullParameter(rewardItem, "it");
        chooseLevelActivity.startLevel(7);
    }
}
