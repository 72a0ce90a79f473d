// Stand-in for a renamed library box around a nullable value.
package app.common

class ValueHolder(val value: Any?)
