// Stand-in for a renamed UI-toolkit value holder.
package support

interface ValueBox {
    val value: Any?
}
