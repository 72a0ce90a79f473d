// Stand-in for a renamed UI-toolkit selection handle state: the members this app reads.
package textlinks

interface HandleState {
    val isStartVisible: androidx.compose.runtime.State<Any?>
    val isEndVisible: androidx.compose.runtime.State<Any?>
}
