// Stand-in for a renamed server-library NIO selector manager: the members this app calls.
package selector

import java.nio.channels.Selector
import java.nio.channels.spi.SelectorProvider

interface SelectorManager {
    val provider: SelectorProvider
    var selectorRef: Selector?
    val mailbox: Mailbox

    suspend fun process(mailbox: Mailbox, selector: Selector)

    fun markClosed()

    fun cancelAllSuspensions(selector: Selector, cause: Throwable?)

    fun cancelSuspensions(selectable: Any, cause: Throwable)

    interface Mailbox {
        fun close()

        /** The next waiting registration, or null. */
        fun poll(): Any?
    }
}
