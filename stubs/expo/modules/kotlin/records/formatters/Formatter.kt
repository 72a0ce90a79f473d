// Stand-in for Expo's record Formatter: the members this app calls.
package expo.modules.kotlin.records.formatters

import expo.modules.kotlin.records.Record

fun interface Formatter {
    fun format(record: Record): Any?
}
