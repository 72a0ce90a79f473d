// Stand-in for a renamed Ktor plugin handler lambda: holds what it was built with.
package handlers

class Handler(val kind: Int, val captured: Any?)
