// Stand-in for a renamed library empty map.
package defaults

object NoEntries {
    @JvmField
    val INSTANCE: Map<Any?, Any?> = emptyMap()
}
