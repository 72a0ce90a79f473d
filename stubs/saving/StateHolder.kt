// Stand-in for a renamed UI-toolkit saveable-state holder.
package saving

interface StateHolder
