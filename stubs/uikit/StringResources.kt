// Stand-in for a renamed UI-toolkit internal (string resources in composition): the members this app calls.
package uikit

import runtime.ComposerApi

object StringResources {
    /** Reads the string through the composer's resources. */
    @JvmStatic fun get(composer: ComposerApi, id: Int): String = (composer as Resources).getString(id)

    fun interface Resources {
        fun getString(id: Int): String
    }
}
