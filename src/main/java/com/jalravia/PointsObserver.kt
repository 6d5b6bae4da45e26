package com.jalravia

import android.widget.TextView
import androidx.lifecycle.Observer

/** Shows the stored points total in the profile. */
class PointsObserver(private val activity: ProfileActivity) : Observer<Long?> {
    override fun onChanged(value: Long?) {
        // A null total shows as 0; a missing points view throws.
        activity.findCachedView<TextView>(R.id.points)!!.text = activity.getString(R.string.points, value ?: 0L)
    }
}
