// Stand-in for a renamed UI-toolkit interaction source: the members this app calls.
package collectors

import kotlinx.coroutines.flow.Flow

interface InteractionSource {
    fun interactions(): Flow<Any?>
}
