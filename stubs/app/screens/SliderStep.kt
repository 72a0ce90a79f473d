// Stand-in for a renamed UI-toolkit compiled suspend lambda animating a sheet to an offset. Not available in this build.
package app.screens

import kotlin.coroutines.Continuation

class SliderStep(
    @JvmField val sheet: Any?,
    @JvmField val offset: Float,
    @JvmField val spec: Any?,
    @JvmField val completion: Continuation<Any?>?,
    @JvmField val kind: Int,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? =
        throw UnsupportedOperationException("UI toolkit sheets are not part of this build")
}
