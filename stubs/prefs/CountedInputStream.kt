// Stand-in for a renamed data-store preferences snapshot: the members this app calls.
package prefs

interface CountedInputStream {
    fun asMap(): Map<Any?, Any?>
}
