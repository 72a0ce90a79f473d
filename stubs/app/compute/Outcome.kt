// Stand-in for a renamed library internal (the result of an evaluation).
package app.compute

class Outcome(val value: Any?)
