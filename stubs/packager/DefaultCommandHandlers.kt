// Stand-in for React Native's default packager command handlers (renamed package, dev only): the members this app calls.
package packager

class DefaultCommandHandlers {
    /** Handlers by packager command name. */
    val handlers: Map<String, Any?> = LinkedHashMap()
}
