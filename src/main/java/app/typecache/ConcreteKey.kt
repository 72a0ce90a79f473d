/*
 * Data class key pairing nullability with an optional VisibilityState, compared by value.
 */
package app.typecache

data class ConcreteKey(
    val isNullable: Boolean,
    val introspection: VisibilityState?
)
