// Stand-in for a renamed server-library failure: the selector was closed.
package connection

class SelectorClosedException(message: String, @JvmField val kind: Int) : java.io.IOException(message)
