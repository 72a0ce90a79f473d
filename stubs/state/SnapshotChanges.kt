// Stand-in for a renamed UI-toolkit snapshotFlow: a flow of a reader's value, without repeats.
package state

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow

fun snapshotChanges(reader: () -> Any?): Flow<Any?> = flow { emit(reader()) }.distinctUntilChanged()
