// Stand-in for a renamed UI-toolkit internal (a text editing buffer): the members this app calls.
package app.editing

class EditingBuffer(val text: Text) {
    var selectionStart: Int = 0
    var selectionEnd: Int = 0
    var compositionRange: Any? = null

    fun composition(): Any? = compositionRange

    interface Text {
        fun length(): Int
    }
}
