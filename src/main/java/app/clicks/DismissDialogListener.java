package app.clicks;

import android.content.DialogInterface;

import com.jalravia.ChooseLevelActivity;

/**
 * Closes the dialog and does nothing else; no level starts.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = ChooseLevelActivity.INDEX_ZERO;
        dialogInterface.dismiss();
    }
}
