// Stand-in for a renamed UI-toolkit internal (a composable lambda of composer and changed flags).
package lambdas

import runtime.ComposerApi

fun interface ComposableFunction {
    fun invoke(composer: ComposerApi, changed: Int): Any?
}
