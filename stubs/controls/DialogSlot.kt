// Stand-in for a renamed UI-toolkit internal (a dialog content slot).
package controls

import runtime.ComposerApi

fun interface DialogSlot {
    fun render(composer: ComposerApi, changed: Int)
}
