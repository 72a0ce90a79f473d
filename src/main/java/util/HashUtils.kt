package util

/** Steps of a generated hashCode. */
object HashUtils {
  /** Adds [flag]'s hash to [hash], then multiplies by [multiplier]: one step of a data-class hash. */
  @JvmStatic
  fun combine(hash: Int, multiplier: Int, flag: Boolean): Int = (hash + flag.hashCode()) * multiplier
}
