// Stand-in for react-native-gesture-handler's GestureHandler (renamed gestures.GestureHandler): the members this app calls.
package gestures

abstract class GestureHandler {
  var tag: Int = 0
  var state: Int = 0
  var isAwaiting: Boolean = false
  var interactionController: InteractionController? = null

  /** Ids of the pointers this handler is tracking. */
  val trackedPointerIds = HashSet<Int>()

  fun hasCommonPointers(other: GestureHandler): Boolean = trackedPointerIds.any { it in other.trackedPointerIds }

  abstract fun shouldRecognizeSimultaneously(other: GestureHandler): Boolean
  abstract fun shouldBeCancelledBy(other: GestureHandler): Boolean
  abstract fun shouldRequireToWaitForFailure(other: GestureHandler): Boolean
}
