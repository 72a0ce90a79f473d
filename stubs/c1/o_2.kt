// Stand-in for a renamed UI-toolkit internal (a node that receives layout-aware callbacks, obfuscated c1.o_2).
package c1

interface o_2 {
    fun q0(coordinates: Any?)
}
