// Stand-in for Play services' RemoteCall (obfuscated t7.k).
package t7

interface k {
    fun accept(client: Any?, taskSource: Any?)
}
