// Stand-in for React Native's reconnecting packager socket (renamed packager.LockedResource, dev only): the members this app calls.
package packager

/** Connection to [url]; open() marks it wanted open. */
class LockedResource(@JvmField val url: String) {
    @Volatile
    var isOpen: Boolean = false
        private set

    fun open() {
        isOpen = true
    }
}
