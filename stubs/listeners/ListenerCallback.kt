// Stand-in for a library's renamed listener callback type (listeners.ListenerCallback): only passed as a constructor argument.
package listeners

interface ListenerCallback
