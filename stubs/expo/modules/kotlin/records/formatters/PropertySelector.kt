// Stand-in for Expo's record PropertySelector: the members this app calls.
package expo.modules.kotlin.records.formatters

import expo.modules.kotlin.records.Record

class PropertySelector {
    object ActionBuilder {
        /** Applies [selector] to [record] with [value]. */
        @JvmStatic fun d(selector: ValueSelector<*, *>, record: Record, value: Any?): Any? = selector.select(record, value)

        @JvmStatic fun applyAction(target: Any?): Any? =
            throw UnsupportedOperationException("This Expo internal is not part of this app build")
    }

    object ActionBuilderForRecord {
        @JvmStatic fun formatRecord(formatter: Formatter, record: Record): Any? = formatter.format(record)
    }
}
