// Stand-in for a renamed library internal (a resource released once): the members this app calls.
package resources

open class LockedResource {
    var released: Boolean = false
        private set

    open fun release() {
        released = true
    }
}
