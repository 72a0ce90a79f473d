// Stand-in for a renamed UI-toolkit internal (a composable content block): the members this app calls.
package content

import runtime.ComposerApi

fun interface ContentMismatch {
    fun render(composer: ComposerApi, changed: Int)
}
