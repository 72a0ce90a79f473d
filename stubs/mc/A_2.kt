// Stand-in for a renamed UI-toolkit internal (a text segment finder, obfuscated mc.A_2).
package mc

interface A_2 {
    fun q(offset: Int): Int

    fun l(offset: Int): Int

    fun e(offset: Int): Int

    fun i(offset: Int): Int
}
