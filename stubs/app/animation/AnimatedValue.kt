// Stand-in for a renamed UI-toolkit internal (an animated value): the members this app calls.
package app.animation

fun interface AnimatedValue {
    fun currentValue(): Any?
}
