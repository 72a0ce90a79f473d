// Stand-in for React Native's spacing edge type (renamed package): the members this app calls.
package spacing

enum class SpacingType {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM,
    START,
    END,
    HORIZONTAL,
    VERTICAL,
    ALL,
    BLOCK,
    BLOCK_END,
    BLOCK_START,
}
