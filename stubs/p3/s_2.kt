// Stand-in for Glide's ModelLoader.LoadData (obfuscated p3.s_2).
package p3

class s_2(@JvmField val a: Any?, @JvmField val c: Fetcher) {
    interface Fetcher {
        val dataSource: Any?
    }
}
