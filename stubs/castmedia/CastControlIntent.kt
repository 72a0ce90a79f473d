// Stand-in for the Cast SDK's CastMediaControlIntent under its renamed name: the members this app calls.
package castmedia

import com.google.android.gms.cast.CastMediaControlIntent

object CastControlIntent {
    /** The media route category for the given receiver application id. */
    @JvmStatic
    fun categoryForCast(applicationId: String): String? = CastMediaControlIntent.categoryForCast(applicationId)
}
