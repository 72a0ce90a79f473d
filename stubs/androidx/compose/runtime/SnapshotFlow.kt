// Stand-in for Compose runtime's snapshotFlow (Compose is not in this build): the block's value, without repeats.
package androidx.compose.runtime

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow

fun <T> snapshotFlow(block: () -> T): Flow<T> = flow { emit(block()) }.distinctUntilChanged()
