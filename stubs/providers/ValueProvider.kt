// Stand-in for a renamed UI-toolkit provider of a value.
package providers

fun interface ValueProvider {
    fun invoke(): Any?
}
