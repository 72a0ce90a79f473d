// Stand-in for a renamed dependency-injection factory.
package app.inject

interface Factory {
    fun get(): Any
}
