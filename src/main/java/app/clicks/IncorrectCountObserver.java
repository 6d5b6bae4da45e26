/*
 * Observes a Long count for ProfileActivity and writes each new value into the incorrects text
 * view through the formatted incorrects string resource.
 */
package app.clicks;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.jalravia.ProfileActivity;
import com.jalravia.R;

import ui.ListenerHost;
import kotlin.jvm.internal.Intrinsics;

public final class IncorrectCountObserver implements Observer {
    public final ListenerHost host;

    public IncorrectCountObserver(ListenerHost host) {
        this.host = host;
    }

    @Override
    public final void onChanged(Object obj) {
        // The host is cast to ProfileActivity, so any other host throws ClassCastException on the
        // first change.
        ProfileActivity profileActivity = (ProfileActivity) this.host;
        Long l = (Long) obj;
        Intrinsics.checkNotNullParameter(profileActivity, "this$0");
        ((TextView) profileActivity._$_findCachedViewById(R.id.incorrects)).setText(profileActivity.getString(R.string.incorrects, Long.valueOf(l != null ? l.longValue() : 0)));
    }
}
