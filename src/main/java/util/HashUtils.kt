package util

/** Steps of a generated hashCode. */
object HashUtils {
  /** Adds [flag]'s hash to [hash], then multiplies by [multiplier]: one step of a data-class hash. */
  @JvmStatic
  fun combine(hash: Int, multiplier: Int, flag: Boolean): Int = (hash + flag.hashCode()) * multiplier

  /** Fragment's Operation.State.applyState: puts [view] into [state] within [container]. */
  @JvmStatic
  fun applyTo(state: v2.TransitionRunner.State, view: android.view.View, container: android.view.ViewGroup) {
    when (state) {
      v2.TransitionRunner.State.REMOVED -> (view.parent as? android.view.ViewGroup)?.removeView(view)
      v2.TransitionRunner.State.VISIBLE -> view.visibility = android.view.View.VISIBLE
      v2.TransitionRunner.State.GONE -> view.visibility = android.view.View.GONE
      v2.TransitionRunner.State.INVISIBLE -> view.visibility = android.view.View.INVISIBLE
    }
  }
}
