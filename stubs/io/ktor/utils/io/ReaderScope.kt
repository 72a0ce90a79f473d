// Stand-in for the server library's ReaderScope: a channel to read and the scope to read in.
package io.ktor.utils.io

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class ReaderScope(@JvmField val channel: ByteReadChannel, override val coroutineContext: CoroutineContext) : CoroutineScope
