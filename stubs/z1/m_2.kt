// Stand-in for Compose UI's LayoutDirection (z1.m_2).
package z1

enum class m_2 {
    Ltr,
    Rtl,
}
