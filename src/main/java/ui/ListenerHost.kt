package ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * The activities that the app.clicks listeners are handed; they look views up through its cache.
 */
open class ListenerHost : AppCompatActivity() {
    /**
     * Filled only by findCachedView, one entry per id that was found.
     */
    val viewCache: MutableMap<Int,View> = LinkedHashMap()

    // Looks up a view by id once and keeps it for later calls
    @Suppress("UNCHECKED_CAST")
    fun <T: View> findCachedView(id:Int): T? {
        val int = Integer.valueOf(id)
        // Only found views are cached, so a missing id is searched again on every call; the cast
        // is unchecked, so a wrong T fails where the result is used.
        return (viewCache[int] ?: findViewById<T>(id)?.also { viewCache[int] = it }) as T?
    }

    /**
     * Same lookup and cache as findCachedView, for callers that use this name.
     */
    fun `_$_findCachedViewById`(id: Int): View? = findCachedView(id)
}
