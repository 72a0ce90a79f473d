// Stand-in for a renamed UI-toolkit state (e0.a_2): z gives its flow of interactions.
package e0

interface a_2 {
    val z: Source

    interface Source {
        fun a(): ld.e_2
    }
}
