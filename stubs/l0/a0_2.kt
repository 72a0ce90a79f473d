// Stand-in for a renamed UI-toolkit mutable state: the members this app calls.
package l0

interface a0_2 {
    fun getValue(): Any?

    fun setValue(value: Any?)
}
