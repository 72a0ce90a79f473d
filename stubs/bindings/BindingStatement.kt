// Stand-in for a renamed library statement to bind values to: the members this app calls.
package bindings

interface BindingStatement {
    fun put(column: String, value: String)
}
