// Stand-in for a renamed UI-toolkit node that fades in and out: the members this app reads.
package sheets

interface FadeController {
    val hidden: Boolean
    val collapsed: Boolean
    val alpha: Any?
    val fadeSpec: Any?
}
