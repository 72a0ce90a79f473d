// Stand-in for React Native's border radius corner enum (Z5.j): one value per radius slot of Z5.l_2, in slot order.
package Z5

enum class j {
    ALL,
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_RIGHT,
    BOTTOM_LEFT,
    TOP_START,
    TOP_END,
    BOTTOM_START,
    BOTTOM_END,
    END_END,
    END_START,
    START_END,
    START_START,
}
