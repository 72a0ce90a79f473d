// Stand-in for Compose runtime's State (Compose is not in this build).
package androidx.compose.runtime

interface State<out T> {
    val value: T
}
