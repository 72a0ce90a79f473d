// Stand-in for AndroidX's ViewPropertyAnimatorCompat (obfuscated S_2): the members this app calls.
package androidx.core.view

import android.animation.Animator
import android.view.View

class S_2(private val view: View?) {
    /** alpha. */
    fun a(value: Float) {
        view?.animate()?.alpha(value)
    }

    /** cancel. */
    fun b() {
        view?.animate()?.cancel()
    }

    /** setListener. */
    fun d(listener: Any?) {
        view?.animate()?.setListener(listener as? Animator.AnimatorListener)
    }

    companion object {
        /** The ViewCompat class, as the callers read it before requesting insets. */
        @JvmField val a: Any = S_2::class.java

        /** animate. */
        @JvmStatic fun b(view: View?): S_2 = S_2(view)
    }
}
