// Stand-in for a renamed UI-toolkit holder (h2.c_2): b is its value.
package h2

interface c_2 {
    val b: Any?
}
