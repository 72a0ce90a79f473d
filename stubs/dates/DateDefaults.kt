// Stand-in for a renamed server-library holder of date defaults.
package dates

import java.util.TimeZone

object DateDefaults {
    @JvmField
    val gmtZone: TimeZone = TimeZone.getTimeZone("GMT")
}
