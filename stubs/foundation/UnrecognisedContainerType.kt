// Stand-in for a renamed UI-toolkit internal (row measure policy): the members this app calls.
package foundation

import runtime.ComposerApi

object UnrecognisedContainerType {
    @JvmStatic fun rowPolicy(arrangement: Any?, alignment: Any?, composer: ComposerApi, changed: Int): Any =
        listOf("row", arrangement, alignment)
}
