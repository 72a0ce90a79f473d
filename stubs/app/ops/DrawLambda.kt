// Stand-in for a renamed UI-toolkit internal (a draw lambda): holds what it is built with.
package app.ops

class DrawLambda(val first: Any?, val second: Any?, val kind: Int)
