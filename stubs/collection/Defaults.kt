// Stand-in for a library's shared empty-value holder (renamed package): the member this app reads.
package collection

object Defaults {
    /** Shared empty marker. */
    @JvmField
    val empty: Any = Any()
}
