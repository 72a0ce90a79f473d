package app.cast

import kotlinx.coroutines.flow.MutableSharedFlow

/** The session's event flows under their channel name: emits without suspending, dropping when full. */
internal fun <T> MutableSharedFlow<T>.trySend(value: T): Boolean = tryEmit(value)
