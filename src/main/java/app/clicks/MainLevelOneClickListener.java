/*
 * Click listener that calls startLevel(1) on the MainActivity given to its constructor, after
 * checking that the activity reference is non-null.
 */
package app.clicks;

import android.view.View;

import com.jalravia.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MainLevelOneClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        mainActivity.startLevel(1);
    }

    public MainLevelOneClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
