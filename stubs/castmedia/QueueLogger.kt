// Stand-in for the Cast SDK's internal Logger as MediaQueueHolder exposes it: the members this app calls.
package castmedia

/** A log tag and the formatting of messages logged under it. */
class QueueLogger(val tag: String) {
    fun format(message: String, vararg args: Any?): String =
        if (args.isEmpty()) message else String.format(message, *args)
}
