// Stand-in for a renamed UI-toolkit internal (the composer implementation): the members this app calls.
package runtime

interface ComposerImplementation : ComposerApi {
    val compoundHash: Long
    val inserting: Boolean

    fun startKeyedGroup(key: Int)

    fun endGroup(isNode: Boolean)

    fun shouldExecute(parametersChanged: Int, flags: Boolean): Boolean

    fun skipToGroupEnd()

    fun changed(value: Any?): Boolean

    fun rememberedValue(): Any?

    fun updateRememberedValue(value: Any?)

    fun currentLocals(): Any?

    fun startReusableNode()

    fun createNode(factory: Any?)

    fun useNode()

    /** Records [block] to run with [value] on the current node. */
    fun apply(value: Any?, block: Any?)
}
