// Stand-in for Expo's record PropertySelector: the members this app calls.
package expo.modules.kotlin.records.formatters

import expo.modules.kotlin.records.Record

class PropertySelector {
    object ActionBuilderForRecord {
        @JvmStatic fun formatRecord(formatter: Formatter, record: Record): Any? = formatter.format(record)
    }
}
