// Stand-in for a renamed server-library logger: the members this app calls.
package logging

interface LogSink {
    fun info(message: String)
}
