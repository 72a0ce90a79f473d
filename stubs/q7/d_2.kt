// Stand-in for Play services' Rpc continuation holder (obfuscated q7.d_2).
package q7

object d_2 {
    @JvmField val o: Any = d_2
}
