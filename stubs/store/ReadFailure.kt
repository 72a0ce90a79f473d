// Stand-in for a renamed data-store internal: a failed read and the version it failed at.
package store

class ReadFailure(@JvmField val error: Throwable, @JvmField val version: Int)
