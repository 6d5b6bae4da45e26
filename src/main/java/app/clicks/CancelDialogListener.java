package app.clicks;

import android.content.DialogInterface;

import com.jalravia.MainActivity;

/**
 * Only closes the dialog.
 */
public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = MainActivity.INDEX_ZERO;
        dialogInterface.dismiss();
    }
}
