// Stand-in for an image loading result (obfuscated ca.b_2): the cached-result marker (a).
package ca

class b_2 private constructor() : c_2() {
    companion object {
        @JvmField
        val a: b_2 = b_2()
    }
}
