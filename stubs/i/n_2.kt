// Stand-in for an AppCompat animator listener (obfuscated i.n_2): holds what it is built with.
package i

import android.animation.AnimatorListenerAdapter

class n_2(@JvmField val kind: Int, @JvmField val owner: Any?) : AnimatorListenerAdapter()
