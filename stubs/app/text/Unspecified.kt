// Stand-in for the UI toolkit's unspecified offset vector (renamed): both coordinates NaN.
package app.text

import animation.Offset

object Unspecified {
  @JvmField val VECTOR = Offset(Float.NaN, Float.NaN)
}
