/*
 * Yes-button handler for the rewarded-ad dialog. It shows the activity's loaded rewarded ad with a
 * RewardCountObserver, which starts level 7 when the reward is earned, and then dismisses the
 * dialog.
 */
package app.clicks;

import android.content.DialogInterface;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.jalravia.ChooseLevelActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ShowRewardedAdListener implements DialogInterface.OnClickListener {
    public final ChooseLevelActivity activity;

    public final void onClick(DialogInterface dialogInterface, int i) {
        ChooseLevelActivity chooseLevelActivity = this.activity;
        Intrinsics.checkNotNullParameter(chooseLevelActivity, "this$0");
        RewardedAd rewardedAd = chooseLevelActivity.rewardedAd;
        // Throws if the ad field is null when the button is pressed, before show is attempted.
        Intrinsics.checkNotNull(rewardedAd);
        rewardedAd.show(chooseLevelActivity, new RewardCountObserver(chooseLevelActivity));
        dialogInterface.dismiss();
    }

    public ShowRewardedAdListener(ChooseLevelActivity chooseLevelActivity) {
        this.activity = chooseLevelActivity;
    }
}
