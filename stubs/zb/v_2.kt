// Kotlin's EmptyList under its obfuscated holder name (zb.v_2).
package zb

object v_2 {
    @JvmField
    val l: List<Nothing> = emptyList()
}
