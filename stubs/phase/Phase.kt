// Stand-in for a renamed server-library pipeline phase (a named step).
package phase

data class Phase(val name: String)
