// Stand-in for a renamed UI-toolkit internal (material composition locals): the keys this app reads.
package app.material

object MaterialLocals {
    @JvmField val SHAPES = Any()
}
