// Stand-in for a renamed library type (registry.RegistryOwner): the members TaskDispatcher kind 9 calls.
package registry

class RegistryOwner(val table: NameTable)

/** Names by index; [indexSet] lists the indices in use. */
class NameTable(private val names: List<String>, val indexSet: List<Int>) {
    val capacity: Int get() = indexSet.size

    fun nameAt(index: Int): CharSequence = names[index]
}
