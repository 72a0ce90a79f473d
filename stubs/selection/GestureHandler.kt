// Stand-in for a renamed UI-toolkit text selection gesture handler.
package selection

interface GestureHandler
