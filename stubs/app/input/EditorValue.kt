// Stand-in for a renamed UI-toolkit internal (text field value: text, selection, composition).
package app.input

import app.textrange.StyledText

class EditorValue(val text: StyledText, val selection: Long, val composition: Any?)
