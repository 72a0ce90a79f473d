// Stand-in for the UI toolkit's Recomposer state (obfuscated l0.w0_2): the states this app sets.
package l0

enum class w0_2 {
    ShutDown,
}
