// Stand-in for React Native's StackFrame (renamed package): the members this app calls.
package frames

/** One frame of a JS stack trace. */
class StackFrame(
    val file: String?,
    val method: String?,
    private val line: Int,
    val column: Int,
) {
    fun lineNumber(): Int = line
}
