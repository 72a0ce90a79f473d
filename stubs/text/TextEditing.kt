// Stand-in for a renamed UI-toolkit internal (text field edits): the members this app calls.
package text

object TextEditing {
    /** Inserts [text] at the editor's selection. */
    @JvmStatic fun insert(editor: Any?, text: String, clearComposition: Boolean, flags: Int) {
        (editor as? Editor)?.replaceSelection(text)
    }

    fun interface Editor {
        fun replaceSelection(text: String)
    }
}
