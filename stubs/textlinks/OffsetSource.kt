// Stand-in for a renamed UI-toolkit source of placement offsets: the members this app reads.
package textlinks

interface OffsetSource {
    /** The offset provider (a ValueProvider). */
    val offsetProvider: Any?
}
