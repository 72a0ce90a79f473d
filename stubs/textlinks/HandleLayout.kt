// Stand-in for a renamed UI-toolkit text-link layout helper. Not available in this build.
package textlinks

object HandleLayout {
    /** Pairs of an item and its offset provider, or null. */
    @JvmStatic
    fun placements(items: List<*>, provider: providers.ValueProvider): List<*>? =
        throw UnsupportedOperationException("UI toolkit text links are not part of this build")
}
