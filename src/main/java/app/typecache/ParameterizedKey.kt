/*
 * Value-compared key of nullability, a parameter list and an optional VisibilityState.
 */
package app.typecache

data class ParameterizedKey(
    val isNullable: Boolean,
    val parameters: List<*>,
    val introspection: VisibilityState? = null
)
