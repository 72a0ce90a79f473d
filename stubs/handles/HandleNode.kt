// Stand-in for a renamed library type (handles.HandleNode): the members TaskDispatcher kind 28 reads.
package handles

/** A value that can be read; holds one value. */
class ValueState(private var value: Any?) {
    fun getValue(): Any? = value

    fun setValue(newValue: Any?) {
        value = newValue
    }
}

class HandleController(val modeState: ValueState)

class HandleNode(
    val alwaysVisible: Boolean,
    val controller: HandleController,
    val anchor: Any?,
    val layout: Any?,
    val sizeState: ValueState,
)
