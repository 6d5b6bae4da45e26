/*
 * Home button handler on SuccessActivity that returns to MainActivity as the root of a fresh task
 * and then finishes the success screen.
 */
package app.clicks;

import android.content.Intent;
import android.view.View;

import com.jalravia.MainActivity;
import com.jalravia.SuccessActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessHomeListener implements View.OnClickListener {
    public final SuccessActivity activity;

    public SuccessHomeListener(SuccessActivity successActivity) {
        this.activity = successActivity;
    }

    public final void onClick(View view) {
        SuccessActivity successActivity = this.activity;
        Intrinsics.checkNotNullParameter(successActivity, "this$0");
        // A new task with the old one cleared leaves no activity beneath MainActivity.
        successActivity.startActivity(new Intent(successActivity, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // finish is called even though the cleared task already holds this activity, so the
        // success screen ends whatever the flags do.
        successActivity.finish();
    }
}
