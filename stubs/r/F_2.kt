// Stand-in for androidx.collection's MutableObjectList (obfuscated r.F_2): content and size.
package r

class F_2<T>(
    @JvmField val a: Array<Any?>,
    @JvmField val b: Int,
)
