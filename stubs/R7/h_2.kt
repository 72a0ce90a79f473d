// Stand-in for Play services' Task (obfuscated R7.h_2): the members this app calls.
package R7

interface h_2 {
    /** isSuccessful. */
    fun i(): Boolean

    /** getResult. */
    fun g(): Any?
}
