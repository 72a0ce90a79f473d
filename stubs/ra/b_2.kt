// Stand-in for react-native-screens' toolbar item press event (obfuscated ra.b_2): where it happened and what was pressed.
package ra

class b_2(
    @JvmField val surfaceId: Int,
    @JvmField val viewTag: Int,
    @JvmField val navState: pa.i_2,
    @JvmField val itemId: String,
)
