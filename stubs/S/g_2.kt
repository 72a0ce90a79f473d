// Stand-in for a renamed UI-toolkit dialog handle (obfuscated S.g_2): the members this app calls.
package S

interface g_2 {
    fun close()
}
