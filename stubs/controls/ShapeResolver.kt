// Stand-in for a renamed UI-toolkit internal (shape token lookup in composition): the members this app calls.
package controls

import runtime.ComposerApi

object ShapeResolver {
    /** Shapes provided for each token. */
    @JvmStatic val provided = HashMap<Any?, Any?>()

    @JvmStatic fun resolve(token: Any?, composer: ComposerApi): Any? = provided[token]
}
