// Stand-in for a renamed library enum (values.ValueKind): the values TaskDispatcher kind 20 returns.
package values

enum class ValueKind { SINGLE, LIST, OBJECT, NULL }
