// Stand-in for a renamed UI-toolkit internal (text link scope): the members this app calls.
package textui

import text.RichText

class LinkScope(var styledText: RichText?) {
  val styleUpdaters = ArrayList<Any?>()
}
