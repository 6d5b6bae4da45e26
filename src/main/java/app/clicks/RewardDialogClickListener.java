/*
 * Click handler for level 7 on ChooseLevelActivity. When a rewarded ad is loaded, it shows a
 * yes/no dialog: the yes button runs ShowRewardedAdListener and the no button only dismisses. With
 * no ad loaded, it starts level 7 directly.
 */
package app.clicks;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.jalravia.ChooseLevelActivity;
import com.jalravia.R;

import kotlin.jvm.internal.Intrinsics;

public final class RewardDialogClickListener implements View.OnClickListener {
    public final ChooseLevelActivity activity;

    public final void onClick(View view) {
        ChooseLevelActivity chooseLevelActivity = this.activity;
        Intrinsics.checkNotNullParameter(chooseLevelActivity, "this$0");
        // ShowRewardedAdListener asserts that the ad is non-null, so the dialog is offered only
        // when an ad is present at click time.
        if (chooseLevelActivity.rewardedAd != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(chooseLevelActivity);
            builder.setTitle(chooseLevelActivity.getString(R.string.see_cat));
            builder.setMessage(chooseLevelActivity.getString(R.string.see_cat_desc));
            ShowRewardedAdListener showRewardedAdListener = new ShowRewardedAdListener(chooseLevelActivity);
            builder.setPositiveButton(android.R.string.yes, showRewardedAdListener);
            DismissDialogListener dismissDialogListener = new DismissDialogListener();
            builder.setNegativeButton(android.R.string.no, dismissDialogListener);
            builder.create().show();
            return;
        }
        // Without a loaded ad, the level opens without the ad step.
        chooseLevelActivity.startLevel(7);
    }

    public RewardDialogClickListener(ChooseLevelActivity chooseLevelActivity) {
        this.activity = chooseLevelActivity;
    }
}
