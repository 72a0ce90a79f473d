// Stand-in for Expo's PersistentFileLog: the members this app calls.
package expo.modules.core.logging

class PersistentFileLog {
  val lines = ArrayList<String>()

  companion object {
    /** Reads the log and hands its text to [receiver]. */
    @JvmStatic fun b(log: PersistentFileLog, receiver: (String) -> Unit) {
      receiver(log.lines.joinToString("\n"))
    }

    /** The error callback: the error is passed on unchanged. */
    @JvmStatic fun d(error: Error): Any? = error
  }
}
