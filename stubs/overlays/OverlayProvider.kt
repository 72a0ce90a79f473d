// Stand-in for React Native's debugging overlay provider (renamed): the members this app calls.
package overlays

class OverlayProvider(val kind: Int)
