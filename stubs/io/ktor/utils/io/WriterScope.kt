// Stand-in for the server library's WriterScope: a channel to write and the scope to write in.
package io.ktor.utils.io

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class WriterScope(@JvmField val channel: ByteWriteChannel, override val coroutineContext: CoroutineContext) : CoroutineScope
