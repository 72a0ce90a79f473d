// Stand-in for a renamed UI-toolkit internal (a text style builder): the members this app calls.
package textui

import text.RichText

class StyleBuilder(var result: RichText?)
