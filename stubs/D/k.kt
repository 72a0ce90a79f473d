// Stand-in for a renamed UI-toolkit interaction source (D.k): a gives its flow.
package D

interface k {
    fun a(): ld.e_2
}
