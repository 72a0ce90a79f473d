// Stand-in for React Native's border width edge enum (Z5.L_2): each edge and the spacing slot it writes (a()).
package Z5

enum class L_2(private val spacingIndex: Int) {
    LEFT(0),
    TOP(1),
    RIGHT(2),
    BOTTOM(3),
    START(4),
    END(5),
    HORIZONTAL(6),
    VERTICAL(7),
    ALL(8);

    /** The spacing slot of this edge. */
    fun a(): Int = spacingIndex
}
