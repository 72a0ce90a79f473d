// Stand-in for a renamed library listener type: held in listener sets, no members called.
package listeners

interface Listener
