// Stand-in for React Native's ReactEditText (renamed): the members this app calls.
package textinput

import android.content.Context
import android.widget.EditText

open class FocusableTextInput(context: Context) : EditText(context) {
    open fun focusInput() {
        requestFocus()
    }
}
