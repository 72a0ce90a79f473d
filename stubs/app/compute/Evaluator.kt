// Stand-in for a renamed library internal (evaluates an input to an outcome).
package app.compute

fun interface Evaluator {
    fun evaluate(input: Any?): Outcome
}
