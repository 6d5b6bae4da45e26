/*
 * Click listener that starts level 6 in the ChooseLevelActivity given to its constructor, after
 * checking that the activity reference is non-null.
 */
package app.clicks;

import android.view.View;

import com.jalravia.ChooseLevelActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LevelSixClickListener implements View.OnClickListener {
    public final ChooseLevelActivity activity;

    public final void onClick(View view) {
        ChooseLevelActivity chooseLevelActivity = this.activity;
        Intrinsics.checkNotNullParameter(chooseLevelActivity, "this$0");
        chooseLevelActivity.startLevel(6);
    }

    public LevelSixClickListener(ChooseLevelActivity chooseLevelActivity) {
        this.activity = chooseLevelActivity;
    }
}
