// Stand-in for react-native-gesture-handler's interaction manager: the members this app reads.
package gestures

import android.util.SparseArray

class InteractionController {
  /** For a handler's tag, the tags of the handlers it must wait for. */
  val waitForRelations = SparseArray<IntArray>()
}
