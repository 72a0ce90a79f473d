package util

/** Steps of a generated hashCode. */
object HashUtils {
  /** Adds [flag]'s hash to [hash], then multiplies by [multiplier]: one step of a data-class hash. */
  @JvmStatic
  fun combine(hash: Int, multiplier: Int, flag: Boolean): Int = (hash + flag.hashCode()) * multiplier

  /**
   * Applies a view transition's target state (the change to make, given the view and its
   * container) to [view] in [container] (DispatchTask's last kind).
   */
  @JvmStatic
  fun applyTo(targetState: Any?, view: android.view.View, container: android.view.ViewGroup) {
    @Suppress("UNCHECKED_CAST")
    (targetState as? (android.view.View, android.view.ViewGroup) -> Unit)?.invoke(view, container)
  }
}
