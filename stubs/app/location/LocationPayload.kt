// Stand-in for a renamed Expo Location internal (a location update payload).
package app.location

class LocationPayload(val location: android.location.Location)
