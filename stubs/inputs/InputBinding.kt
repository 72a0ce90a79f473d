// Stand-in for a text-input library's binding of a pre-draw listener to a field (renamed package inputs): the members this app calls.
package inputs

class InputBinding(
    @JvmField val editText: Any?,
    @JvmField val preDrawListener: Any?,
)
