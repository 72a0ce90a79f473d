// Kotlin's EmptyList under its obfuscated name (zb.v_2): its instance l, the empty list.
package zb

object v_2 {
  @JvmField val l: List<Any?> = emptyList()
}
