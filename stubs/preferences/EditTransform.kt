// Stand-in for a renamed data-store compiled suspend lambda: applies an edit action to a copy of the preferences.
package preferences

import kotlin.coroutines.Continuation

class EditTransform(
    @JvmField val action: Any?,
    @JvmField val completion: Continuation<Any?>?,
    @JvmField val kind: Int,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(preferences: Any?): Any? =
        throw UnsupportedOperationException("data-store preferences are not part of this build")
}
