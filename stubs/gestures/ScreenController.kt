// Stand-in for a renamed UI-toolkit node with an interaction source: the members this app reads.
package gestures

interface ScreenController {
    val source: collectors.InteractionSource
}
