// Stand-in for the Cast SDK's CastContext as its session analytics reach it: the members this app calls.
package castcontext

import com.google.android.gms.internal.cast.J1_2
import com.google.android.gms.internal.cast.M_2

class CastContextHolder {
    private val state = SessionAnalytics()

    /** The analytics record of the current session. */
    fun sessionState(): SessionAnalytics = state

    /** Last media status record ([m]), the session's id ([h]) and the sent-request records ([d]). */
    class SessionAnalytics {
        var m: J1_2? = null
        var h: Long? = null
        val d: MutableList<M_2> = ArrayList()
    }
}
