// Stand-in for a renamed UI-toolkit interaction source implementation (D.m_2): a is its flow.
package D

interface m_2 : l_2 {
    val a: ld.e_2
}
