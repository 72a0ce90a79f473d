// Stand-in for a renamed UI-toolkit internal (the composer's empty remembered value).
package runtime

object RememberSentinel {
    @JvmField val empty = Any()
}
