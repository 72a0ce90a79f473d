// Stand-in for a renamed library binder of a stored entry: the members this app calls.
package storage

interface EntryBinder {
    fun bindExtras(statement: bindings.BindingStatement, key: String)

    companion object {
        const val ENTRY_KEY: String = "key"
    }
}
