// Stand-in for the Cast SDK's cast client (obfuscated j7.D_2): the members this app calls.
package j7

open class D_2 {
    /** Lock for the pending completion. */
    @JvmField val s = Any()

    /** The completion waiting for a reply. */
    @JvmField var p: R7.i_2? = null

    var connected: Boolean = true

    /** checkConnected. */
    fun i() {
        check(connected) { "Not connected to a device" }
    }
}
