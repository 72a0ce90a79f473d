// Stand-in for Kotlin's default Random (Rb.d_2): l is the instance, a its java.util.Random.
package Rb

import java.util.Random

class d_2 private constructor() {
    private val random = Random()

    fun a(): Random = random

    companion object {
        @JvmField
        val l: d_2 = d_2()
    }
}
