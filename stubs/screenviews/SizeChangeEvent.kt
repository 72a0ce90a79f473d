// Stand-in for a renamed react-native-screens internal (a sheet size change event).
package screenviews

class SizeChangeEvent(val surfaceId: Int, val viewTag: Int, val kind: Int)
