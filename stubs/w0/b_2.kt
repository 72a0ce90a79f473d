// Stand-in for a renamed UI-toolkit holder: the members this app calls.
package w0

interface b_2 {
    fun a()
}
