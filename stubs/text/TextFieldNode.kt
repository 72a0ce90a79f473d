// Stand-in for a renamed UI-toolkit internal (a text field node): the members this app calls.
package text

interface TextFieldNode {
    val inputSession: InputSession
    val editor: Any?

    fun prepareInput()

    fun interface InputSession {
        fun reset()
    }
}
