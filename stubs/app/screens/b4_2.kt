// Stand-in for a renamed UI-toolkit compiled suspend lambda expanding a sheet. Not available in this build.
package app.screens

import kotlin.coroutines.Continuation

class b4_2(@JvmField val state: l6_2, @JvmField val completion: Continuation<Any?>?, @JvmField val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? =
        throw UnsupportedOperationException("UI toolkit sheets are not part of this build")
}
