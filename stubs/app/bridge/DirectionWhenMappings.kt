// Stand-in for the compiler's when-mapping table of the gradient keywords (renamed).
package app.bridge

object DirectionWhenMappings {
    /** Keyword ordinal to branch number (1 to 4). */
    @JvmField val `$EnumSwitchMapping$0`: IntArray = IntArray(KeywordDirection.Keyword.values().size) { it + 1 }
}
