// Stand-in for Expo core's PersistentFileLog (a log kept in a file, one entry a line): the members this app calls.
package expo.modules.core.logging

import java.io.File

class PersistentFileLog(private val file: File) {
    companion object {
        /** Reads the entries and passes them to [onEntries]; a failure goes to [onError]. */
        @JvmStatic
        fun a(log: PersistentFileLog, onEntries: kotlin.jvm.functions.Function1<Any?, Unit>, onError: kotlin.jvm.functions.Function1<Any?, Unit>) {
            try {
                onEntries(if (log.file.exists()) log.file.readLines() else emptyList<String>())
            } catch (e: Exception) {
                onError(e)
            }
        }

        /** Appends [entry] as a line; a failure goes to [onError], success gives it null. */
        @JvmStatic
        fun c(log: PersistentFileLog, entry: String, onError: kotlin.jvm.functions.Function1<Any?, Unit>) {
            try {
                log.file.appendText(entry + "\n")
                onError(null)
            } catch (e: Exception) {
                onError(e)
            }
        }
    }
}
