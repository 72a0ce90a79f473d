// Stand-in for Play services' ListenerHolder.Notifier (obfuscated t7.j).
package t7

interface j {
    /** notifyListener. */
    fun h(o: Any?)
}
