// Stand-in for a renamed UI-toolkit internal (text field text with selection and composition).
package fieldtext

import text.TextSpan

class FieldText(val chars: CharSequence, val selection: Long, val composition: TextSpan?) : CharSequence by chars {
  override fun toString(): String = chars.toString()
}
