// Stand-in for Glide's GroupedLinkedMap.LinkedEntry (renamed): a key, its values and list links.
package app.pool

class LinkedEntry(val listenerKey: Any?) {
    var values: ArrayList<Any?> = ArrayList()
    var prev: LinkedEntry = this
    var next: LinkedEntry = this
}
