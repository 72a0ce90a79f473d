// Stand-in for Ktor's partial-content logger holder (fb.i_2): a traces with n.
package fb

import java.util.logging.Logger

object i_2 {
    @JvmField
    val a: Trace = Trace(Logger.getLogger("io.ktor.server.plugins.partialcontent"))

    class Trace(private val logger: Logger) {
        fun n(message: String) = logger.finest(message)
    }
}
