// Stand-in for Play services' LocationAvailability: only passed to a location callback, never read here.
package com.google.android.gms.location

class LocationAvailability(@JvmField val isLocationAvailable: Boolean)
