// Stand-in for React Native's ReactEditText (renamed package): the member this app calls.
package input

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

open class FocusableEditText(context: Context) : EditText(context) {
    /** Takes focus and shows the soft keyboard for this field. */
    fun requestInputFocus() {
        if (requestFocus()) {
            val imm = context.getSystemService(InputMethodManager::class.java)
            imm?.showSoftInput(this, 0)
        }
    }
}
