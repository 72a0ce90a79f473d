// Stand-in for a renamed UI-toolkit node with an interaction source: the members this app reads.
package sheets

interface PlayerAnimator {
    val source: collectors.InteractionSource
}
