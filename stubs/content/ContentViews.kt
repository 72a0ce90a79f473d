// Stand-in for a renamed UI-toolkit internal (composable content): the members this app calls.
package content

import model.ScreenModel
import runtime.ComposerApi

object ContentViews {
    /** Composes the model's content. */
    @JvmStatic fun render(model: ScreenModel, composer: ComposerApi, changed: Int) {
        (model as? Renderable)?.render(composer, changed)
    }

    fun interface Renderable {
        fun render(composer: ComposerApi, changed: Int)
    }
}
