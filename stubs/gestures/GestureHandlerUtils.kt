// Stand-in for react-native-gesture-handler's shared helpers (renamed gestures.GestureHandlerUtils): the members this app reads.
package gestures

import android.graphics.PointF

object GestureHandlerUtils {
  /** A scratch point shared by the helpers. */
  @JvmField
  val tempPoint = PointF()
}
