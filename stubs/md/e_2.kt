// Stand-in for an obfuscated name of kotlinx.coroutines' ChannelFlow: f collects it into a producer scope.
package md

import kotlin.coroutines.Continuation

interface e_2 {
    fun f(channel: kd.q_2?, completion: Continuation<Any?>): Any?
}
