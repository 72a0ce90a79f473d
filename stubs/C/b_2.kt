// Stand-in for a renamed UI-toolkit fling behaviour (obfuscated C.b_2): the members this app implements.
package C

interface b_2 {
    /** performFling: animates from [offset] with [velocity], reporting each step to [onAnimationStep]. */
    fun b(scope: B.f1, offset: Float, velocity: Float, onAnimationStep: Function1<*, *>, continuation: f_2): Any?
}
