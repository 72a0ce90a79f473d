// Stand-in for a renamed UI-toolkit node with an interaction source: the members this app reads.
package collectors

interface ItemRepository {
    val source: InteractionSource
}
