// Stand-in for an R8-merged UI-toolkit suspend lambda (w.g0_2) run in coroutineScope: a scroll under a mutation priority.
package w

class g0_2(
    @JvmField val priority: e0_2,
    @JvmField val scrollable: Any?,
    @JvmField val block: Any?,
    @JvmField val scrollState: Any?,
    @JvmField val completion: Any?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, completion: Any?): Any? =
        throw UnsupportedOperationException("UI toolkit scrolling is not part of this build")
}
