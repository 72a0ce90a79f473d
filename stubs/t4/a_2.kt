// Stand-in for a renamed UI-toolkit holder (t4.a_2): c is its animatable.
package t4

interface a_2 {
    val c: Any?
}
