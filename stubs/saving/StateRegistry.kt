// Stand-in for a renamed UI-toolkit internal (saveable state registry).
package saving

interface StateRegistry
