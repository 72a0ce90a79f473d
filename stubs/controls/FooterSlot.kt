// Stand-in for a renamed UI-toolkit internal (a footer content slot).
package controls

import runtime.ComposerApi

fun interface FooterSlot {
    fun render(composer: ComposerApi, changed: Int)
}
