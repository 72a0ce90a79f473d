// Stand-in for an obfuscated name of kotlinx.coroutines' ChannelFlowOperator: j flows it into a collector.
package md

import kotlin.coroutines.Continuation

interface f_2 {
    fun j(collector: ld.f_2?, completion: Continuation<Any?>): Any?
}
