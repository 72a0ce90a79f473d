// Stand-in for a renamed UI-toolkit text field state: the members this app calls.
package text

interface TextFieldState {
    fun current(): Value

    interface Value {
        val text: CharSequence
    }
}
