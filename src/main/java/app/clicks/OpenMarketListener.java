/*
 * Dialog button listener that asks the system, from MainActivity, to view a market: details URI
 * and then closes the dialog.
 */
package app.clicks;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.jalravia.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the store page for com.jalravia.
 */
public final class OpenMarketListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public final void onClick(DialogInterface dialogInterface, int i) {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        try {
            mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.jalravia")));
            // The dialog is dismissed only after startActivity succeeds; if no activity handles
            // the market: scheme, ActivityNotFoundException is swallowed and the dialog stays
            // open.
            dialogInterface.dismiss();
        } catch (ActivityNotFoundException unused) {
        }
    }

    public OpenMarketListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
