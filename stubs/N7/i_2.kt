// Stand-in for Play services' LocationCallback (obfuscated N7.i_2): the members this app calls.
package N7

import com.google.android.gms.location.LocationAvailability

open class i_2 {
    open fun onLocationAvailability(availability: LocationAvailability?) {}
}
