// Stand-in for a renamed data-store mutable preferences copy: the members this app calls.
package preferences

import prefs.CountedInputStream

class MutablePreferences(initial: Map<PreferenceKey, Any>) : CountedInputStream {
    private val values = LinkedHashMap(initial)

    operator fun set(key: PreferenceKey, value: Any) {
        values[key] = value
    }

    fun remove(key: PreferenceKey) {
        values.remove(key)
    }

    override fun asMap(): Map<Any?, Any?> = LinkedHashMap<Any?, Any?>(values)
}
