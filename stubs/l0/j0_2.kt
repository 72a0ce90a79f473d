// Stand-in for the UI toolkit's MutableState (obfuscated l0.j0_2).
package l0

interface j0_2<T> {
    var value: T
}
