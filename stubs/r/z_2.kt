// Stand-in for the collection library's MutableIntObjectMap (r.z_2): b gets, i sets.
package r

class z_2 {
    private val map = HashMap<Int, Any?>()

    fun b(key: Int): Any? = map[key]

    fun i(key: Int, value: Any?) {
        map[key] = value
    }
}
