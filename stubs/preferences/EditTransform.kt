// Stand-in for a renamed data-store compiled suspend lambda: applies an edit action to a copy of the preferences.
package preferences

import kotlin.coroutines.Continuation
import prefs.CountedInputStream

class EditTransform(
    @JvmField val action: Any?,
    @JvmField val completion: Continuation<Any?>?,
    @JvmField val kind: Int,
) : suspend (Any?) -> Any? {
    /** Copies [preferences] into a mutable copy, lets the action edit it and returns the copy. */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(preferences: Any?): Any? {
        val copy = MutablePreferences((preferences as CountedInputStream).asMap() as Map<PreferenceKey, Any>)
        (action as suspend (Any?) -> Any?).invoke(copy)
        return copy
    }
}
