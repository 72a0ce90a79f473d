// Stand-in for the UI toolkit's Offset (renamed): a pair of floats.
package animation

class Offset(val x: Float, val y: Float)
