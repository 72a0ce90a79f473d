// Stand-in for a renamed server-library environment with a logger.
package engine

interface LoggingHost {
    /** The logger (a LogSink). */
    val logger: Any?
}
