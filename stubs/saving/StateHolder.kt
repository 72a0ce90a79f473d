// Stand-in for a renamed UI-toolkit internal (saveable state holder).
package saving

interface StateHolder
