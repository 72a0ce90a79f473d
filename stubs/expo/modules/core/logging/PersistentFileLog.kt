// Stand-in for Expo core's PersistentFileLog (a log kept in a file, one entry a line): the members this app calls.
package expo.modules.core.logging

import java.io.File

class PersistentFileLog(private val file: File) {
    companion object {
        /** Reads every entry and hands them to [onEntries]; a read failure goes to [onError]. */
        @JvmStatic
        fun a(log: PersistentFileLog, onEntries: kotlin.jvm.functions.Function1<Any?, Unit>, onError: kotlin.jvm.functions.Function1<Any?, Unit>) {
            try {
                onEntries(if (log.file.exists()) log.file.readLines() else emptyList<String>())
            } catch (e: Exception) {
                onError(e)
            }
        }

        /** Hands the whole log, entries joined by new lines, to [receiver]. */
        @JvmStatic
        fun b(log: PersistentFileLog, receiver: (String) -> Unit) {
            receiver(if (log.file.exists()) log.file.readLines().joinToString("\n") else "")
        }

        @JvmStatic
        fun c(log: PersistentFileLog, entry: String, onError: kotlin.jvm.functions.Function1<Any?, Unit>) {
            try {
                log.file.appendText(entry + "\n")
                onError(null)
            } catch (e: Exception) {
                onError(e)
            }
        }

        @JvmStatic
        fun d(error: Error): Any? = error
    }
}
