// Stand-in for an obfuscated name of kotlinx.coroutines' ReceiveChannel.
package kd

typealias e_2 = kotlinx.coroutines.channels.ReceiveChannel<Any?>
