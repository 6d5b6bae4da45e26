package app.clicks;

import android.content.Intent;
import android.view.View;

import com.jalravia.MathsActivity;
import com.jalravia.SuccessActivity;
import com.jalravia.TwoPlayersActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Replays the same level and section, in two-player or single-player mode depending on twoPlayers.
 */
public final class SuccessNextListener implements View.OnClickListener {
    public final SuccessActivity successActivity;

    public final boolean twoPlayers;

    public SuccessNextListener(boolean z, SuccessActivity successActivity2) {
        this.twoPlayers = z;
        this.successActivity = successActivity2;
    }

    public final void onClick(View view) {
        boolean z = this.twoPlayers;
        SuccessActivity successActivity2 = this.successActivity;
        Intrinsics.checkNotNullParameter(successActivity2, "this$0");
        if (z) {
            // Level defaults to 1 when missing; a missing section passes on as null.
            successActivity2.startActivity(new Intent(successActivity2, TwoPlayersActivity.class).putExtra("LEVEL", successActivity2.getIntent().getIntExtra("LEVEL", 1)).putExtra("SECTION", successActivity2.getIntent().getStringExtra("SECTION")));
        } else {
            successActivity2.startActivity(new Intent(successActivity2, MathsActivity.class).putExtra("LEVEL", successActivity2.getIntent().getIntExtra("LEVEL", 1)).putExtra("SECTION", successActivity2.getIntent().getStringExtra("SECTION")));
        }
        // Finishing keeps this screen out of the back stack.
        successActivity2.finish();
    }
}
