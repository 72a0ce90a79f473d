// Stand-in for a renamed UI-toolkit fling runner (obfuscated C.k). The UI toolkit is not part of this build.
package C

object k {
    @JvmStatic
    fun b(scope: B.f1, target: Float, offset: Float, state: Any?, decay: u.i_2, onAnimationStep: Function1<*, *>, continuation: f_2): Any? =
        throw UnsupportedOperationException("The Compose UI toolkit is not part of this app build")
}
