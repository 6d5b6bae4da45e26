/*
 * Next button handler on SuccessActivity that launches the next round and finishes the success
 * screen. The twoPlayers flag set at construction picks TwoPlayersActivity or MathsActivity. Both
 * targets get the same LEVEL and SECTION extras, copied from the intent that opened
 * SuccessActivity.
 */
package app.clicks;

import android.content.Intent;
import android.view.View;

import com.jalravia.MathsActivity;
import com.jalravia.SuccessActivity;
import com.jalravia.TwoPlayersActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessNextListener implements View.OnClickListener {
    public final SuccessActivity successActivity;

    public final boolean twoPlayers;

    public SuccessNextListener(boolean twoPlayers, SuccessActivity successActivity) {
        this.twoPlayers = twoPlayers;
        this.successActivity = successActivity;
    }

    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(successActivity, "this$0");
        if (this.twoPlayers) {
            // LEVEL falls back to 1 when absent; SECTION is passed on as it is, so a missing one
            // arrives as null.
            successActivity.startActivity(new Intent(successActivity, TwoPlayersActivity.class).putExtra("LEVEL", successActivity.getIntent().getIntExtra("LEVEL", 1)).putExtra("SECTION", successActivity.getIntent().getStringExtra("SECTION")));
        } else {
            successActivity.startActivity(new Intent(successActivity, MathsActivity.class).putExtra("LEVEL", successActivity.getIntent().getIntExtra("LEVEL", 1)).putExtra("SECTION", successActivity.getIntent().getStringExtra("SECTION")));
        }
        successActivity.finish();
    }
}
