// Stand-in for a renamed UI-toolkit node that settles an animation: the members this app reads.
package motion

interface SettleController {
    val animation: Any?
}
