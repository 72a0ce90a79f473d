// Stand-in for Expo's record ValueSelector: the members this app calls.
package expo.modules.kotlin.records.formatters

import expo.modules.kotlin.records.Record

fun interface ValueSelector<R, V> {
    fun select(record: Record, value: Any?): Any?
}
