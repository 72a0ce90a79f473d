// Stand-in for React Native's border style enum (Z5.m_2).
package Z5

enum class m_2 {
    SOLID,
    DASHED,
    DOTTED,
}
