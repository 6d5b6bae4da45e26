/*
 * Dialog button listener that only dismisses the dialog, whatever button index it receives.
 */
package app.clicks;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
